/*
 * Shows one wallpaper full screen and lets the user download it, share it, collect it, or set it
 * as the home or lock screen wallpaper. initView reads the WallpaperEntity from the intent and
 * shows it through Glide. It also records the entity as browsed and asks the presenter to fetch
 * the same URL. The presenter hands the response stream back to getBitmapSuccess, which decodes it
 * into the bitmap field that the download, share and set actions read. The first successful save
 * fills saveFileName, and later share and download calls reuse that path. Outside review mode most
 * actions first run an ad and continue from its callbacks.
 */
package com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenghuajueli.lib_ad.AdShowUtils;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.PermissionUtil;
import com.prilania.commonlibrary.utils.Share;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.dialog.PhotoDialog;
import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperthree.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperthree.ui.mime.collection.CollectionActivity;
import com.prilania.vtbwallpaperthree.utils.FileUtil;
import com.prilania.vtbwallpaperthree.utils.ShareFileUtil;
import com.prilania.vtbwallpaperthree.widget.view.FullScreenImageView;
import com.prilania.vtbwallpaperthree.widget.view.RewritePopwindow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class WallpaperDetailsActivity extends BaseActivity<WallpaperDetailsContract.Presenter> implements WallpaperDetailsContract.View {

    /**
     * Key for the chapin ad; initView, the tv_set_lock branch and onDestroy all pass this value,
     * so they must stay the same.
     */
    private String TAG = WallpaperDetailsActivity.class.getSimpleName();
    @BindView(R.id.iv_details_back)
    ImageView ivBack;
    @BindView(R.id.iv_details)
    FullScreenImageView ivDetails;
    @BindView(R.id.iv_details_share)
    ImageView ivShare;
    @BindView(R.id.iv_details_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_details_download)
    ImageView ivDownload;
    @BindView(R.id.tv_set_wallpaper)
    TextView tv_set_wallpaper;
    @BindView(R.id.tv_set_lock)
    TextView tv_set_lock;

    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;// banner广告

    /**
     * Read from the "wallpaperDetails" intent extra and null if that extra is missing; then no
     * image is loaded, and download and share stop with a toast.
     */
    private WallpaperEntity mWallpaper;
    /**
     * Stays null until getBitmapSuccess decodes the response, and also stays null if decoding
     * fails. Download, share and set-wallpaper check for null. The lock screen passes it on, and
     * the failure it gives there is caught.
     */
    private Bitmap bitmap;
    /**
     * Share popup built with this activity; its ll_wechat and ll_qq rows are handled by the same
     * onClick as the screen's own buttons.
     */
    private RewritePopwindow pop;
    private WallpaperDao dao;
    /**
     * Absolute path of the JPEG written by saveImageToGallery. It stays empty until the first
     * successful save; after that, share and download reuse it instead of writing a new file.
     */
    private String saveFileName;
    /**
     * Collection state of the current wallpaper. onResume sets it, the un-collect dialog flips it,
     * and showCollection reads it to choose the icon.
     */
    private boolean isC = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);
    }

    @Override
    public void initView() {
        dao = new WallpaperDao(mContext);
        // The presenter must exist before getBitmap is called a few lines below.
        createPresenter(new WallpaperDetailsPresenter(this));
        mWallpaper = (WallpaperEntity) getIntent().getSerializableExtra("wallpaperDetails");
        if (mWallpaper != null) {
            // The same URL is loaded twice: the presenter fetch fills bitmap for saving, sharing
            // and setting, while Glide only fills the on-screen view.
            presenter.getBitmap(mWallpaper.getUrl());
            Glide.with(mContext).load(mWallpaper.getUrl()).into(ivDetails);
            dao.setWallpaperInBrowseRecords(mWallpaper);
        }
        pop = new RewritePopwindow(mContext, this);

        // Ads load only outside review mode; every ad path in onClick checks the same flag.
        if (!Share.getInstance().isReview) {
            AdShowUtils.getInstance().loadBannerAd(this, "WallpaperDetailsActivityBanner", layout_ad);
            String chapinAd = AdShowUtils.getInstance().getChapinAdKey(TAG);
            AdShowUtils.getInstance().loadChapinAD(this, chapinAd);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner and chapin ads under the same keys used to load them in initView.
        AdShowUtils.getInstance().destroyBanner("WallpaperDetailsActivityBanner");
        AdShowUtils.getInstance().destoryChapinAd(TAG);
    }

    @Override
    public void bindEvent() {
        // All six controls route to onClick below, where the view id selects the action.
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
        tv_set_lock.setOnClickListener(this);
        tv_set_wallpaper.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_details_back:
                finish();
                break;
            // Checks run in order: missing entity, storage permission, then decoded bitmap. Only
            // after all three pass is the image saved, either directly or after a reward ad.
            case R.id.iv_details_download:
                if (mWallpaper == null) {
                    ToastUtils.showShort("图片打开出错,请返回重新打开.");
                    return;
                }
                if (!PermissionUtil.requestStoragePermissions(mContext)) {
                    ToastUtils.showShort("请先打开存储权限.");
                    return;
                }
                if (bitmap != null) {
                    if (!Share.getInstance().isReview) {
                        // downloadImg runs on load error, close or video error, so the save
                        // happens whether or not the ad plays; the other callbacks do nothing.
                        AdShowUtils.getInstance().loadRewardVideoAd(this, new AdShowUtils.RewardAdInteractionListener() {
                            @Override
                            public void onAdLoadError() {
                                downloadImg();
                            }

                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, final int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onAdClose() {
                                downloadImg();
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onVideoError() {
                                downloadImg();
                            }

                            @Override
                            public void onSkippedVideo() {

                            }
                        });
                    } else {
                        downloadImg();
                    }
                } else {
                    ToastUtils.showShort("图片下载失败,请重新打开");
                }

                break;
            case R.id.iv_details_share:
                if (mWallpaper == null) {
                    ToastUtils.showShort("图片打开出错,请返回重新打开.");
                    return;
                }
                // Saves first only when no file exists yet, so the popup's ll_wechat row has a
                // path to send. isF is true only when that save was tried and failed, and the
                // popup opens either way.
                boolean isF = TextUtils.isEmpty(saveFileName) ? !saveImageToGallery(WallpaperDetailsActivity.this, bitmap) : false;
                if (isF) {
                    ToastUtils.showShort("图片保存失败");
                }
                pop.show(view);
                break;
            // Depends on the file saved by the share button; if that save failed, saveFileName is
            // still empty and sharing stops here.
            case R.id.ll_wechat:
                pop.dismiss();
                if (TextUtils.isEmpty(saveFileName)) {
                    ToastUtils.showShort("图片保存失败");
                    return;
                }
                if (!Share.getInstance().isReview) {
                    // Same ad pattern as download: load error, close or video error all lead to
                    // sending the saved file.
                    AdShowUtils.getInstance().loadRewardVideoAd(this, new AdShowUtils.RewardAdInteractionListener() {
                        @Override
                        public void onAdLoadError() {
                            ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(saveFileName));
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, final int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onAdClose() {
                            ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(saveFileName));
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {
                            ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(saveFileName));
                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                } else {
                    ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(saveFileName));
                }
                break;
            case R.id.ll_qq:
                pop.dismiss();
                // This target sends the in-memory bitmap rather than the saved file, so it checks
                // bitmap instead of saveFileName.
                if (bitmap == null) {
                    ToastUtils.showShort("图片下载失败,请重新打开");
                    return;
                }
                if (!Share.getInstance().isReview) {
                    AdShowUtils.getInstance().loadRewardVideoAd(this, new AdShowUtils.RewardAdInteractionListener() {
                        @Override
                        public void onAdLoadError() {
                            ShareFileUtil.getInstance(mContext).shareImageToQQ(bitmap);
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, final int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onAdClose() {
                            ShareFileUtil.getInstance(mContext).shareImageToQQ(bitmap);
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {
                            ShareFileUtil.getInstance(mContext).shareImageToQQ(bitmap);
                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                } else {
                    ShareFileUtil.getInstance(mContext).shareImageToQQ(bitmap);
                }
                break;

            case R.id.iv_details_collection:
                // When collected, a confirm dialog removes the entry; otherwise CollectionActivity
                // opens with startType "add", and onResume re-checks the collection when the user
                // comes back.
                if (isC) {
                    DialogUtil.showConfirmRreceiptDialog(mContext, "是否取消收藏？", new PhotoDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            isC = !isC;
                            // Passes the flipped value, which is false here, with empty strings
                            // for the last two arguments.
                            dao.setWallpaperInCollection(mWallpaper, isC, "", "");
                            showCollection();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    //跳转收藏
                    Bundle bundle = new Bundle();
                    bundle.putString("startType", "add");
                    bundle.putSerializable("wallpaperDetails", mWallpaper);
                    skipAct(CollectionActivity.class, bundle);
                }

                break;
            // Asks for confirmation, then sets the home wallpaper from the decoded bitmap through
            // SetWallPaper.
            case R.id.tv_set_wallpaper:
                //设置壁纸
                AlertDialog setDialog =
                        new AlertDialog.Builder(this)
                                .setTitle("壁纸")
                                .setMessage("是否确定设置为壁纸")
                                .setPositiveButton(
                                        "确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                SetWallPaper(bitmap);
                                            }
                                        })
                                .setNegativeButton(
                                        "取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        })
                                .create();
                setDialog.show();
                setDialog.getWindow().setGravity(Gravity.CENTER);
                break;
            case R.id.tv_set_lock:
                // The lock screen wallpaper is set after a full-screen chapin ad closes or fails
                // to load; in review mode it is set directly.
                if (!Share.getInstance().isReview) {
                    String chapinAd = AdShowUtils.getInstance().getChapinAdKey(TAG);
                    AdShowUtils.getInstance().loadChapinFull(this, chapinAd, new AdShowUtils.ChapinFullListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdLoadError() {
                            SetLockWallPaper();
                        }

                        @Override
                        public void onAdClose() {
                            SetLockWallPaper();
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                } else {
                    SetLockWallPaper();
                }

                break;
        }
    }

    /**
     * Sets the home wallpaper on the calling thread, with the loading dialog shown and hidden
     * around the call. A null bitmap or an IOException gives a failure toast instead.
     */
    public void SetWallPaper(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showShort("设置失败");
            return;
        }
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        try {
            showLoadingDialog();
            wallpaperManager.setBitmap(bitmap);
            hideLoadingDialog();
            ToastUtils.showShort("壁纸设置成功");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("设置失败");
            hideLoadingDialog();
        }
    }

    private void SetLockWallPaper() {
        WallpaperManager wm2 = WallpaperManager.getInstance(this);
        try {
            showLoadingDialog();
            // The four-argument setBitmap with FLAG_LOCK is called only from API 24 (N) on; older
            // systems only get a not-supported toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wm2.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);//android7.0以下会crash
                ToastUtils.showShort("设置成功");
            } else {
                ToastUtils.showShort("当前系统版本不支持");
            }
            hideLoadingDialog();

        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.showShort("设置失败");
            hideLoadingDialog();
        }
    }

    /**
     * 设置壁纸
     */
    private void doBizhi(String fileName) {
        if (!PermissionUtil.requestStoragePermissions(mContext)) {
            ToastUtils.showShort("请先打开存储权限.");
            return;
        }
        // Copies fileName into Pictures/WallPaper under its last path segment, sets the home
        // wallpaper from that copy through a stream, and closes the activity on success.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WallPaper");
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        // For "/a/b/c.jpg", pos is 4 and filename is "c.jpg". With no slash, pos is -1 and the
        // whole name is kept.
        int pos = fileName.lastIndexOf("/");
        String filename = fileName.substring(pos + 1);
        File targetFile = new File(dir, filename);
        FileUtil.copyFile(this, fileName, targetFile.getAbsolutePath());
        WallpaperManager instance = WallpaperManager.getInstance(this);
        try {
            instance.setStream(new FileInputStream(targetFile));
            ToastUtils.showShort("设置成功");
            // The activity finishes only on success; an IOException only prints its trace and
            // leaves the screen open.
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * If saveFileName is already set, success is reported without writing again; otherwise the
     * bitmap is saved now. The entity is recorded as downloaded even when the save fails.
     */
    public void downloadImg() {
        boolean isF = TextUtils.isEmpty(saveFileName) ? saveImageToGallery(WallpaperDetailsActivity.this, bitmap) : true;
        ToastUtils.showShort(isF ? "图片保存成功" : "图片保存失败");
        dao.setWallpaperInDownLoad(mWallpaper);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getBitmapSuccess(InputStream inputStream) {
        if (inputStream != null) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    /**
     * Runs after initView and again on return from CollectionActivity. isC becomes true if the
     * entity's own flag is set, or if a collected row matches its vtbType, name, classes and url;
     * nothing here sets it back to false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mWallpaper != null) {
            if (mWallpaper.getIsCollection()) {
                isC = true;
            } else {
                List<WallpaperEntity> mWallpaperList =
                        dao.getWallpaperInCollection(mWallpaper.getVtbType(), mWallpaper.getName(),
                                mWallpaper.getClasses(), mWallpaper.getUrl(), true);
                if (mWallpaperList.size() > 0) {
                    isC = true;
                }
            }
        }

        showCollection();
    }

    /**
     * Writes bmp as a JPEG at quality 80 to the dearxy folder at the external storage root, named
     * <current millis>.jpg. It then asks the media scanner to index the file and, on success,
     * stores the path in saveFileName. Returns false for a null bitmap, a failed compress or an
     * IOException.
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        if (bmp == null) {
            return false;
        }
        // 首先保存图片
        String dirName = "dearxy";
        String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + dirName;
        File appDirFile = new File(appDir);
        // mkdir creates only the last directory level and its result is not checked; if the folder
        // is still missing, opening the stream throws an IOException, which is caught below.
        if (!appDirFile.exists()) {
            appDirFile.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDirFile, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent even when compress returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                this.saveFileName = appDir + "/" + fileName;
                return true;
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void showCollection() {
        // Picks ic_collection when collected and ic_collection_two otherwise.
        if (isC) {
            ivCollection.setImageResource(R.mipmap.ic_collection);
        } else {
            ivCollection.setImageResource(R.mipmap.ic_collection_two);
        }
    }
}
