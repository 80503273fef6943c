/*
 * Lets the user choose the functions of a float ball by dragging: a fixed grid (mDgvCustom) holds
 * the chosen items, and three lower grids hold app, tool and source items that init builds as
 * sample data. A long press in any grid records where the drag began in mTempStatus (0 fixed, 1
 * apps, 2 tools, 3 sources), hides that cell in its adapter and shows a floating copy through the
 * DragHelper singleton. While dragging, the fixed grid reports the hovered cell. Drags that began
 * in the fixed grid animate the cells in between through mHandler and swap when the last animation
 * ends, while drags from a lower grid only remember the hovered slot. When DragHelper signals
 * dismiss, showHideView applies the drop, and items leaving the fixed grid go back into their
 * category's grid. The arrangement lives only in these lists and adapters.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.widget.DragGridView;
import com.talrarex.jyjsetting.common.widget.DragLinearLayout;
import com.talrarex.jyjsetting.common.widget.DragScrollView;
import com.talrarex.jyjsetting.generalsetting.adapter.BallFunctionAdapter;
import com.talrarex.jyjsetting.generalsetting.adapter.BallFunctionFixedAdapter;
import com.talrarex.jyjsetting.generalsetting.adapter.BallFunctionTestAdapter;
import com.talrarex.jyjsetting.generalsetting.adapter.BaseDragAdapter;
import com.talrarex.jyjsetting.generalsetting.bean.CustomBallBean;
import com.talrarex.jyjsetting.generalsetting.model.DragHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomBallFragment extends Fragment {

    private static final String TAG_TEST = "=====test=====";

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.btn_common_save)
    Button btnCommonSave;
    @BindView(R.id.btn_common_cancel)
    Button btnCommonCancel;
    @BindView(R.id.dll_all_parent)
    DragLinearLayout mDllAllParent;
    @BindView(R.id.dsv_parent)
    DragScrollView mDsvParent;
    /**
     * Only given a BallFunctionTestAdapter; no drag or click listeners are set on it here.
     */
    @BindView(R.id.dgv_custom_test)
    DragGridView mDgvCustomTest;
    @BindView(R.id.dgv_custom)
    DragGridView mDgvCustom;
    @BindView(R.id.dgv_apps)
    DragGridView mDgvApps;
    @BindView(R.id.dgv_tools)
    DragGridView mDgvTools;
    @BindView(R.id.dgv_sources)
    DragGridView mDgvSources;

    /**
     * 当前移动的条目位置
     */
    private int mTempPosition = -1;
    /**
     * 当前移动的起点所在列表
     */
    private int mTempStatus = -1;
    /**
     * 是否属于移动状态
     */
    private boolean isMoving = false;
    /**
     * 是否为 ACTION_UP && ACTION_CANCEL 事件
     */
    private boolean isActionUp = false;
    /**
     * 最后的动画
     */
    private Animation mLastAnimation;
    /**
     * 上次触发交换动画的时间
     */
    private long mLastTime = 0;
    /**
     * 可以改变顺序的适配器
     */
    private BallFunctionFixedAdapter mFixedAdapter;
    /**
     * One adapter per lower grid; bean types 0, 1 and 2 select mAppsAdapter, mToolsAdapter and
     * mSourcesAdapter in onRemove and showHideView.
     */
    private BallFunctionAdapter mAppsAdapter;
    private BallFunctionAdapter mToolsAdapter;
    private BallFunctionAdapter mSourcesAdapter;
    /**
     * Full item lists behind the adapters; addViewForLastIndex uses an item's index here to work
     * out where it goes back into its grid.
     */
    List<CustomBallBean> fixedList;
    List<CustomBallBean> appList;
    List<CustomBallBean> toolList;
    List<CustomBallBean> sourceList;

    /**
     * Only inflates and binds the views; data and listeners are set up later in init, which
     * onActivityCreated calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_general_custom_floatball_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The fixed grid's listeners below read mAppsAdapter, mToolsAdapter and mSourcesAdapter, which
     * are assigned further down; this works because those listeners only run after init has
     * returned.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        tvCommonTitle.setText(R.string.general_ball_custom_text);
        btnCommonSave.setVisibility(View.GONE);
        btnCommonCancel.setText(R.string.general_ball_custom_restore_default);

        // Each touch report from the parent layout clears the drop slot, so showHideView treats a
        // drop as outside the fixed grid unless a later report from mDgvCustom sets the slot
        // again.
        mDllAllParent.setOnTouchEventListener(new DragLinearLayout.OnTouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent ev) {
                mTempPosition = -1;
            }
        });

        // Five preset selected entries, all of type 1; the lower lists get 10 apps of type 0, 9
        // tools of type 1 and 9 sources of type 2.
        fixedList = new ArrayList<>();
        fixedList.add(new CustomBallBean(1, "返回", null, true));
        fixedList.add(new CustomBallBean(1, "主页", null, true));
        fixedList.add(new CustomBallBean(1, "多任务", null, true));
        fixedList.add(new CustomBallBean(1, "批注", null, true));
        fixedList.add(new CustomBallBean(1, "OPS", null, true));

        appList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CustomBallBean bean = new CustomBallBean(0, "app " + i, null, "com.talrarex.test" + i, false);
            appList.add(bean);
        }

        toolList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            CustomBallBean bean = new CustomBallBean(1, "tool " + i, null, false);
            toolList.add(bean);
        }

        sourceList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            CustomBallBean bean = new CustomBallBean(2, "source " + i, null, false);
            sourceList.add(bean);
        }

        // The dismiss callback ends every drag, whichever grid it started in, by calling
        // showHideView.
        DragHelper.getInstance().init(getContext());
        DragHelper.getInstance().setOnDragStatusListener(new DragHelper.OnDragStatusListener() {
            @Override
            public void dismiss() {
                showHideView();
            }
        });

        BallFunctionTestAdapter testAdapter = new BallFunctionTestAdapter(getContext());
        mDgvCustomTest.setAdapter(testAdapter);

        mFixedAdapter = new BallFunctionFixedAdapter(getContext());
        mFixedAdapter.setDatas(fixedList);
        mDgvCustom.setAdapter(mFixedAdapter);
        mFixedAdapter.setOnRemoveListener(new BallFunctionFixedAdapter.OnRemoveListener() {
            @Override
            public void onRemove(View removeView, int position, CustomBallBean bean) {
                // 自定义固定的 View 取消选择，并且根据 type 放回对应的列表
                mFixedAdapter.removeView(position);
                List<CustomBallBean> listView = null;
                BallFunctionAdapter adapter = null;
                int type = bean.getType();
                // Types other than 0, 1 and 2 leave the list and adapter null, so
                // addViewForLastIndex does nothing and the item is only dropped from the fixed
                // grid.
                switch (type) {
                    case 0:
                        listView = appList;
                        adapter = mAppsAdapter;
                        break;
                    case 1:
                        listView = toolList;
                        adapter = mToolsAdapter;
                        break;
                    case 2:
                        listView = sourceList;
                        adapter = mSourcesAdapter;
                        break;
                }
                addViewForLastIndex(bean, listView, adapter);
            }
        });
        mDgvCustom.setOnDragPositionCallBack(new DragGridView.OnDragPositionCallBack() {
            @Override
            public void onDragPosition(boolean isActionUp, int position) {
                Log.d(TAG_TEST, "onDragPosition: position = " + position + " , isActionUp  = " + isActionUp);
                CustomBallFragment.this.isActionUp = isActionUp;
                // For a drag from a lower grid, only the hovered slot is stored here, possibly -1,
                // and showHideView uses it on dismiss.
                if (mTempStatus != 0) {
                    mTempPosition = position;
                } else {
                    // Cancels any queued move, so only the latest hovered position is acted on.
                    mHandler.removeMessages(100);
                    // Nothing to do when no fixed cell is hidden or the finger is outside every
                    // cell.
                    if (mFixedAdapter.getHidePosition() == -1 || position == -1) {
                        return;
                    }
                    // While cells are still animating, the request is retried 300 ms later; once
                    // the finger is up it is dropped, and the animation's end shows the hidden
                    // cell instead because isActionUp is set.
                    if (isMoving) {
                        // 移动动画中
                        if (!isActionUp) {
                            Message message = new Message();
                            message.what = 100;
                            message.obj = position;
                            mHandler.sendMessageDelayed(message, 300);
                            Log.d(TAG_TEST, "onDragPosition: mHandler 300");
                        }
                        return;
                    }
                    // Otherwise the handler runs the move on its next turn, where its 100 ms
                    // throttle applies.
                    Message message = new Message();
                    message.what = 100;
                    message.obj = position;
                    mHandler.sendMessage(message);
                    Log.d(TAG_TEST, "onDragPosition: mHandler 000000 ");
                }
            }
        });

        mDgvCustom.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only slots whose fl_view is visible hold an item; a long press on any other slot
                // starts no drag but is still consumed.
                View removeView = view.findViewById(R.id.fl_view);
                if (removeView.getVisibility() == View.VISIBLE) {
                    // 移动起点在上半部分
                    mTempStatus = 0;
                    showDragItemView(position, removeView, mFixedAdapter);
                }
                return true;
            }
        });

        mAppsAdapter = new BallFunctionAdapter(getContext());
        mAppsAdapter.setDatas(appList);
        mDgvApps.setAdapter(mAppsAdapter);
        mDgvApps.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 移动起点在下半部分
                mTempStatus = 1;
                showDragItemView(position, view, mAppsAdapter);
                return true;
            }
        });

        mToolsAdapter = new BallFunctionAdapter(getContext());
        mToolsAdapter.setDatas(toolList);
        mDgvTools.setAdapter(mToolsAdapter);
        mDgvTools.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                mTempStatus = 2;
                showDragItemView(position, view, mToolsAdapter);
                return true;
            }
        });

        mSourcesAdapter = new BallFunctionAdapter(getContext());
        mSourcesAdapter.setDatas(sourceList);
        mDgvSources.setAdapter(mSourcesAdapter);
        mDgvSources.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                mTempStatus = 3;
                showDragItemView(position, view, mSourcesAdapter);
                return true;
            }
        });
    }

    /**
     * 开始拖拽
     *
     * @param position 长按的条目位置
     * @param view     动画的起始View
     * @param adpater  需要隐藏的adapter
     */
    private void showDragItemView(int position, View view, BaseDragAdapter adpater) {
        // A new drag cannot start while a swap animation is running, so isMoving is always false
        // past this check.
        if (isMoving) {
            return;
        }
        isMoving = false;
        isActionUp = false;
        // Scrolling of the outer scroll view is switched off for the drag, and the pressed cell
        // stays hidden in its adapter until showHideView shows it again.
        mDsvParent.setScroll(false);
        DragHelper.getInstance().showDragView(view);
        adpater.hideView(position);
    }

    /**
     * 添加到末尾
     *
     * @param item    移动的目标
     * @param adapter 需要添加的adapter
     */
    private void addViewForLastIndex(CustomBallBean item, List<CustomBallBean> listView, BaseDragAdapter adapter) {
        // A null list or adapter, as onRemove passes for an unknown type, means nothing is
        // re-added.
        if (listView == null || adapter == null) {
            return;
        }
        // The insert position is the item's index in the full list minus the selected beans of its
        // type in the fixed grid that have a lower index in that list. Example: an app at index 4,
        // while the fixed grid holds selected apps at indices 1 and 2, goes in at 4 - 2 = 2. An
        // item not found in listView is not re-added.
        if (item != null && listView.contains(item)) {
            item.setSelect(false);
            // 计算显示位置
            int index = listView.indexOf(item);
            int count = 0;
            for (CustomBallBean bean : mFixedAdapter.getDatas()) {
                if (bean.getType() == item.getType() && bean.isSelect() && listView.indexOf(bean) < index) {
                    count++;
                }
            }
            adapter.addView(index - count, item);
        }
    }

    /**
     * 显示需要还原的 Adapter 的子View并清空Item对象和item的position
     */
    private void showHideView() {
        Log.d(TAG_TEST, "showHideView: isMoving = " + isMoving);
        // For a drag from the fixed grid, if a swap animation is still running, its end listener
        // shows the hidden cell once the finger is up, so it is not shown here.
        if (mTempStatus == 0) {
            if (!isMoving) {
                // 固定Grid中的交换
                mFixedAdapter.showHideView();
            }
        } else {
            BaseDragAdapter adapter = null;
            // Values 1, 2 and 3 come from the lower grids' long-press listeners; any other value
            // returns without changes.
            switch (mTempStatus) {
                case 1:
                    adapter = mAppsAdapter;
                    break;
                case 2:
                    adapter = mToolsAdapter;
                    break;
                case 3:
                    adapter = mSourcesAdapter;
                    break;
            }
            if (adapter == null) {
                return;
            }
            // mTempPosition is the fixed slot last hovered; -1 means the drop landed outside the
            // fixed grid, and the source cell is just shown again.
            if (mTempPosition != -1) {
                // 非固定 Grid 到固定 Grid 的交换
                // 被替换的目标
                CustomBallBean repCus = mFixedAdapter.replaceView(adapter.getHideItem(), mTempPosition);
                // 移除来源 Grid 中相应的 View
                adapter.removeView(adapter.getHidePosition());

                // 被替换的 View 放回原列表
                int type = -1;
                // replaceView's result may be null; type then stays -1 and nothing is put back.
                if (repCus != null) {
                    type = repCus.getType();
                }
                switch (type) {
                    case 0:
                        addViewForLastIndex(repCus, appList, mAppsAdapter);
                        break;
                    case 1:
                        addViewForLastIndex(repCus, toolList, mToolsAdapter);
                        break;
                    case 2:
                        addViewForLastIndex(repCus, sourceList, mSourcesAdapter);
                        break;
                }
            }
            // Runs for drops both inside and outside the fixed grid, then clears the slot for the
            // next drag.
            adapter.showHideView();
            mTempPosition = -1;
        }
    }

    /**
     * 播放动画
     *
     * @param pos 移动到的位置
     */
    private void startAnimation(int pos) {
        Log.e(TAG_TEST, "startAnimation  pos  = " + pos);
        // The cells between the hidden one and pos are animated, pos included. Example: hidden at
        // 1 and pos 3 give count 1, so index 1 moves cell 2 and index 0 moves cell 3; equal
        // positions give count -1 and no animation.
        final int count = Math.abs(mFixedAdapter.getHidePosition() - pos) - 1;
        for (int index = count; index >= 0; index--) {
            int moveforPos;
            if (mFixedAdapter.getHidePosition() < pos) {
                moveforPos = pos - index;
            } else {
                moveforPos = pos + index;
            }
            View moveforView = mDgvCustom.getChildAt(moveforPos).findViewById(R.id.fl_view);
            if (moveforView.getVisibility() == View.VISIBLE) {
                // Example: a root width of 1080 and a spacing of 20 give width (1080 - 100) / 12 ≈
                // 81.7, and x = 40 / 81.7 + 1 ≈ 1.49.
                float width = (mDgvCustom.getRootView().getWidth() - mDgvCustom.getHorizontalSpacing() * 5) / 12.0F;
                float x = mDgvCustom.getHorizontalSpacing() * 2.0F / width + 1.0F;
                // The tag keeps this cell's position for the swap in onAnimationEnd.
                moveforView.setTag(moveforPos);
                // Cells after the hidden one get -x and cells before it get +x.
                Animation mTempAnimation = DragHelper.getInstance().getMoveAnimation(mFixedAdapter.getHidePosition() < moveforPos ? -x : x, 0);
                moveforView.startAnimation(mTempAnimation);
                mTempAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // 过程中清除
                        mFixedAdapter.clearAnimation(false);
                        isMoving = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isMoving = false;
                        Log.e(TAG_TEST, "onAnimationEnd = " + (mLastAnimation == mTempAnimation) + " , isActionUp = " + isActionUp);
                        // Only the animation of the cell at pos swaps the data, moving the hidden
                        // item to that slot; the other animations just end.
                        if (mLastAnimation == mTempAnimation) {
                            mFixedAdapter.swapView(mFixedAdapter.getHidePosition(), (int) moveforView.getTag());
                            mFixedAdapter.clearAnimation(true);
                            if (isActionUp) {
                                mFixedAdapter.showHideView();
                            }
                        }
                    }
                });
                // pos is the last cell the loop visits, so mLastAnimation ends up holding its
                // animation.
                if (pos == moveforPos) {
                    mLastAnimation = mTempAnimation;
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; message what 100 carries a
     * hovered fixed-grid position from onDragPosition.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                // 当前移动到的View的位置
                int position = (int) msg.obj;
                // 验证是否为无数据状态
                if (mDgvCustom.getChildAt(position).findViewById(R.id.fl_view).getVisibility() != View.VISIBLE) {
                    return;
                }

                // 记录当前的时间, 作为过滤
                long mCurrentTime = SystemClock.elapsedRealtime();

                // 两次间隔小于100ms，放弃第二次
                if ((mCurrentTime - mLastTime) >= 100) {
                    mLastTime = mCurrentTime;
                    //交换
                    mTempPosition = position;
                    startAnimation(position);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * init needs the views bound in onCreateView, which has run by this point.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        // Releases the shared DragHelper; init initialises it again if the view is rebuilt.
        DragHelper.getInstance().release();
    }

    /**
     * Neither button saves anything; each only posts a page-change event with a page key.
     */
    @OnClick({R.id.common_back_btn, R.id.btn_common_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common_cancel:
                // Restore default: the page builds its default slots and lists when it opens, so it
                // is opened again.
                EventBus.getDefault().post(new ChangeFragmentEvent<String>("general_ball_custom"));
                break;
            case R.id.common_back_btn:
                EventBus.getDefault().post(new ChangeFragmentEvent<String>("general_ball"));
                break;
        }
    }
}
