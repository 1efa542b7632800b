/*
 * Binds TwoMainFragment's recycler, search icon and ad container from an inflated view, and nulls
 * them on unbind. findRequiredViewAsType throws if an id is missing or has the wrong type.
 */
package com.prilania.vtbwallpaperthree.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperthree.R;

public class TwoMainFragment_ViewBinding implements Unbinder {
  private TwoMainFragment target;

  public TwoMainFragment_ViewBinding(TwoMainFragment target, View source) {
    this.target = target;

    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'recyclerOne'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TwoMainFragment target = this.target;
    // target doubles as the marker that bindings are still live, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOne = null;
    target.ivSearch = null;
    target.layout_ad = null;
  }
}
