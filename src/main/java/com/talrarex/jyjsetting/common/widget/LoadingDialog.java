/*
 * Shows a modal loading dialog with a spinner and an optional notice line, stretched over the full
 * window with the background dimmed. The notice given to the constructor is applied in onCreate,
 * after the layout is inflated and its views are bound. Back presses and touches outside are
 * ignored, so the dialog closes only when code dismisses it.
 */
package com.talrarex.jyjsetting.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.talrarex.jyjsetting.R;

public class LoadingDialog extends Dialog {
    private static final String TAG = "LoadingDialog";
    private Context mContext;
    @BindView(R.id.spinkLoading)
    SpinKitView spinkLoading;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    private String mNotice;

    /**
     * The notice is only stored here because the text view does not exist until onCreate inflates
     * the layout.
     */
    public LoadingDialog(@NonNull Context context, String notice) {
        super(context, R.style.Dialog);
        mContext = context;
        mNotice = notice;
    }

    @Override
    public void show() {
        // The guard makes repeated show calls harmless while the dialog is already visible.
        if (!isShowing()) {
            final Window window = getWindow();
            final WindowManager.LayoutParams lp = window.getAttributes();
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.alpha = 1.0f;
            // With FLAG_DIM_BEHIND added below, 0.5 darkens whatever lies behind the dialog to
            // half brightness.
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // This second setType replaces the type set earlier, so the window is shown as
            // TYPE_SYSTEM_ALERT.
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            // Together with the empty onBackPressed, this means the dialog can only be closed by
            // code.
            setCanceledOnTouchOutside(false);
            super.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        setContentView(view);
        // Binding fills spinkLoading and tvLoading from the inflated view, and setLoadingText
        // needs them to be set.
        ButterKnife.bind(this, view);
        setLoadingText(mNotice);
    }

    public void setLoadingText(String notice) {
        // Before onCreate has bound the views, the call does nothing, and the constructor's notice
        // is applied later.
        if (tvLoading == null) {
            return;
        }
        // A null or empty notice hides the line completely instead of leaving a blank gap.
        if (TextUtils.isEmpty(notice)) {
            tvLoading.setVisibility(View.GONE);
        } else {
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText(notice);
        }
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }
}
