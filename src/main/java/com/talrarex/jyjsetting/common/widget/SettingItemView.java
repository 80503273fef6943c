/*
 * A settings row made of an icon, a title, an optional switch and a new-version badge, all
 * configured from XML attributes and changed later through setters. When the row is switchable, a
 * Handler message installs the switch's checked-change listener. Only changes that follow a touch
 * on the switch are passed on to OnSwitchChangeListener, and each one arrives 500 ms later through
 * a second delayed message. setSwitchStatus clears the touch flag, so code that sets the state
 * does not call the listener back.
 */
package com.talrarex.jyjsetting.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.RxSchedulersHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.concurrent.TimeUnit;

/**
 * 新增开关按钮的ItemView
 */
public class SettingItemView extends FrameLayout {
    private static final String TAG = "SettingItemView";

    private TextView mTitleTv;

    private ImageView mIconIV;

    private ImageView hasNewIcon;

    private SwitchCompat mSwitchBtn;

    private Context mContext;
    private String mTitle;
    private boolean mSwitchable;
    private boolean hasNewVersion =false;
    /**
     * Set by the switch's touch listener and cleared once it is used, so changes made by code are
     * not reported.
     */
    private boolean isTouched = false;


    private OnSwitchChangeListener onSwitchChangeListener;

    private int mIcon;
    /**
     * -1 means no fixed title width. getDimension returns this default when the attribute is
     * missing.
     */
    private  int mTitleMaxWidth = -1;

    public SettingItemView(@NonNull Context context) {
        this(context, null);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The numeric indices below are positions in the R.styleable.SettingItemView array, so
        // reordering that attribute set changes which value each index reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        mTitle = typedArray.getString(2);
        mSwitchable = typedArray.getBoolean(0, false);
        mIcon = typedArray.getResourceId(1, 0);
        mTitleMaxWidth = (int) typedArray.getDimension(3,-1);
        typedArray.recycle();

        initView();
    }

    // 用rxjava实现防抖功能来去除连续触发
    private Observable<Boolean> initRxOnclick(SwitchCompat switchCompat) {

        return Observable.create((ObservableEmitter<Boolean> subscriber) ->
                switchCompat.setOnCheckedChangeListener((view, isChecked) -> subscriber.onNext(isChecked)))
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(RxSchedulersHelper.io_main());
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_setting_item, null);
        mTitleTv = rootView.findViewById(R.id.setting_tv);
        mTitleTv.setText(mTitle);
        if(mTitleMaxWidth !=-1){
            mTitleTv.setWidth(mTitleMaxWidth);
        }

        mIconIV = rootView.findViewById(R.id.setting_icon);
        mIconIV.setBackgroundResource(mIcon);

        mSwitchBtn = rootView.findViewById(R.id.setting_switch_btn);
        mSwitchBtn.setVisibility(mSwitchable? VISIBLE : GONE);
        // Returning false leaves the touch to the switch's own handling; the listener only records
        // that a touch happened.
        mSwitchBtn.setOnTouchListener((v, event) -> {
            isTouched = true;
            return false;
        });
        // mHandler is usable here because field initializers run before the constructor body that
        // calls initView. The listener is installed on a later pass of the message loop.
        if(mSwitchable){
            mHandler.sendEmptyMessage(11);
        }

        hasNewIcon = rootView.findViewById(R.id.has_new_version_icon);
        hasNewIcon.setVisibility(hasNewVersion? VISIBLE : GONE);
        addView(rootView);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setSwitchable(boolean switchable) {
        mSwitchable = switchable;
        mSwitchBtn.setVisibility(mSwitchable? VISIBLE : GONE);
        if(mSwitchable){
            // This also discards any pending delayed notification before the listener is installed
            // again.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(11);
        }

    }

    public void setIcon(int iconResId) {
        mIconIV.setBackgroundResource(iconResId);
    }

    public void setSwitchStatus(boolean status){
        // Clearing the flag first means the setChecked call below is not forwarded to
        // onSwitchChangeListener.
        isTouched = false;
        mSwitchBtn.setChecked(status);
    }

    public void setSwitchEnable(boolean enable){
        mSwitchBtn.setEnabled(enable);
    }

    public void setHasNewVersion(boolean hasNewVersion){
        this.hasNewVersion = hasNewVersion;
        hasNewIcon.setVisibility(this.hasNewVersion ? VISIBLE : GONE);
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 11){
                mSwitchBtn.setOnCheckedChangeListener((view, isChecked) -> {
                    LogUtils.d("BaseMainPresenter","onNetworkChangedEvent: clicked  "+ isChecked + " , isTouched = "+ isTouched);
                    // Only touched changes are forwarded, and the flag is reset so that a later
                    // change made by code is ignored.
                    if(isTouched){
                        isTouched = false;
                        Message message = new Message();
                        message.obj = isChecked;
                        message.what = 12;
                        // Each touched change schedules its own notification 500 ms later. Earlier
                        // pending ones are not cancelled, so quick toggles each report in order.
                        mHandler.sendMessageDelayed(message,500);
                    }

                });
            }else if(msg.what ==12){
                // The value boxed into obj when message 12 was built is unboxed here.
                boolean isChecked = (boolean) msg.obj;
                if(onSwitchChangeListener !=null){
                    onSwitchChangeListener.onChecked(isChecked);
                }
            }
        }
    };

    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener){
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    public interface OnSwitchChangeListener{
        void onChecked(boolean isChecked);
    }

}
