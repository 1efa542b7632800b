/*
 * Callback for a tap on a view inside a row; the item is passed untyped, so receivers cast it.
 */
package com.prilania.vtbwallpaperthree.ui.adapter;

import android.view.View;

/**
 * A tap on a view inside a row, with the row's position and item.
 */
public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object item);
}
