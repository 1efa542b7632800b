/*
 * Binds MainActivity's three tab labels under a root view, by default the window's decor view, and
 * nulls them in unbind. Each lookup throws if its id is missing or is not a TextView. unbind
 * throws if called a second time.
 */
package com.prilania.vtbwallpaperthree.ui.mime.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaperthree.R;

/**
 * Owns the reference to the activity only between construction and unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabOne = null;
    target.tvTabTwo = null;
    target.tvTabMine = null;
  }
}
