/*
 * Holds the ordered list of items behind a draggable grid and keeps one position hidden while an
 * item is dragged. During a drag, hideView marks the picked position and swapView moves the item
 * as the finger crosses cells, so the hidden slot follows it; showHideView ends the hiding.
 * removeView, addView and replaceView edit the list directly. Every mutator calls
 * notifyDataSetChanged so the grid rebinds, and subclasses supply the layout, its holder and the
 * per-row binding.
 */
package com.talrarex.jyjsetting.generalsetting.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.generalsetting.bean.CustomBallBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDragAdapter extends BaseAdapter {

    List<CustomBallBean> mList = new ArrayList<>();
    private LayoutInflater mInflater;//动态布局映射

    /**
     * -1 means no row is hidden, and subclasses compare each bound position against this value.
     */
    int mHidePosition = -1;//隐藏View的位置

    private boolean isMoving = false;//是否处于正在移动状态

    BaseDragAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Copies the given items into the adapter's own list instead of keeping the caller's list;
     * null leaves the list empty.
     */
    public void setDatas(List<CustomBallBean> items) {
        mList.clear();
        if (items != null) {
            mList.addAll(items);
        }
        notifyDataSetChanged();
        Log.e("=====test=====", "setDatas: ");
    }

    public List<CustomBallBean> getDatas() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Out-of-range positions, including -1, yield null instead of throwing; the six-slot subclass
     * relies on this for its empty slots.
     */
    @Override
    public CustomBallBean getItem(int position) {
        if (position >= 0 && position <= (mList.size() - 1)) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Object holder;

        // A new row is inflated and its holder cached in the view tag, and a recycled row reuses
        // that tag, so getLayoutId and createViewHolder must describe the same layout.
        if (convertView == null) {
            convertView = mInflater.inflate(getLayoutId(), parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }

        getView(position, convertView, holder);

        return convertView;
    }

    public abstract Object createViewHolder(View view);

    public abstract int getLayoutId();

    /**
     * 隐藏指定位置的View
     *
     * @param newHidePosition 新的隐藏位置
     */
    public void hideView(int newHidePosition) {
        mHidePosition = newHidePosition;
        notifyDataSetChanged();
        Log.e("=====test=====", "hideView: ");
    }

    /**
     * 显示隐藏的View，也就是避免在移动View时出现重影的情况显示出来的View
     * 原理是直接把隐藏的位置置成-1就可以了
     */
    public void showHideView() {
        mHidePosition = -1;
        notifyDataSetChanged();
        Log.e("=====test=====", "showHideView: ");
    }

    /**
     * 获取隐藏view显示的位置
     *
     * @return hide position
     */
    public int getHidePosition() {
        return mHidePosition;
    }

    /**
     * 获取正在隐藏的View
     *
     * @return hide item
     */
    public CustomBallBean getHideItem() {
        // Returns null when nothing is hidden or when the hide position lies beyond the list, such
        // as an empty slot in the fixed grid.
        if (mHidePosition == -1 || mHidePosition > (mList.size() - 1)) {
            return null;
        }
        return mList.get(mHidePosition);
    }

    /**
     * 移动View的时候调用该方法去删除View
     *
     * @param deletePosition 需要删除的View的position
     */
    public void removeView(int deletePosition) {
        mList.remove(deletePosition);
        notifyDataSetChanged();
        Log.e("=====test=====", "removeView: ");
    }

    /**
     * 当停止移动的时候把隐藏的View插入到新的位置
     *
     * @param insertPosition 插入的原地址
     * @param insertItem     插入的View
     */
    public void addView(int insertPosition, CustomBallBean insertItem) {
        // Negative positions and null items are ignored. A position past the end appends, so with
        // 3 items an insertPosition of 7 adds at index 3.
        if (insertPosition < 0 || insertItem == null) {
            return;
        }

        if (insertPosition > (mList.size() - 1)) {
            mList.add(insertItem);
        } else {
            mList.add(insertPosition, insertItem);
        }
        notifyDataSetChanged();
        Log.e("=====test=====", "addView: ");
    }

    public CustomBallBean replaceView(CustomBallBean insertItem, int insertPosition) {
        CustomBallBean oldItem = null;
        // The bound is getCount rather than the list size, so a subclass that reports more slots
        // than items can target an empty slot.
        if (insertItem == null || mList == null || insertPosition < 0 || insertPosition > (getCount() - 1)) {
            return null;
        }

        // An occupied slot has its item removed and returned; an empty slot removes nothing, and
        // null is returned.
        if (insertPosition <= (mList.size() - 1)) {
            oldItem = mList.remove(insertPosition);
        }
        insertItem.setSelect(true);
        mList.add(insertPosition, insertItem);
        notifyDataSetChanged();
        Log.e("=====test=====", "replaceView: ");
        return oldItem;
    }

    public void swapView(int startPosition, int destPosition) {
        Log.d("=====test=====", "swapView: draggedPos = " + startPosition + " , destPos = " + destPosition);
        if (startPosition == -1) {
            return;
        }

        // Moving forward inserts a copy after the destination before removing the original: with
        // [A,B,C,D], start 1 and dest 2, B goes in at 3 giving [A,B,C,B,D], then removing index 1
        // leaves [A,C,B,D].
        if (startPosition < destPosition) {
            int nextPosition = destPosition + 1;
            if (nextPosition > mList.size()) {
                return;
            }
            mList.add(nextPosition, getItem(startPosition));
            mList.remove(startPosition);
        } else if (startPosition > destPosition) {
            mList.add(destPosition, getItem(startPosition));
            mList.remove(startPosition + 1);
        }
        // The hidden slot follows the dragged item to its new index; when start equals destination
        // the list is unchanged and only this is updated.
        mHidePosition = destPosition;
        notifyDataSetChanged();
        Log.e("=====test=====", "swapView: mHidePosition = " + mHidePosition);
    }

    public abstract void getView(int position, View convertView, Object holder);

    public class BaseViewHolder {
        View mItemView;
        ImageView mIvIcon;
        TextView mTvName;

        BaseViewHolder(View view) {
            mItemView = view.findViewById(R.id.fl_parent);
            mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
