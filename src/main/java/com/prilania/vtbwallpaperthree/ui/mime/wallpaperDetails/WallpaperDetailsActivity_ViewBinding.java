/*
 * Connects the activity's view fields to the inflated layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id with findRequiredViewAsType, which fails when a view is missing or has the
 * wrong type. unbind nulls every field and clears target, so a second call throws
 * IllegalStateException.
 */
package com.prilania.vtbwallpaperthree.ui.mime.wallpaperDetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperthree.R;
import com.prilania.vtbwallpaperthree.widget.view.FullScreenImageView;

public class WallpaperDetailsActivity_ViewBinding implements Unbinder {
  private WallpaperDetailsActivity target;

  public WallpaperDetailsActivity_ViewBinding(WallpaperDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WallpaperDetailsActivity_ViewBinding(WallpaperDetailsActivity target, View source) {
    this.target = target;

    // Each description string names the field, so an error for a missing or mistyped view says
    // which field it was meant for.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_details_back, "field 'ivBack'", ImageView.class);
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", FullScreenImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_details_share, "field 'ivShare'", ImageView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_details_collection, "field 'ivCollection'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_details_download, "field 'ivDownload'", ImageView.class);
    target.tv_set_wallpaper = Utils.findRequiredViewAsType(source, R.id.tv_set_wallpaper, "field 'tv_set_wallpaper'", TextView.class);
    target.tv_set_lock = Utils.findRequiredViewAsType(source, R.id.tv_set_lock, "field 'tv_set_lock'", TextView.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WallpaperDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivDetails = null;
    target.ivShare = null;
    target.ivCollection = null;
    target.ivDownload = null;
    target.tv_set_wallpaper = null;
    target.tv_set_lock = null;
    target.layout_ad = null;
  }
}
