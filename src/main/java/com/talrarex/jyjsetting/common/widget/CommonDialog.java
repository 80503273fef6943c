/*
 * A confirm/cancel dialog built on AlertDialog with the app's Dialog style. The constructor only
 * stores the title and content; onCreate inflates the layout and fills the title. It hides the
 * content view when content is null or empty, wires commit to dismiss and then call the listener
 * given to setOnClickListener, and sizes the window, centred over a dimmed background.
 */
package com.talrarex.jyjsetting.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrarex.jyjsetting.R;

/**
 * description:通用Dialog
 */

public class CommonDialog extends AlertDialog {
    private Context mContext;
    private String mTitle;
    private String mContent;
    private OnClickListener mOnClickListener;

    public CommonDialog(Context context, String title, String content) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.mTitle = title;
        this.mContent  = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {


        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_subject, null);
        setContentView(dialogView);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.dialog_title);
        tvTitle.setText(mTitle);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.text_content);
        if (mContent == null || mContent.isEmpty()) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(mContent);
        }
        // The commit handler dismisses first and then calls mOnClickListener, so a listener must
        // be set before the button can be clicked.
        TextView commitTv = (TextView) dialogView.findViewById(R.id.dialog_commit);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.dialog_cancel);
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnClickListener.onClick(v);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Width and height come from dimension resources, converted to pixels by getDimension and
        // truncated to int.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) mContext.getResources().getDimension(R.dimen.x360);
        lp.height = (int) mContext.getResources().getDimension(R.dimen.y215);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        lp.alpha = 1.0f; // 透明度

        // 设置背景变暗程度 0.5 该值0-1之间
        lp.dimAmount = 0.5f;

        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // This later setType replaces the attached-dialog type set above, so the window is shown
        // as TYPE_SYSTEM_ALERT.
        window
                .setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        // Tapping outside dismisses the dialog without calling the listener, as the cancel button
        // does.
        setCanceledOnTouchOutside(true);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * Callback for the commit button; it receives the clicked view.
     */
    public interface OnClickListener {
        void onClick(View v);
    }
}
