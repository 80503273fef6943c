/*
 * A list of radio items built from RadioGroupBean data, where the checked item expands to show
 * editable sub-fields. setDatas inflates one row per bean and tags its RadioButton with its index.
 * A click calls refreshChecked, which checks only the matching row, strips sub-views from every
 * row and re-inflates the selected bean's sub-items, then reports the bean to the checked
 * listener. Edits in sub-fields write trimmed text back into the bean and pass the whole sub-item
 * list to the text listener.
 */
package com.talrarex.jyjsetting.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.bean.RadioButtonEditBean;
import com.talrarex.jyjsetting.common.bean.RadioGroupBean;
import com.talrarex.jyjsetting.common.watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 自定义RadioGroup, 可动态添加Item, 以及将Item加到对应的子选项
 */
public class CustomRadioGroup extends LinearLayout {


    private static final String TAG = "CustomRadioGroup";

    /**
     * Held by reference, so text edits write back into the caller's beans.
     */
    private List<RadioGroupBean> mDatas = new ArrayList<>();

    /**
     * Defaults to 0 before anything is checked. Until then hasSelected stays false.
     */
    private int currentSelected;
    private boolean hasSelected;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private Context mContext;

    private OnTextChangedListener mOnTextChangedListener;

    public CustomRadioGroup(Context context) {
        this(context, null);
    }

    public CustomRadioGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

    }

    /**
     * 填充数据
     * @param data
     */
    public void setDatas(List<RadioGroupBean> data) {
        // Resets selection state so the new list starts with nothing checked; no listener is
        // called.
        mDatas = data;
        currentSelected = 0;
        hasSelected = false;
        initView();
    }

    private void initView() {

        removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {

            RadioGroupBean radioGroupBean = mDatas.get(i);
            // Inflated without attaching so that addView below attaches it once.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_common_radio_group_item, this, false);
            RadioButton radioButton = (RadioButton) itemView.findViewById(R.id.radio_button);
            radioButton.setText(radioGroupBean.getText());
            radioButton.setTag(i); // 设置TAG, 记住当前位置
            radioButton.setOnClickListener(v -> {

                int currentPosition = (int) v.getTag();
                // Clicking the already-checked item again does nothing, so its sub-fields are not
                // rebuilt and no callback fires.
                if (hasSelected && currentSelected == currentPosition) {
                    return;
                }
                // 刷新UI
                refreshChecked(currentPosition);

                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onChecked(mDatas.get(currentPosition));
                }
            });

            addView(itemView);
        }

    }

    /**
     * 根据当前的选中位置设置相应的Item
     * @param pos
     */
    private void refreshChecked(final int pos) {

        // Each row must be a LinearLayout whose first child is the RadioButton; rows of any other
        // shape are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (!(view instanceof LinearLayout)) {
                continue;
            }
            LinearLayout layout = (LinearLayout) view;
            // 认定第1位是RadioButton
            View radioButtonView = layout.getChildAt(0);
            if (!(radioButtonView instanceof RadioButton)) {
                continue;
            }
            RadioButton radioButton = (RadioButton) radioButtonView;
            // The tag is an Integer set in initView and pos is boxed for equals, so index 2
            // matches only the row tagged 2.
            if (radioButton.getTag().equals(pos)) { // 如果是选中的选项
                this.currentSelected = pos; // 则存下当前的位置
                hasSelected = true;
                radioButton.setChecked(true); // 设置为选中
                // 添加对应的子选项
                removeSubItem(layout);
                // Sub-views are removed before re-adding, so reselecting through
                // setCurrentSelected rebuilds them from the current bean contents instead of
                // duplicating them.
                addSubEditItem(layout, pos);
            } else {
                radioButton.setChecked(false);
                // 移除其余位置的选项
                removeSubItem(layout);
            }
        }
        invalidate();
    }

    /**
     * 移除子选项UI
     *
     * @param parent
     */
    private void removeSubItem(LinearLayout parent) {

        // The first two children belong to the row layout itself; anything from index 2 on is an
        // inflated sub-item, removed back to front so indices stay valid.
        if (parent.getChildCount() == 2) {
            return;
        }

        for (int i = parent.getChildCount() - 1; i >= 2; i--) {
            parent.removeViewAt(i);
        }
    }

    /**
     * 根据选择的位置添加子选项到对应的父布局
     *
     */
    private void addSubEditItem(ViewGroup parent,  final Integer pos) {

        List<RadioButtonEditBean> subItem = mDatas.get(pos).getSubItem();
        for (int i = 0; i < subItem.size(); i++) {
            RadioButtonEditBean radioButtonEditBean = subItem.get(i);
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_common_radio_group_sub_item, parent, false);
            TextView title = (TextView) itemView.findViewById(R.id.radio_sub_item_title);
            title.setText(radioButtonEditBean.getTitle());
            EditText editText = (EditText) itemView.findViewById(R.id.radio_sub_item_content);
            editText.setText(radioButtonEditBean.getContent());
            // Captured sub-item index; together with pos it locates the bean to update.
            final int currentItem = i;
            // The watcher is added after setText, so filling in the initial content does not fire
            // it; each later edit stores the trimmed text in the bean and hands the listener the
            // selected item's whole sub-item list.
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    List<RadioButtonEditBean> subItem = mDatas.get(pos).getSubItem();
                    RadioButtonEditBean radioButtonEditBean = subItem.get(currentItem);
                    radioButtonEditBean.setContent(s.toString().trim());
                    if (mOnTextChangedListener != null) {
                        mOnTextChangedListener.onTextChanged(subItem);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            // The sub-item row is tagged with the bean's own tag, not with an index.
            itemView.setTag(radioButtonEditBean.getTag());
            parent.addView(itemView);
        }

    }


    public RadioGroupBean getCurrentSelected() {
        // Before any selection currentSelected is 0, so this returns the first bean; an empty list
        // throws IndexOutOfBoundsException.
        return mDatas.get(currentSelected);
    }

    public int getCurrentSelectedId() {
        return currentSelected;
    }

    public void setCurrentSelected(String tag) {
        // Each bean tag is cast to String and compared; every match calls refreshChecked, so the
        // last matching item ends up checked, and the checked listener is not notified.
        for (int i = 0; i < mDatas.size(); i++) {
            RadioGroupBean radioGroupBean = mDatas.get(i);
            String tagTmp = (String) radioGroupBean.getTag();
            if (tagTmp.equals(tag)) {
                refreshChecked(i);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        mOnCheckedChangeListener = checkedChangeListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener textChangedListener) {
        mOnTextChangedListener = textChangedListener;
    }

    public interface OnCheckedChangeListener {
        void onChecked(RadioGroupBean radioGroupBean);
    }

    public interface OnTextChangedListener {
        void onTextChanged(List<RadioButtonEditBean> radioButtonEditBeans);
    }
}
