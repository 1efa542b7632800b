/*
 * Binds each wallpaper entity to a card with a rounded-corner image from its URL and a label
 * holding its classes value.
 */
package com.prilania.vtbwallpaperthree.ui.adapter;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;

import java.util.List;

public class WallpaperAdapter  extends BaseRecylerAdapter<WallpaperEntity> {
    private Context context;
    public WallpaperAdapter(Context context, List<WallpaperEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context=context;
    }
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Glide's bitmap transform rounds the corners by 20 px. DiskCacheStrategy.NONE keeps these
        // images out of the disk cache, unlike the two center-cropped wallpaper adapters, which
        // cache everything.
        RoundedCorners roundedCorners= new RoundedCorners(20);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).
                diskCacheStrategy(DiskCacheStrategy.NONE);
        holder.setImageByUrlHasTag(context,R.id.iv_list_bg,mDatas.get(position).getUrl(),options);
        holder.setText(R.id.tv_list_name,mDatas.get(position).getClasses());
    }
}
