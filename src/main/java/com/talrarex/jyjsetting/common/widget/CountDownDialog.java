/*
 * A dialog whose commit button counts down once per second and fires the commit listener when it
 * reaches zero. The constructor inflates the view and starts the countdown. The caller then sets
 * the listener with setOnCommitListener and calls bindView to size the window and install the
 * view. Cancel drops pending ticks and dismisses.
 */
package com.talrarex.jyjsetting.common.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrarex.jyjsetting.R;

public class CountDownDialog extends AlertDialog {
    private Context mContext;
    private String mTitle;
    private String mContent;
    private View.OnClickListener mOnClickListener;
    /**
     * Remaining seconds; it is decremented after each value is shown, so it runs one below the
     * number on the button.
     */
    private int mCount;
    private View mRootView;
    private TextView mDialogCommit;
    private static final int DEFAULT_MSG = 0;

    public CountDownDialog(Context context, String title, String content, int count) {
        super(context);
        this.mContext = context;
        this.mTitle = title;
        this.mContent  = content;
        this.mCount = count;
        initView();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DEFAULT_MSG) {
                String content = String.format(mContext.getString(R.string.dialog_yes), mCount);
                mDialogCommit.setText(content);
                mCount --;
                // Example with count 3: the button shows 3 at creation, then 2, 1 and 0 at
                // one-second ticks; the tick that shows 0 drops mCount to -1 and invokes the
                // listener with the root view.
                if (mCount < 0) {
                    mOnClickListener.onClick(mRootView);
                    mHandler.removeCallbacksAndMessages(null);
                } else {
                    sendEmptyMessageDelayed(DEFAULT_MSG, 1000);
                }
            }
        }
    };

    private void initView() {


        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_countdown, null);

        TextView tvTitle = mRootView.findViewById(R.id.dialog_title);
        tvTitle.setText(mTitle);
        TextView tvContent = mRootView.findViewById(R.id.text_content);
        if (mContent == null || mContent.isEmpty()) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(mContent);
        }

        mDialogCommit = mRootView.findViewById(R.id.dialog_commit);
        String content = String.format(mContext.getString(R.string.dialog_yes), mCount--);
        mDialogCommit.setText(content);
        TextView cancelTv = mRootView.findViewById(R.id.dialog_cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.removeCallbacksAndMessages(null);
                dismiss();
            }
        });

        // A tick is scheduled only when the post-decrement count is positive, so a starting count
        // of 1 or less shows its number and never fires on its own.
        if (mCount != 0 && mCount > 0) {
            mHandler.sendEmptyMessageDelayed(DEFAULT_MSG, 1000);
        }
    }

    public void setOnCommitListener(View.OnClickListener clickListener) {
        this.mOnClickListener = clickListener;
        // The listener is also the commit button's click handler, so a manual click invokes it
        // too.
        mDialogCommit.setOnClickListener(clickListener);
    }

    public void bindView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) mContext.getResources().getDimension(R.dimen.x600);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(mRootView);
    }
}
