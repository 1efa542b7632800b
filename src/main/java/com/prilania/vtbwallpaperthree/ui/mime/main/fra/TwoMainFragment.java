/*
 * Shows one entry per wallpaper category in a vertical list, and opens ClassificationActivity for
 * the category that is tapped. setList, called from outside, reduces a wallpaper list to the first
 * entity of each distinct getClasses() value and refills listOne, which the adapter was built over
 * in initView. Tapping an item marks it selected in the adapter and redraws the list, then passes
 * that entity's classes string on.
 */
package com.prilania.vtbwallpaperthree.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.ui.adapter.WallpaperTitleAdapter;
import com.prilania.vtbwallpaperthree.ui.mime.classification.ClassificationActivity;
import com.prilania.vtbwallpaperthree.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaperthree.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TwoMainFragment extends BaseFragment {
    @BindView(R.id.recycler_one)
    RecyclerView recyclerOne;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;
    /**
     * Holds one wallpaper per category, in the order each was first seen; it is created in
     * initView, so setList must only be called after that.
     */
    private List<WallpaperEntity> listOne;
    private WallpaperTitleAdapter adapterOne;

    public static TwoMainFragment newInstance() {
        TwoMainFragment fragment = new TwoMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void initView() {
        listOne = new ArrayList<>();
        LinearLayoutManager managerOne = new LinearLayoutManager(mContext);
        managerOne.setOrientation(RecyclerView.VERTICAL);
        recyclerOne.addItemDecoration(new ItemDecorationPading(10));
        recyclerOne.setLayoutManager(managerOne);
        adapterOne = new WallpaperTitleAdapter(mContext, listOne, R.layout.item_main_wallpaper_title);
        recyclerOne.setAdapter(adapterOne);
        if(!Share.getInstance().isReview){
            AdShowUtils.getInstance().loadBannerAd(getActivity(),"TwoMainFragmentBanner",layout_ad);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("TwoMainFragmentBanner");
    }

    @Override
    public void bindEvent() {
        ivSearch.setOnClickListener(this);
        adapterOne.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // notifyDataSetChanged follows so that every row is rebound against the new
                // selected position.
                adapterOne.setSelePosition(position);
                adapterOne.notifyDataSetChanged();
                startDetails(listOne.get(position));
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_search) {
            skipAct(SearchActivity.class);
        }
    }

    private void startDetails(WallpaperEntity entity) {
        Bundle bundle = new Bundle();
        // Only the category string is sent, under the key "classes"; the entity itself is not
        // passed.
        bundle.putString("classes", entity.getClasses());
        skipAct(ClassificationActivity.class, bundle);
    }


    /**
     * 加载壁纸数据
     */
    public void setList(List<WallpaperEntity> list) {
        listOne.clear();
        if (list != null) {
            Set<String> set = new HashSet<>();
            for (int i = 0; i < list.size(); i++) {
                if (!set.contains(list.get(i).getClasses())) {
                    listOne.add(list.get(i));
                    set.add(list.get(i).getClasses());
                }
            }

        }
        adapterOne.notifyDataSetChanged();
    }
}
