/*
 * Lists search-record names as a ranked list, putting each row's 1-based position in front of its
 * name.
 */
package com.prilania.vtbwallpaperthree.ui.adapter;

import android.content.Context;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.SearchRecordsEntity;

import java.util.List;

public class SearchHotAdapter extends BaseRecylerAdapter<SearchRecordsEntity> {
    public SearchHotAdapter(Context context, List<SearchRecordsEntity> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }
    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Addition runs left to right, so position+1 is summed as an int before any string is
        // joined: position 0 with the name "abc" gives "1  abc".
        holder.setText(R.id.tv_name,position+1+"  "+mDatas.get(position).getVtbName());
    }
}
