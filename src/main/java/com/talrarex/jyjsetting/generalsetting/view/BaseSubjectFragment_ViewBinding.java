/*
 * Binds BaseSubjectFragment's view fields and its onViewClicked handler to the views of a layout.
 * The constructor looks up each required view in source, casts it to the field's type and stores
 * it on the fragment. It also routes clicks from the title, the three theme images and the three
 * tile layouts to onViewClicked through DebouncingOnClickListener. Those seven click views are
 * held here so unbind can detach their listeners. unbind also nulls the fragment's fields and may
 * succeed only once.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class BaseSubjectFragment_ViewBinding implements Unbinder {
  private BaseSubjectFragment target;

  /**
   * Held only so unbind can remove the click listeners; the three tile layouts have no field on
   * the fragment.
   */
  private View subTitleTvView;
  private View transparentGlassView;
  private View linearFlatView;
  private View businessView;
  private View llTransparentGlassView;
  private View llLinearFlatView;
  private View llBusinessView;

  @UiThread
  public BaseSubjectFragment_ViewBinding(final BaseSubjectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from source, using the
    // description string to name the field and method in the message.
    view = Utils.findRequiredView(source, R.id.sub_title_tv, "field 'subTitleTv' and method 'onViewClicked'");
    target.subTitleTv = Utils.castView(view, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    subTitleTvView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_type_transparent_glass, "field 'subjectTypeTransparentGlass' and method 'onViewClicked'");
    target.subjectTypeTransparentGlass = Utils.castView(view, R.id.subject_type_transparent_glass, "field 'subjectTypeTransparentGlass'", ImageView.class);
    transparentGlassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons receive only a field; no click listener is attached to them.
    target.subjectTypeTransparentGlassBtn = Utils.findRequiredViewAsType(source, R.id.subject_type_transparent_glass_btn, "field 'subjectTypeTransparentGlassBtn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.subject_type_linear_flat, "field 'subjectTypeLinearFlat' and method 'onViewClicked'");
    target.subjectTypeLinearFlat = Utils.castView(view, R.id.subject_type_linear_flat, "field 'subjectTypeLinearFlat'", ImageView.class);
    linearFlatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectTypeLinearFlatBtn = Utils.findRequiredViewAsType(source, R.id.subject_type_linear_flat_btn, "field 'subjectTypeLinearFlatBtn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.subject_type_business, "field 'subjectTypeBusiness' and method 'onViewClicked'");
    target.subjectTypeBusiness = Utils.castView(view, R.id.subject_type_business, "field 'subjectTypeBusiness'", ImageView.class);
    businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectBusinessFlatBtn = Utils.findRequiredViewAsType(source, R.id.subject_business_flat_btn, "field 'subjectBusinessFlatBtn'", RadioButton.class);
    // The description names only the method because these layouts are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_subject_type_transparent_glass, "method 'onViewClicked'");
    llTransparentGlassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subject_type_linear_flat, "method 'onViewClicked'");
    llLinearFlatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subject_type_business, "method 'onViewClicked'");
    llBusinessView = view;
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
    BaseSubjectFragment target = this.target;
    // A second unbind throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared so it holds no views after its view is destroyed.
    target.subTitleTv = null;
    target.subjectTypeTransparentGlass = null;
    target.subjectTypeTransparentGlassBtn = null;
    target.subjectTypeLinearFlat = null;
    target.subjectTypeLinearFlatBtn = null;
    target.subjectTypeBusiness = null;
    target.subjectBusinessFlatBtn = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the fragment.
    subTitleTvView.setOnClickListener(null);
    subTitleTvView = null;
    transparentGlassView.setOnClickListener(null);
    transparentGlassView = null;
    linearFlatView.setOnClickListener(null);
    linearFlatView = null;
    businessView.setOnClickListener(null);
    businessView = null;
    llTransparentGlassView.setOnClickListener(null);
    llTransparentGlassView = null;
    llLinearFlatView.setOnClickListener(null);
    llLinearFlatView = null;
    llBusinessView.setOnClickListener(null);
    llBusinessView = null;
  }
}
