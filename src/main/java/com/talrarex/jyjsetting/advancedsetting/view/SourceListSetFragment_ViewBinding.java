/*
 * Finds each required view under the root, stores it in the fragment's fields and gives the back,
 * save and cancel buttons debounced click listeners. Those three views are also kept here so
 * unbind can remove their listeners after nulling the fragment's fields. unbind works once; a
 * second call throws.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

/**
 * Binds SourceListSetFragment's views; back, save and cancel all call onViewClicked.
 */
public class SourceListSetFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  private SourceListSetFragment target;

  private View commonBackBtnView;
  private View btnCommonSaveView;
  private View btnCommonCancelView;

  @UiThread
  public SourceListSetFragment_ViewBinding(final SourceListSetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so a layout without it
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView.
    target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
    commonBackBtnView = view;
    // The debouncing listener ignores clicks until its posted re-enable has run on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onViewClicked tells the three buttons apart by id.
        target.onViewClicked(clicked);
      }
    });
    // No listener, so no view reference is kept for it.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_common_save, "field 'btnCommonSave' and method 'onViewClicked'");
    target.btnCommonSave = Utils.castView(view, R.id.btn_common_save, "field 'btnCommonSave'", Button.class);
    btnCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sourceNameEditRv = Utils.findRequiredViewAsType(source, R.id.source_name_edit_rv, "field 'sourceNameEditRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_common_cancel, "field 'btnCommonCancel' and method 'onViewClicked'");
    target.btnCommonCancel = Utils.castView(view, R.id.btn_common_cancel, "field 'btnCommonCancel'", Button.class);
    btnCommonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceListSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackBtn = null;
    target.tvCommonTitle = null;
    target.btnCommonSave = null;
    target.sourceNameEditRv = null;
    target.btnCommonCancel = null;

    // Removing the listeners stops a view that outlives the binding from calling the fragment.
    commonBackBtnView.setOnClickListener(null);
    commonBackBtnView = null;
    btnCommonSaveView.setOnClickListener(null);
    btnCommonSaveView = null;
    btnCommonCancelView.setOnClickListener(null);
    btnCommonCancelView = null;
  }
}
