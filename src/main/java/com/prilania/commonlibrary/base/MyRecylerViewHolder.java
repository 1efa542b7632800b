/*
 * Row holder whose helpers look child views up by id on every call rather than caching them. Image
 * urls are loaded through Glide.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
    }

    public ImageView getImageView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * The view is tagged with its url under its own id; Glide's into() cancels the request that
     * a recycled view still had, so the row shows only this url's image.
     */
    public void setImageByUrlHasTag(Context context, int id, String url, RequestOptions options) {
        ImageView imageView = getImageView(id);
        // The keyed setTag keeps this url apart from any other tags; the key must be a resource
        // id, which the view's id is.
        imageView.setTag(id, url);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
