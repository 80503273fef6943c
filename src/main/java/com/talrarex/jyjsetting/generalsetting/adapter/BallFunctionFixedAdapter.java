/*
 * Shows a fixed grid of six slots over the shared drag list. Slots past the list's end get a null
 * item and an invisible body. Each slot's remove button reports its position and item to a
 * registered OnRemoveListener. clearAnimation sets a flag and rebinds all slots, so each one stops
 * the animation running on its body.
 */
package com.talrarex.jyjsetting.generalsetting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.generalsetting.bean.CustomBallBean;

public class BallFunctionFixedAdapter extends BaseDragAdapter {

    private OnRemoveListener mListener;
    private boolean isRemove = false;

    public BallFunctionFixedAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void getView(int position, View convertView, Object holder) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final CustomBallBean item = getItem(position);
            if (isRemove) {
                viewHolder.mHideView.clearAnimation();
            }
            if (item == null) {
                viewHolder.mHideView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mTvName.setText(item.getName());
                viewHolder.mHideView.setVisibility(position == this.mHidePosition ? View.INVISIBLE : View.VISIBLE);
            }
            // The remove buttons appear only when all six slots are filled: with 4 items,
            // mList.size() is 4 against a count of 6, so every button is gone.
            viewHolder.mIvRemove.setVisibility(mList.size() == getCount() ? View.VISIBLE : View.GONE);
            // The listener is set again on each bind so it carries this row's current position and
            // item, and item is null for an empty slot.
            viewHolder.mIvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRemove(v, position, item);
                    }
                }
            });
        }
    }

    public void clearAnimation(boolean isRemove) {
        this.isRemove = isRemove;
        notifyDataSetChanged();
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        this.mListener = listener;
    }

    /**
     * The count stays at six whatever mList holds, so getView is asked for positions the list does
     * not have.
     */
    @Override
    public int getCount() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.drag_item_fixed_view;
    }

    public interface OnRemoveListener {
        void onRemove(View view, int position, CustomBallBean item);
    }

    class ViewHolder extends BaseViewHolder {

        View mHideView;
        ImageView mIvRemove;

        ViewHolder(View view) {
            super(view);
            mHideView = view.findViewById(R.id.fl_view);
            mIvRemove = (ImageView) view.findViewById(R.id.iv_remove);
        }
    }
}
