/*
 * Gives every RecyclerView item the same fixed pixel inset on all four sides.
 */
package com.prilania.vtbwallpaperthree.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same spacing on each side of every item.
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private int pading;

    public ItemDecorationPading(int pading) {
        this.pading = pading;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Insets add up between neighbours. With 10, two adjacent items sit 20 px apart while edge
        // items sit 10 px from the border.
        outRect.set(pading, pading, pading, pading);
    }
}
