/*
 * A focusable popup that inflates the share layout at full width and content height. It passes
 * taps on its two share rows to the caller's listener, which tells them apart by view id.
 */
package com.prilania.vtbwallpaperthree.widget.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prilania.vtbwallpaperthree.R;

/**
 * The share popup at the bottom of the screen; taps on 微信 and QQ go to the given listener.
 */
public class RewritePopwindow extends PopupWindow {

    public RewritePopwindow(Context context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.ll_wechat).setOnClickListener(itemsOnClick);
        getContentView().findViewById(R.id.ll_qq).setOnClickListener(itemsOnClick);
        // A non-null transparent background together with outside touch lets a tap outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void show(View parent) {
        // Anchored to the bottom of the window that holds parent, with no offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
