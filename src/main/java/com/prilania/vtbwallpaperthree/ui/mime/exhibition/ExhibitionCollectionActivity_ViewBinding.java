/*
 * Binds the four views ExhibitionCollectionActivity needs, namely the back icon, title, grid and
 * ad container, under a root view, and nulls them in unbind. The one-argument constructor takes
 * the window's decor view as the root. A second unbind throws because target is already null by
 * then.
 */
package com.prilania.vtbwallpaperthree.ui.mime.exhibition;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperthree.R;

public class ExhibitionCollectionActivity_ViewBinding implements Unbinder {
  private ExhibitionCollectionActivity target;

  public ExhibitionCollectionActivity_ViewBinding(ExhibitionCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExhibitionCollectionActivity_ViewBinding(ExhibitionCollectionActivity target, View source) {
    this.target = target;

    // Throws with the field named in the message if the id is missing or the view is of another
    // class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExhibitionCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recycler = null;
    target.layout_ad = null;
  }
}
