/*
 * Adds the same gap in pixels on all four sides of every RecyclerView item. The Context
 * constructor turns a dimension resource into pixels, while the int constructor takes pixels
 * directly. Each neighbour adds its own offset, so the space between two items is twice the
 * offset: an 8 px offset gives 16 px between neighbours and 8 px at the outer edges.
 */
package com.vallaren.watchhdmovies2023.pjdsdxa;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public SpacingItemDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    public SpacingItemDecoration(Context context, int itemOffsetId) {
        // getDimensionPixelSize rounds the dimension to a whole number of pixels for the current
        // screen density.
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This replaces whatever super.getItemOffsets put into outRect.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
