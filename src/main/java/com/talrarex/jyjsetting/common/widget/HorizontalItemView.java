/*
 * Splits the view's width evenly among one centred TextView per data item and keeps at most one
 * mode tag selected in the common case. setData stores the list and posts refreshView, so the
 * children are rebuilt only after the view has been measured. Tapping a child selects its tag
 * through setCurrentMode and then reports it to the listener. getCurrentMode reads the selection
 * back from the children's selected state. onInitFinish tells the listener when the new children
 * exist, so a selection made before that applies to the old children.
 */
package com.talrarex.jyjsetting.common.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarex.jyjsetting.R;

import java.util.List;

public class HorizontalItemView extends LinearLayout {
    private static final String TAG = "HorizontalItemView";
    private OnItemSelectListener onItemSelectListener;
    /**
     * Held only by reference, so later changes to the caller's list show up at the next refresh.
     */
    private List<ItemInfo> mDatas;

    private Context mContext;

    public HorizontalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(HORIZONTAL);
    }

    public void setData(List<ItemInfo> datas) {
        mDatas = datas;
        // Posting defers the build until after layout, so getMeasuredWidth and getMeasuredHeight
        // below return real sizes rather than 0.
        post(()->refreshView());
    }

    private void refreshView() {
        //初始化View
        if(getChildCount() >0){
            // Clears the children from the previous setData so that repeated calls do not stack
            // extra items.
            removeAllViewsInLayout();
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Each item gets an equal share, truncated toward zero; for example a width of 600 with 3
        // items gives 200 per item.
        int itemWidth = (int) (width * 1.0f / mDatas.size());

        for (ItemInfo item : mDatas) {
            TextView textView = new TextView(mContext);
            // Every item takes the full measured height of this row.
            textView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, height));
            textView.setText(item.name);
            textView.setBackgroundResource(item.resId);
            textView.setTag(item.tag);
            // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) mContext.getResources().getDimension(R.dimen.y18));
            // textColor holds a color resource id, which getColor resolves to an ARGB value.
            textView.setTextColor(ContextCompat.getColor(mContext, item.textColor));
            textView.setGravity(Gravity.CENTER);

            textView.setOnClickListener((v) -> {
                // The child's String tag is the mode key, so selecting by it deselects every other
                // child before the listener runs.
                setCurrentMode((String) v.getTag());
                if (onItemSelectListener != null) {
                    // isSelected is read after setCurrentMode, so for the tapped child it reports
                    // the state just set.
                    onItemSelectListener.onItemSelected((String) v.getTag(), v.isSelected());
                }
            });

            addView(textView);
        }
        // Called after all children are added, which is the point where setCurrentMode and
        // getCurrentMode act on the new items.
        if(onItemSelectListener !=null){
            onItemSelectListener.onInitFinish();
        }
    }

    /**
     * Tags are compared with equals, so a mode that matches no child leaves every child
     * deselected, and duplicate tags select every match.
     */
    public void setCurrentMode(String mode) {
        View view;
        for (int index = 0; index < getChildCount(); ++index) {
            view = getChildAt(index);
            if (view != null) {
                if (view.getTag().equals(mode)) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Returns the tag of the first selected child in child order.
     */
    public String getCurrentMode() {
        for (int index = 0; index < getChildCount(); ++index) {
            View view = getChildAt(index);
            if (view != null && view.isSelected()) {
                return (String) view.getTag();
            }
        }
        // This fallback is returned when no child is selected, including before the first refresh.
        return "LIGHT_CUSTOM";
    }

    /**
     * Describes one item; the outer class reads the private fields directly.
     */
    public static class ItemInfo {
        /**
         * A string resource id handed to TextView.setText(int), not literal text.
         */
        private int name;
        private int resId;
        private String tag;
        /**
         * A color resource id that defaults to the platform white and can be replaced through
         * setTextColor.
         */
        private int textColor = android.R.color.white;

        public ItemInfo(int name, int resId, String tag) {
            this.name = name;
            this.resId = resId;
            this.tag = tag;
        }

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }

    /**
     * onItemSelected fires on each tap; onInitFinish fires once at the end of each rebuild.
     */
    public interface OnItemSelectListener {
        void onItemSelected(String tag, boolean selected);
        void onInitFinish();
    }
}
