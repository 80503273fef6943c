/*
 * Connects CustomBallFragment's annotated fields and click method to the views of its inflated
 * layout. The constructor looks up each view by id, failing if it is missing or of the wrong type,
 * and assigns it to the fragment. The cancel and back buttons both call onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may run only once.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.widget.DragGridView;
import com.talrarex.jyjsetting.common.widget.DragLinearLayout;
import com.talrarex.jyjsetting.common.widget.DragScrollView;

public class CustomBallFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private CustomBallFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View btnCommonCancelView;
  private View commonBackBtnView;

  @UiThread
  public CustomBallFragment_ViewBinding(final CustomBallFragment target, View source) {
    this.target = target;

    View view;
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.btnCommonSave = Utils.findRequiredViewAsType(source, R.id.btn_common_save, "field 'btnCommonSave'", Button.class);
    // The cancel button is looked up once and serves both the btnCommonCancel field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_common_cancel, "field 'btnCommonCancel' and method 'onViewClicked'");
    target.btnCommonCancel = Utils.castView(view, R.id.btn_common_cancel, "field 'btnCommonCancel'", Button.class);
    btnCommonCancelView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has processed
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDllAllParent = Utils.findRequiredViewAsType(source, R.id.dll_all_parent, "field 'mDllAllParent'", DragLinearLayout.class);
    target.mDsvParent = Utils.findRequiredViewAsType(source, R.id.dsv_parent, "field 'mDsvParent'", DragScrollView.class);
    target.mDgvCustomTest = Utils.findRequiredViewAsType(source, R.id.dgv_custom_test, "field 'mDgvCustomTest'", DragGridView.class);
    target.mDgvCustom = Utils.findRequiredViewAsType(source, R.id.dgv_custom, "field 'mDgvCustom'", DragGridView.class);
    target.mDgvApps = Utils.findRequiredViewAsType(source, R.id.dgv_apps, "field 'mDgvApps'", DragGridView.class);
    target.mDgvTools = Utils.findRequiredViewAsType(source, R.id.dgv_tools, "field 'mDgvTools'", DragGridView.class);
    target.mDgvSources = Utils.findRequiredViewAsType(source, R.id.dgv_sources, "field 'mDgvSources'", DragGridView.class);
    // The back button has no field; it is bound only for the click.
    view = Utils.findRequiredView(source, R.id.common_back_btn, "method 'onViewClicked'");
    commonBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBallFragment target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.btnCommonSave = null;
    target.btnCommonCancel = null;
    target.mDllAllParent = null;
    target.mDsvParent = null;
    target.mDgvCustomTest = null;
    target.mDgvCustom = null;
    target.mDgvApps = null;
    target.mDgvTools = null;
    target.mDgvSources = null;

    btnCommonCancelView.setOnClickListener(null);
    btnCommonCancelView = null;
    commonBackBtnView.setOnClickListener(null);
    commonBackBtnView = null;
  }
}
