/*
 * Binds each wallpaper entity to a title cell showing its classes value and a center-cropped image
 * from its URL, using the same loading options as the main grid. It also holds a selected
 * position, starting at 0, that callers can change.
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

public class WallpaperTitleAdapter extends BaseRecylerAdapter<WallpaperEntity> {
    private Context context;
    private int selePosition=0;
    public WallpaperTitleAdapter(Context context, List<WallpaperEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context=context;
    }
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_list_title,mDatas.get(position).getClasses());
        RequestOptions options = new RequestOptions().
                centerCrop()
                .placeholder(R.drawable.icon_error)
                .error(R.drawable.icon_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.iv_title,mDatas.get(position).getUrl(),options);
    }

    /**
     * Only stores the index; it does not ask any row to redraw.
     */
    public void setSelePosition(int selePosition) {
        this.selePosition = selePosition;
    }
}
