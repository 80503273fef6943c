/*
 * Connects a VolumeModeFragment to the views under a root view: the constructor finds each
 * required view by id, stores it in the fragment's matching field and sends clicks on the back,
 * save and cancel buttons to the fragment's single onViewClicked handler. The clickable views are
 * also kept here so that unbind can later clear the fragment's fields and remove those click
 * listeners.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.widget.HorizontalItemView;

public class VolumeModeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a second unbind call then
   * throws.
   */
  private VolumeModeFragment target;

  /**
   * The clickable views are kept separately from the fragment's fields because unbind must still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View commonBackBtnView;

  private View btnCommonSaveView;

  private View btnCommonCancelView;

  @UiThread
  public VolumeModeFragment_ViewBinding(final VolumeModeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
    target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
    commonBackBtnView = view;
    // The debouncing listener ignores further taps until the current one has been handled. All
    // three buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_common_save, "field 'btnCommonSave' and method 'onViewClicked'");
    target.btnCommonSave = Utils.castView(view, R.id.btn_common_save, "field 'btnCommonSave'", Button.class);
    btnCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_cancel, "field 'btnCommonCancel' and method 'onViewClicked'");
    target.btnCommonCancel = Utils.castView(view, R.id.btn_common_cancel, "field 'btnCommonCancel'", Button.class);
    btnCommonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.volumeItemView = Utils.findRequiredViewAsType(source, R.id.volume_item_view, "field 'volumeItemView'", HorizontalItemView.class);
    target.typeBassSeek = Utils.findRequiredViewAsType(source, R.id.type_bass_seek, "field 'typeBassSeek'", SeekBar.class);
    target.typeTrebleSeek = Utils.findRequiredViewAsType(source, R.id.type_treble_seek, "field 'typeTrebleSeek'", SeekBar.class);
    target.typeBalanceSeek = Utils.findRequiredViewAsType(source, R.id.type_balance_seek, "field 'typeBalanceSeek'", SeekBar.class);
    target.typeBassText = Utils.findRequiredViewAsType(source, R.id.type_bass_text, "field 'typeBassText'", TextView.class);
    target.typeTrebleText = Utils.findRequiredViewAsType(source, R.id.type_treble_text, "field 'typeTrebleText'", TextView.class);
    target.typeBalanceText = Utils.findRequiredViewAsType(source, R.id.type_balance_text, "field 'typeBalanceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a repeated call fails fast
    // with the "already cleared" error instead of nulling the fields twice.
    VolumeModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackBtn = null;
    target.tvCommonTitle = null;
    target.btnCommonSave = null;
    target.btnCommonCancel = null;
    target.volumeItemView = null;
    target.typeBassSeek = null;
    target.typeTrebleSeek = null;
    target.typeBalanceSeek = null;
    target.typeBassText = null;
    target.typeTrebleText = null;
    target.typeBalanceText = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer hold a reference to it.
    commonBackBtnView.setOnClickListener(null);
    commonBackBtnView = null;
    btnCommonSaveView.setOnClickListener(null);
    btnCommonSaveView = null;
    btnCommonCancelView.setOnClickListener(null);
    btnCommonCancelView = null;
  }
}
