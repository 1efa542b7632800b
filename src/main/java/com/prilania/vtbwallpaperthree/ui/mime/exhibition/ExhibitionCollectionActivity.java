/*
 * Shows one saved list of wallpapers in a two-column grid and opens the details screen for a
 * tapped item. initView reads the intent, fetches the matching list from WallpaperDao once, and
 * builds the adapter over it. bindEvent hangs the click handler on that same adapter, so it must
 * run after initView. The list fetched at start is shared by the adapter and the click handler,
 * and nothing here reloads it. Ads load only outside review mode and are torn down in onDestroy
 * under the same keys.
 */
package com.prilania.vtbwallpaperthree.ui.mime.exhibition;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperthree.ui.adapter.WallpaperAdapter;
import com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.prilania.vtbwallpaperthree.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * "startType" picks the list: "records" the browse records, "download" the downloads,
 * "collection" the album named by "collectionName".
 */
public class ExhibitionCollectionActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    private WallpaperAdapter adapter;
    /**
     * Indexed by both the grid and the click handler, so grid position n is element n of this
     * list.
     */
    private List<WallpaperEntity> listAda;

    /**
     * Also used as the ad key passed to loadChapinAD and destoryChapinAd, so it must be the same
     * at load and at destroy.
     */
    private String TAG = ExhibitionCollectionActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition);
    }

    @Override
    public void initView() {
        WallpaperDao dao = new WallpaperDao(mContext);
        String startType = getIntent().getStringExtra("startType");
        if ("records".equals(startType)) {
            tvTitle.setText("浏览记录");
            listAda = dao.getWallpaperInBrowseRecords("new_wallpaper_data");
        } else if ("download".equals(startType)) {
            tvTitle.setText("已下载");
            listAda = dao.getWallpaperInDownLoad("new_wallpaper_data");
        } else {
            String collectionName = getIntent().getStringExtra("collectionName");
            tvTitle.setText(collectionName);
            listAda = dao.getWallpaperInCollectionName(collectionName);
        }
        // Two columns, with 10 px from ItemDecorationPading on every side of each item, so
        // neighbouring items sit 20 px apart.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new WallpaperAdapter(mContext, listAda, R.layout.item_wallpaper);
        recycler.setAdapter(adapter);
        // isReview gates only the loading. onDestroy calls both destroy methods whether or not
        // anything was loaded.
        if (!Share.getInstance().isReview) {
            AdShowUtils.getInstance().loadBannerAd(this, "ExhibitionCollectionActivityBanner", layout_ad);
            AdShowUtils.getInstance().loadChapinAD(this, AdShowUtils.getInstance().getChapinAdKey(TAG));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("ExhibitionCollectionActivityBanner");
        AdShowUtils.getInstance().destoryChapinAd(TAG);
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Bundle bundle = new Bundle();
                // The tapped entity travels as a Serializable under "wallpaperDetails". This is
                // the same key the tests use when they start the details screen directly.
                bundle.putSerializable("wallpaperDetails", listAda.get(position));
                skipAct(WallpaperDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener here, so any other id does nothing.
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
