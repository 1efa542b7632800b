/*
 * Shows every wallpaper of one class; the class name arrives as the "classes" string extra and
 * also becomes the screen title. initView reads the list once from WallpaperDao into listAda and
 * hands it to a two-column staggered grid. Tapping a cell opens WallpaperDetailsActivity with that
 * entity. bindEvent uses the adapter built in initView, so initView must run first. Banner and
 * interstitial ads load only while isReview is false, and onDestroy releases them under the same
 * keys.
 */
package com.prilania.vtbwallpaperthree.ui.mime.classification;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperthree.ui.adapter.MainWallpaperAdapter;
import com.prilania.vtbwallpaperthree.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.prilania.vtbwallpaperthree.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class ClassificationActivity extends BaseActivity {


    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    ImageView ivSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    private MainWallpaperAdapter adapter;
    private List<WallpaperEntity> listAda;

    private WallpaperDao dao;

    /**
     * Used as the key both to look up and to destroy the interstitial ad, so the load and the
     * release refer to the same ad.
     */
    private String TAG=ClassificationActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
    }

    @Override
    public void initView() {
        dao=new WallpaperDao(mContext);
        String classes = getIntent().getStringExtra("classes");
        tvTitle.setText(classes);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items to fill gaps on its own. The
        // scroll listener below calls invalidateSpanAssignments so that span assignments are
        // recomputed on the next layout.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        listAda =new ArrayList<>();
        // The data is loaded only here and nothing in this class reloads it, so the grid keeps
        // this snapshot for the life of the activity.
        listAda.addAll(dao.getWallpaperInClass("new_wallpaper_data",classes,false));
        adapter=new MainWallpaperAdapter(mContext,listAda,R.layout.item_main_wallpaper);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recycler.getLayoutManager() instanceof StaggeredGridLayoutManager ) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recycler.getLayoutManager();
                    manager.invalidateSpanAssignments();
                }
            }
        });
        recycler.setAdapter(adapter);
        //加载广告
        if (!Share.getInstance().isReview){
            AdShowUtils.getInstance().loadBannerAd(this,"ClassificationActivityBanner",layout_ad);
            String chapin_id = AdShowUtils.getInstance().getChapinAdKey(TAG);
            AdShowUtils.getInstance().loadChapinAD(this,chapin_id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same banner key that was passed to loadBannerAd. These calls also run when
        // isReview was true and no ads were loaded.
        AdShowUtils.getInstance().destroyBanner("ClassificationActivityBanner");
        AdShowUtils.getInstance().destoryChapinAd(TAG);
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the entity at the tapped position from listAda, the list the adapter was
                // built from.
                startDetails(listAda.get(position));
            }
        });
    }

    private void startDetails(WallpaperEntity item){
        Bundle bundle=new Bundle();
        // The entity is passed as a Serializable under the key "wallpaperDetails", which the
        // details screen must use to read it back.
        bundle.putSerializable("wallpaperDetails",item);
        skipAct(WallpaperDetailsActivity.class,bundle);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            // The search icon is bound as an ImageView but carries the tv_title_right id, so taps
            // on it land in this case.
            case R.id.tv_title_right:
                skipAct(SearchActivity.class);
                break;
        }
    }
}
