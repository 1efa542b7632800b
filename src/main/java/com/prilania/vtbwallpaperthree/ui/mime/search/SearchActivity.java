/*
 * Searches the wallpaper catalog while keeping the search history and the hot keywords in view.
 * There are three lists, history, hot and results, each owned here and handed to its own adapter.
 * Every update clears and refills the same list object and then notifies its adapter. Every way of
 * searching, whether typed, a history tap or a hot tap, goes through search. search records the
 * keyword, reloads both keyword lists and then replaces the results. bindEvent attaches listeners
 * to adapters built in initView, so it must run after initView.
 */
package com.prilania.vtbwallpaperthree.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.SearchRecordsEntity;
import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperthree.ui.adapter.FlowAdapter;
import com.prilania.vtbwallpaperthree.ui.adapter.SearchHotAdapter;
import com.prilania.vtbwallpaperthree.ui.adapter.WallpaperAdapter;
import com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.prilania.vtbwallpaperthree.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the catalog by name and class. Each keyword goes into the history; tapping one in the
 * history or the hot list searches it again.
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_flow)
    RecyclerView recyclerFlow;
    @BindView(R.id.recycler_hot)
    RecyclerView recyclerHot;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    /**
     * Each adapter is created once over one of the lists below and is never swapped.
     */
    private FlowAdapter flowAdapter;
    private SearchHotAdapter hotAdapter;
    private WallpaperAdapter adapter;
    private List<SearchRecordsEntity> listFlow;
    private List<SearchRecordsEntity> listHot;
    private List<WallpaperEntity> listAda;
    /**
     * Created once in initView and reused by every search and every history reload.
     */
    private WallpaperDao dao;
    private SearchRecordsDao recordsDao;

    private String TAG = SearchActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        dao = new WallpaperDao(mContext);
        recordsDao = new SearchRecordsDao(mContext);
        listFlow = new ArrayList<>();
        listHot = new ArrayList<>();
        listAda = new ArrayList<>();
        // The history is laid out as a four-column grid, while the hot keywords form a single
        // vertical list.
        recyclerFlow.setLayoutManager(new GridLayoutManager(mContext, 4));
        flowAdapter = new FlowAdapter(mContext, listFlow, R.layout.item_flow);
        recyclerFlow.setAdapter(flowAdapter);
        recyclerHot.setLayoutManager(new LinearLayoutManager(mContext));
        hotAdapter = new SearchHotAdapter(mContext, listHot, R.layout.item_search_hot);
        recyclerHot.setAdapter(hotAdapter);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler.addItemDecoration(new ItemDecorationPading(10));
        // search refills listAda in place rather than reassigning it, so this adapter keeps
        // pointing at the live results.
        adapter = new WallpaperAdapter(mContext, listAda, R.layout.item_wallpaper);
        recycler.setAdapter(adapter);
        // History and hot lists are filled before any search has run, while the results start
        // empty.
        showRecords();
        if (!Share.getInstance().isReview) {
            AdShowUtils.getInstance().loadBannerAd(this, "SearchActivityBanner", layout_ad);
            AdShowUtils.getInstance().loadChapinAD(this, AdShowUtils.getInstance().getChapinAdKey(TAG));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdShowUtils.getInstance().destroyBanner("SearchActivityBanner");
        AdShowUtils.getInstance().destoryChapinAd(TAG);
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        flowAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A tapped history keyword is searched again. That also records it once more and
                // reloads both keyword lists.
                search(listFlow.get(position).getVtbName());
            }
        });
        hotAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                search(listHot.get(position).getVtbName());
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("wallpaperDetails", listAda.get(position));
                skipAct(WallpaperDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimmed first, so input made only of spaces becomes empty and is rejected by
                // search.
                search(etSearch.getText().toString().trim());
                break;
        }
    }

    private void search(String keyword) {
        // An empty or null keyword stops here with a toast. Nothing is recorded and the previous
        // results stay on screen.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        // Writing the keyword into the box makes a tapped history or hot item appear as the
        // current query.
        etSearch.setText(keyword);
        // The record is written before showRecords reads, so the reloaded lists reflect whatever
        // the DAO stored for this keyword.
        recordsDao.addSearchRecords(keyword);
        showRecords();
        // Results are cleared and refilled in the list that the adapter and the click handler
        // share, so tapping position n opens the nth result.
        listAda.clear();
        listAda.addAll(dao.searchWallpaper("new_wallpaper_data", keyword));
        adapter.notifyDataSetChanged();
    }

    /**
     * Rereads history and hot keywords from the DAO and refreshes both adapters. It is called once
     * in initView and after every recorded search.
     */
    private void showRecords() {
        listFlow.clear();
        listFlow.addAll(recordsDao.getSearchRecordsAll());
        flowAdapter.notifyDataSetChanged();
        listHot.clear();
        listHot.addAll(recordsDao.getSearchRecordsHot());
        hotAdapter.notifyDataSetChanged();
    }
}
