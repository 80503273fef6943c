/*
 * Shows each drag-list entry's name in the drag_item_view layout, using the holder the base
 * adapter creates and caches on the recycled view. The row whose position equals the base
 * adapter's hide position is collapsed, so the dragged item is not drawn twice.
 */
package com.talrarex.jyjsetting.generalsetting.adapter;

import android.content.Context;
import android.view.View;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.generalsetting.bean.CustomBallBean;

public class BallFunctionAdapter extends BaseDragAdapter {

    public BallFunctionAdapter(Context context) {
        super(context);
    }

    @Override
    public Object createViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void getView(int position, View convertView, Object holder) {
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            CustomBallBean item = getItem(position);
            // With mHidePosition at -1 no position matches, so every row is visible.
            boolean isGone = position == this.mHidePosition;
            viewHolder.mItemView.setVisibility(isGone ? View.GONE : View.VISIBLE);
            viewHolder.mTvName.setText(item.getName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.drag_item_view;
    }
}
