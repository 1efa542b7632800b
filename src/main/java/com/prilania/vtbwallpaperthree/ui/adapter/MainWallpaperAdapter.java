/*
 * Fills each grid cell with a center-cropped wallpaper image loaded from the entity's URL; the
 * cell shows no text.
 */
package com.prilania.vtbwallpaperthree.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;

import java.util.List;

public class MainWallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {
    private Context context;
    public MainWallpaperAdapter(Context context, List<WallpaperEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The error drawable is also the placeholder, so a cell shows it both while loading and
        // after a failure. High priority and full disk caching mean that rows rebound while
        // scrolling can load their images from disk instead of the network.
        RequestOptions options = new RequestOptions().
                centerCrop()
                .placeholder(R.drawable.icon_error)
                .error(R.drawable.icon_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_list_bg,mDatas.get(position).getUrl(),options);
    }
}
