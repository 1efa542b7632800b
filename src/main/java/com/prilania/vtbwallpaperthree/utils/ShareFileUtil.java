/*
 * Each public call first checks that the target app is installed, stopping with a toast if it is
 * not. It then prepares an image file and launches the target's share screen with a content URI
 * for that file. share builds one explicit ACTION_SEND intent for both targets and grants the
 * receiver read access to the URI.
 */
package com.prilania.vtbwallpaperthree.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import com.prilania.commonlibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sends an image to WeChat's or QQ's share screen by an explicit intent, through the app's
 * FileProvider.
 */
public class ShareFileUtil {
    private Context context;

    private ShareFileUtil(Context context) {
        this.context = context;
    }

    /**
     * Not a singleton: every call returns a fresh instance around the given context.
     */
    public static ShareFileUtil getInstance(Context context) {
        return new ShareFileUtil(context);
    }

    /**
     * The file must lie under a path the app's FileProvider exposes; otherwise getUriForFile
     * throws.
     */
    public void shareWechatFriend(File file) {
        if (isInstalled("com.tencent.mm", "微信")) {
            share(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), file);
        }
    }

    public void shareImageToQQ(Bitmap bitmap) {
        if (!isInstalled("com.tencent.mobileqq", "QQ")) {
            return;
        }
        // The cache file name is fixed, so each share overwrites the previous image.
        File file = new File(context.getCacheDir(), "share_qq.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.showShort("图片保存失败");
            // If the write fails, the user sees a toast and no share screen is started.
            return;
        }
        share(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"), file);
    }

    private boolean isInstalled(String packageName, String appName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.showShort("您还没有安装" + appName);
            return false;
        }
    }

    private void share(ComponentName component, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(component);
        intent.setType("image/*");
        // The authority is built as the package name plus ".fileprovider" and must match the
        // provider the app declares.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        // NEW_TASK lets this start from a context that is not an activity. The read grant lets the
        // receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
