/*
 * Binds each CollectionEntity row to a layout that shows a rounded image from its URL, its name,
 * its time formatted as year-month-day, and a delete icon. The click handler passed to the
 * constructor is the only way delete taps reach other code. When that handler is null, taps on the
 * delete icon do nothing.
 */
package com.prilania.vtbwallpaperthree.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.CollectionEntity;
import com.prilania.vtbwallpaperthree.utils.VTBTimeUtils;

import java.util.List;

public class CollectionAdapter extends BaseRecylerAdapter<CollectionEntity> {
    private  BaseAdapterOnClick onClick;
    private Context context;
    public   CollectionAdapter(Context context, List<CollectionEntity> datas, int itemLayoutId,BaseAdapterOnClick onClick) {
        super(context, datas, itemLayoutId);
        this.context=context;
        this.onClick=onClick;
    }
    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // Glide rounds the corners with a radius of 20 px, and disk caching is turned off, so any
        // image not still in memory is fetched again.
        RoundedCorners roundedCorners= new RoundedCorners(20);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).
                diskCacheStrategy(DiskCacheStrategy.NONE);

        holder.setImageByUrlHasTag(context,R.id.iv_bg,mDatas.get(position).getUrl(),options);
        holder.setText(R.id.tv_name,mDatas.get(position).getName());
        holder.setText(R.id.tv_time,
                VTBTimeUtils.formatDateTime(mDatas.get(position).getVtbTime(),
                        "yyyy-MM-dd"));
        // Each bind sets a new listener, replacing the one left from the row this view showed
        // before. When tapped, it reports the position it was bound with and the entity held at
        // that position at tap time.
        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });
    }
}
