/*
 * Album screen with two modes chosen by the intent. In add mode a tapped album, or a newly typed
 * name, receives a copy of the wallpaper through WallpaperDao, which also creates a missing album,
 * and the screen then closes. In browse mode a row tap opens ExhibitionCollectionActivity for that
 * album. In both modes the adapter's own click callback deletes an album and reloads the list.
 * Banner and interstitial ads load unless Share's isReview is set, and onDestroy releases them.
 */
package com.prilania.vtbwallpaperthree.ui.mime.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.CollectionEntity;
import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.CollectionDao;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperthree.ui.adapter.BaseAdapterOnClick;
import com.prilania.vtbwallpaperthree.ui.adapter.CollectionAdapter;
import com.prilania.vtbwallpaperthree.ui.mime.exhibition.ExhibitionCollectionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The albums. With "startType" "add" the wallpaper of "wallpaperDetails" is put into the album
 * tapped, or into a new one; else a tap opens the album.
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    private CollectionAdapter adapter;
    /**
     * Passed to the adapter; showCollection refills it in place rather than replacing it.
     */
    private List<CollectionEntity> listAda;
    private CollectionDao collectionDao;
    private WallpaperDao dao;
    /**
     * Non-null only in add mode; the row-tap handler uses it to choose between adding and opening.
     */
    private WallpaperEntity mWallpaper;

    /**
     * Key for this screen's interstitial ad, used when it is loaded and when it is destroyed.
     */
    private String TAG = CollectionActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的收藏");
        // Both DAOs are made here because initView runs inside setContentView, before
        // showCollection and bindEvent use them.
        collectionDao = new CollectionDao(mContext);
        dao = new WallpaperDao(mContext);
        // Any other startType, or none, means browse mode: mWallpaper stays null and the add box
        // stays hidden.
        if ("add".equals(getIntent().getStringExtra("startType"))) {
            mWallpaper = (WallpaperEntity) getIntent().getSerializableExtra("wallpaperDetails");
            llAdd.setVisibility(View.VISIBLE);
        }
        listAda = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CollectionAdapter(mContext, listAda, R.layout.item_collection, new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int position, Object item) {
                // The adapter's delete action removes the album together with its favourite
                // copies, then reloads the list.
                collectionDao.deleteCollection(((CollectionEntity) item).getName());
                showCollection();
            }
        });
        recycler.setAdapter(adapter);
        // Runs after the adapter is attached; bindEvent runs next and wires the row taps.
        showCollection();
        // When isReview is true, neither ad is loaded, but onDestroy still asks to destroy both.
        if (!Share.getInstance().isReview) {
            AdShowUtils.getInstance().loadBannerAd(this, "CollectionActivityBanner", layout_ad);
            AdShowUtils.getInstance().loadChapinAD(this, AdShowUtils.getInstance().getChapinAdKey(TAG));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("CollectionActivityBanner");
        AdShowUtils.getInstance().destoryChapinAd(TAG);
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes listAda, which matches the adapter because showCollection
                // refills the list and notifies it together.
                String name = listAda.get(position).getName();
                if (mWallpaper != null) {
                    addCollection(name);
                } else {
                    Bundle bundle = new Bundle();
                    // startType "collection" and the album name tell the next screen which
                    // favourites to show.
                    bundle.putString("startType", "collection");
                    bundle.putString("collectionName", name);
                    skipAct(ExhibitionCollectionActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow and the add button use this activity as their listener.
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // The add button sits in the box shown only in add mode, so mWallpaper is set whenever
            // this runs.
            case R.id.tv_add:
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入收藏夹名称");
                    return;
                }
                // A name already in use files the wallpaper into that existing album and keeps its
                // cover.
                addCollection(name);
                break;
        }
    }

    private void addCollection(String name) {
        // The wallpaper's own url becomes the cover whenever this creates a new album.
        dao.setWallpaperInCollection(mWallpaper, true, name, mWallpaper.getUrl());
        ToastUtils.showShort("收藏成功");
        // The screen closes right after one add, so each visit in add mode files the wallpaper
        // once.
        finish();
    }

    /**
     * Rebinds the whole list, so that the delete icons' positions stay right.
     */
    private void showCollection() {
        // Cleared and refilled in place so the adapter keeps the same list object; the DAO returns
        // the newest album first.
        listAda.clear();
        listAda.addAll(collectionDao.getCollectionAll());
        adapter.notifyDataSetChanged();
    }
}
