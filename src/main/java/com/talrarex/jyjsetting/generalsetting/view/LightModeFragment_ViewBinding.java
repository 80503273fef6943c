/*
 * Connects a LightModeFragment to its inflated layout. The constructor looks up each required view
 * in source and assigns it to a field of the fragment. It also routes the back, save and cancel
 * views to the fragment's onViewClicked through debouncing click listeners. unbind reverses this:
 * it clears the fragment's fields and removes those three listeners. A binding can be unbound
 * once; a second call throws.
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

public class LightModeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private LightModeFragment target;

  /**
   * Keeps the back button so unbind can detach its click listener after the fragment's own field
   * has been nulled.
   */
  private View view2131230838;

  private View view2131230796;

  private View view2131230797;

  @UiThread
  public LightModeFragment_ViewBinding(final LightModeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from source, so a
    // layout lacking this view fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
    target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
    view2131230838 = view;
    // Rapid repeated taps are suppressed, so the fragment's onViewClicked receives the tap once
    // instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_common_save, "field 'btnCommonSave' and method 'onViewClicked'");
    target.btnCommonSave = Utils.castView(view, R.id.btn_common_save, "field 'btnCommonSave'", Button.class);
    // Save and cancel share one click handler on the fragment; each keeps its own field so each
    // listener can be removed separately.
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_cancel, "field 'btnCommonCancel' and method 'onViewClicked'");
    target.btnCommonCancel = Utils.castView(view, R.id.btn_common_cancel, "field 'btnCommonCancel'", Button.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bars, the item view and the value labels are only assigned here; any listeners on
    // them are set by the fragment itself.
    target.typeColorScaleSeek = Utils.findRequiredViewAsType(source, R.id.type_color_scale_seek, "field 'typeColorScaleSeek'", SeekBar.class);
    target.typeContrastSeek = Utils.findRequiredViewAsType(source, R.id.type_contrast_seek, "field 'typeContrastSeek'", SeekBar.class);
    target.typeChromaSeek = Utils.findRequiredViewAsType(source, R.id.type_chroma_seek, "field 'typeChromaSeek'", SeekBar.class);
    target.typeSharpnessSeek = Utils.findRequiredViewAsType(source, R.id.type_sharpness_seek, "field 'typeSharpnessSeek'", SeekBar.class);
    target.lightItemView = Utils.findRequiredViewAsType(source, R.id.light_item_view, "field 'lightItemView'", HorizontalItemView.class);
    target.typeColorScaleText = Utils.findRequiredViewAsType(source, R.id.type_color_scale_text, "field 'typeColorScaleText'", TextView.class);
    target.typeContrastText = Utils.findRequiredViewAsType(source, R.id.type_contrast_text, "field 'typeContrastText'", TextView.class);
    target.typeChromaText = Utils.findRequiredViewAsType(source, R.id.type_chroma_text, "field 'typeChromaText'", TextView.class);
    target.typeSharpnessText = Utils.findRequiredViewAsType(source, R.id.type_sharpness_text, "field 'typeSharpnessText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightModeFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackBtn = null;
    target.tvCommonTitle = null;
    target.btnCommonSave = null;
    target.btnCommonCancel = null;
    target.typeColorScaleSeek = null;
    target.typeContrastSeek = null;
    target.typeChromaSeek = null;
    target.typeSharpnessSeek = null;
    target.lightItemView = null;
    target.typeColorScaleText = null;
    target.typeContrastText = null;
    target.typeChromaText = null;
    target.typeSharpnessText = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
  }
}
