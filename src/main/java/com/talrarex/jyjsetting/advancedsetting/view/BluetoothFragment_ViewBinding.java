/*
 * Wires a BluetoothFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also attaches click listeners to five buttons, and
 * all of them forward the clicked view to the fragment's onClickView. Those five clickable views
 * are kept here as well, so that unbind can detach their listeners. unbind clears every bound
 * field and listener, and a second call to it throws.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class BluetoothFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that null doubles as the
   * marker that bindings are already cleared.
   */
  private BluetoothFragment target;

  /**
   * These clickable views are held only so unbind can remove their listeners. The ignore and
   * cancel buttons have no field on the fragment, so these references are the only handle to them.
   */
  private View receiveFileView;

  private View saveView;

  private View backView;

  private View ignoreView;

  private View cancelView;

  @UiThread
  public BluetoothFragment_ViewBinding(final BluetoothFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain every id used here.
    target.mRlNotSupport = Utils.findRequiredViewAsType(source, R.id.rl_bluetooth_not_support, "field 'mRlNotSupport'", RelativeLayout.class);
    target.mRlNotOpen = Utils.findRequiredViewAsType(source, R.id.rl_bluetooth_not_open, "field 'mRlNotOpen'", RelativeLayout.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_bluetooth_loading, "field 'mRlLoading'", RelativeLayout.class);
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'mTvLoading'", TextView.class);
    target.mLlList = Utils.findRequiredViewAsType(source, R.id.ll_bluetooth_list, "field 'mLlList'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bluetooth, "field 'mRecyclerView'", RecyclerView.class);
    // For clickable fields the view is fetched untyped first and then cast, because the same view
    // serves both the field and the listener. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_receive_file, "field 'mReceiveFile' and method 'onClickView'");
    target.mReceiveFile = Utils.castView(view, R.id.btn_receive_file, "field 'mReceiveFile'", Button.class);
    receiveFileView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mSettingTitle = Utils.findRequiredViewAsType(source, R.id.ll_setting_title, "field 'mSettingTitle'", LinearLayout.class);
    target.mSettingContent = Utils.findRequiredViewAsType(source, R.id.ll_setting_content, "field 'mSettingContent'", LinearLayout.class);
    target.mTvUseFor = Utils.findRequiredViewAsType(source, R.id.tv_use_for, "field 'mTvUseFor'", TextView.class);
    target.mCbInternetAccess = Utils.findRequiredViewAsType(source, R.id.cb_internet_access, "field 'mCbInternetAccess'", CheckBox.class);
    target.mEtBluetoothName = Utils.findRequiredViewAsType(source, R.id.et_bluetooth_name, "field 'mEtBluetoothName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClickView'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'mIvBack' and method 'onClickView'");
    target.mIvBack = Utils.castView(view, R.id.common_back_btn, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'mTvTitle'", TextView.class);
    // These two buttons are bound for their click only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_ingore, "method 'onClickView'");
    ignoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothFragment target = this.target;
    // target was nulled on the first unbind, so this check makes a second call fail instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.mRlNotSupport = null;
    target.mRlNotOpen = null;
    target.mRlLoading = null;
    target.mTvLoading = null;
    target.mLlList = null;
    target.mTvName = null;
    target.mRecyclerView = null;
    target.mReceiveFile = null;
    target.mSettingTitle = null;
    target.mSettingContent = null;
    target.mTvUseFor = null;
    target.mCbInternetAccess = null;
    target.mEtBluetoothName = null;
    target.mBtnSave = null;
    target.mIvBack = null;
    target.mTvTitle = null;

    // Listeners are removed because each anonymous listener captures the fragment. Otherwise a
    // view kept alive elsewhere would keep the fragment alive and could still call onClickView.
    receiveFileView.setOnClickListener(null);
    receiveFileView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
    ignoreView.setOnClickListener(null);
    ignoreView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
