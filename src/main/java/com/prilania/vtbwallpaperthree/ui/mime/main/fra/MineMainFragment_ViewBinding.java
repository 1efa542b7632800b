/*
 * Connects MineMainFragment's view fields to the views in an inflated layout, and releases them
 * again. The constructor looks up each id in source and stores the cast view in the matching
 * fragment field, and unbind nulls those same fields. Every BindView field in the fragment needs a
 * line in both places.
 */
package com.prilania.vtbwallpaperthree.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperthree.R;

public class MineMainFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private MineMainFragment target;

  public MineMainFragment_ViewBinding(MineMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type, and the quoted field text goes into that message.
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_mine_collection, "field 'llCollection'", LinearLayout.class);
    target.llRecords = Utils.findRequiredViewAsType(source, R.id.ll_mine_records, "field 'llRecords'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'llMessage'", LinearLayout.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_mine_download, "field 'llDownload'", LinearLayout.class);
    target.tvRecords = Utils.findRequiredViewAsType(source, R.id.tv_records, "field 'tvRecords'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_mine_clear, "field 'llClear'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_mine_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llYinsi = Utils.findRequiredViewAsType(source, R.id.ll_mine_yinsi, "field 'llYinsi'", LinearLayout.class);
    target.llTiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_mine_tiaokuan, "field 'llTiaokuan'", LinearLayout.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineMainFragment target = this.target;
    // A second call to unbind fails here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so the views can be
    // freed while the fragment object lives on.
    target.llCollection = null;
    target.llRecords = null;
    target.llMessage = null;
    target.llDownload = null;
    target.tvRecords = null;
    target.tvDownload = null;
    target.tvCollection = null;
    target.llClear = null;
    target.llAboutUs = null;
    target.llYinsi = null;
    target.llTiaokuan = null;
    target.layout_ad = null;
  }
}
