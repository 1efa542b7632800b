/*
 * Shows the user's profile tab: counts of browse records, downloads and collections, and a set of
 * rows that open other screens when tapped. initView creates the two DAOs and may load a banner
 * ad. bindEvent makes this fragment the click listener for every row, and onClick dispatches on
 * the view id. Records and downloads open one activity, told apart by a startType extra. The
 * privacy and agreement rows open another activity, told apart by a type extra. The clear row
 * empties Glide's image caches, and onResume re-reads all three counts.
 */
package com.prilania.vtbwallpaperthree.ui.mime.main.fra;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.CollectionDao;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperthree.ui.mime.collection.CollectionActivity;
import com.prilania.vtbwallpaperthree.ui.mime.exhibition.ExhibitionCollectionActivity;

public class MineMainFragment extends BaseFragment {
    @BindView(R.id.ll_mine_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_mine_records)
    LinearLayout llRecords;
    @BindView(R.id.ll_mine_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_mine_download)
    LinearLayout llDownload;
    @BindView(R.id.ll_mine_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_mine_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.ll_mine_tiaokuan)
    LinearLayout llTiaokuan;
    @BindView(R.id.tv_records)
    TextView tvRecords;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;
    /**
     * Created in initView and read in onResume for the collection count, so onResume depends on
     * initView having run first.
     */
    private CollectionDao collectionDao;
    @BindView(R.id.ll_mine_clear)
    LinearLayout llClear;

    /**
     * Supplies the browse-record and download counts in onResume; both queries pass the same
     * "new_wallpaper_data" argument.
     */
    private WallpaperDao waDao;

    public static MineMainFragment newInstance() {
        MineMainFragment mineFragment = new MineMainFragment();
        return mineFragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_mine;
    }

    @Override
    public void initView() {
        collectionDao = new CollectionDao(mContext);
        waDao = new WallpaperDao(mContext);
        // The banner is requested only when the flag on the Share singleton is false, and
        // layout_ad is the container it is placed in.
        if(!Share.getInstance().isReview){
            AdShowUtils.getInstance().loadBannerAd(getActivity(),"MineMainFragmentBanner",layout_ad);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same key as loadBannerAd in initView, and runs even when no banner was loaded
        // because the flag was set.
        AdShowUtils.getInstance().destroyBanner("MineMainFragmentBanner");
    }

    @Override
    public void bindEvent() {
        // Every row forwards its taps to onClick; a row left out here ignores taps even if onClick
        // has a case for it.
        llCollection.setOnClickListener(this);
        llRecords.setOnClickListener(this);
        llDownload.setOnClickListener(this);
        llMessage.setOnClickListener(this);
        llClear.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llYinsi.setOnClickListener(this);
        llTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by view id, so each case has to match one of the ids registered in
        // bindEvent.
        int id = v.getId();
        Intent intent;
        switch (id) {
            case R.id.ll_mine_collection://我的收藏
                skipAct(CollectionActivity.class);
                break;
            case R.id.ll_mine_records://浏览记录
                // Records and downloads both go through start(), which opens the same activity
                // with a different startType value.
                start("records");
                break;
            case R.id.ll_mine_message://联系我们
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_download://已下载
                start("download");
                break;
            case R.id.ll_mine_about_us://关于我们
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi://隐私
                // The privacy and agreement rows differ only in the type extra, which is the
                // name() of a PRIVACY constant; both also pass a company name and an app name as
                // extras.
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例科技");
                intent.putExtra("replayAppName", "七七壁纸");
                startActivity(intent);
                break;
            case R.id.ll_mine_clear:
                // Glide's memory cache is cleared here, its disk cache off the main thread; the
                // toast follows on the main thread.
                Glide.get(mContext).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Glide requires clearDiskCache to run on a background thread and
                        // clearMemory to run on the main thread, which is why the two calls are
                        // split.
                        Glide.get(mContext).clearDiskCache();
                        // A Handler on the main Looper is needed because the toast can't be shown
                        // from this worker thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("清理缓存");
                            }
                        });
                    }
                }).start();
                break;
            case R.id.ll_mine_tiaokuan://条款
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例科技");
                intent.putExtra("replayAppName", "七七壁纸");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Puts startType in a Bundle under the key "startType" and opens ExhibitionCollectionActivity;
     * onClick passes either "records" or "download".
     */
    private void start(String startType) {
        Bundle bundle = new Bundle();
        bundle.putString("startType", startType);
        skipAct(ExhibitionCollectionActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counts are re-read on every resume so they reflect changes made in screens opened
        // from here. The "" + turns each number into a String, because an int passed straight to
        // setText would be taken as a resource id.
        tvRecords.setText("" + waDao.getWallpaperInBrowseRecordsCount("new_wallpaper_data"));
        tvDownload.setText("" + waDao.getWallpaperInDownLoadCount("new_wallpaper_data"));
        tvCollection.setText("" + collectionDao.getCollectionAllCount());
    }
}
