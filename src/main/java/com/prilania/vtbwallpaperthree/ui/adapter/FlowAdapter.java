/*
 * Shows each search-record entity as a single text label holding its name, in the order of the
 * list the adapter was built with; no images or click handling are added here.
 */
package com.prilania.vtbwallpaperthree.ui.adapter;

import android.content.Context;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.SearchRecordsEntity;

import java.util.List;

public class FlowAdapter extends BaseRecylerAdapter<SearchRecordsEntity> {
    public FlowAdapter(Context context, List<SearchRecordsEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_flow,mDatas.get(position).getVtbName());
    }
}
