/*
 * Adds a vertical gap above every RecyclerView item except the first, so space appears only
 * between items.
 */
package com.talrarex.jyjsetting.networksetting.common.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class  WifiItemDecoration extends RecyclerView.ItemDecoration {

    private float mTopSpace;

    public WifiItemDecoration(float topSpace) {
        this.mTopSpace = topSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getChildAdapterPosition returns -1 for a view with no adapter position, which also gets
        // the gap.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition != 0) {
            // The float spacing is truncated, for example 12.7 becomes 12 pixels.
            outRect.top = (int) mTopSpace;
        }
    }
}
