package com.talrarex.jyjsetting.generalsetting.adapter;

import android.content.Context;
import android.view.View;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.generalsetting.bean.CustomBallBean;

/**
 * Plain list of ball functions for the test grid. DragLinearLayout routes no drag to that grid, so
 * no item is ever hidden here.
 */
public class BallFunctionTestAdapter extends BaseDragAdapter {

    public BallFunctionTestAdapter(Context context) {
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
            viewHolder.mTvName.setText(item.getName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.drag_item_view;
    }
}
