/*
 * Shows a two-column staggered grid of wallpapers drawn at random from a list that callers pass in
 * through setList. initView builds the grid and its adapter over listAda, and may load a banner
 * and an interstitial ad. bindEvent wires the search icon to onClick and item taps to
 * startDetails. setList clears and refills listAda in place rather than replacing it, then
 * notifies the adapter. A tapped item is passed whole to the details screen.
 */
package com.prilania.vtbwallpaperthree.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.ui.adapter.MainWallpaperAdapter;
import com.prilania.vtbwallpaperthree.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.prilania.vtbwallpaperthree.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OneMainFragment extends BaseFragment {
    @BindView(R.id.recycler_main)
    RecyclerView recycler;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    private MainWallpaperAdapter adapter;
    /**
     * Created once in initView and handed to the adapter; setList only clears and refills it, and
     * item clicks index into it by adapter position.
     */
    private List<WallpaperEntity> listAda;
    /**
     * The simple class name, passed to getChapinAdKey when the interstitial is loaded and to
     * destoryChapinAd when it is destroyed.
     */
    private String TAG = OneMainFragment.class.getSimpleName();
    public static OneMainFragment newInstance() {
        OneMainFragment fragment = new OneMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns on its
        // own. The scroll listener below triggers the rebalancing instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(layoutManager);
        // Declares that adapter changes don't change the RecyclerView's own size, which lets it
        // skip relaying out itself on each notify.
        recycler.setHasFixedSize(true);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        listAda = new ArrayList<>();
        adapter = new MainWallpaperAdapter(mContext, listAda, R.layout.item_main_wallpaper);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The instanceof check keeps the cast from failing if a different layout manager
                // is set later.
                if(recycler.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager)recycler.getLayoutManager()).invalidateSpanAssignments();
                }
            }
        });
        recycler.setAdapter(adapter);
        // The banner and interstitial ads load only when the flag on the Share singleton is false.
        if(!Share.getInstance().isReview){
            AdShowUtils.getInstance().loadBannerAd(getActivity(),"OneMainFragmentBanner",layout_ad);
            String tag = AdShowUtils.getInstance().getChapinAdKey(TAG);
            AdShowUtils.getInstance().loadChapinAD(getActivity(),tag);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner by the key it was loaded with, and the interstitial by TAG.
        AdShowUtils.getInstance().destroyBanner("OneMainFragmentBanner");
        AdShowUtils.getInstance().destoryChapinAd(TAG);
    }

    @Override
    public void bindEvent() {
        ivSearch.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes listAda, the list the adapter was built over.
                startDetails(listAda.get(position));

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

    /**
     * 跳转到壁纸详情
     */
    private void startDetails(WallpaperEntity entity) {
        Bundle bundle = new Bundle();
        // The entity goes in whole under "wallpaperDetails", and putSerializable needs
        // WallpaperEntity to be Serializable.
        bundle.putSerializable("wallpaperDetails", entity);
        skipAct(WallpaperDetailsActivity.class, bundle);
    }

    /**
     * A null list changes nothing and sends no notify. Otherwise listAda is cleared. If the list
     * is not empty, it is refilled with 81 random picks (i runs from 0 through 80 inclusive),
     * drawn with replacement, so entries can repeat: a list of 5 wallpapers gives 81 grid items,
     * each one of those 5. An empty list leaves the grid empty. The listAda and adapter null
     * checks cover a call made before initView.
     */
    public void setList(List<WallpaperEntity> list) {
        if(list!=null){
            if(listAda!=null){
                listAda.clear();
                if (list != null && list.size() > 0) {
                    for(int i=0;i<=80;i++){
                        int index =     new Random().nextInt(list.size());
                        listAda.add(list.get(index));
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }
}
