/*
 * Implements ButterKnife's Unbinder for OtaServerSetFragment. The constructor finds each required
 * view in the inflated root, casts it into the matching fragment field, and routes clicks on the
 * back, save and cancel views to onViewClicked through debouncing listeners. unbind reverses all
 * of this. The fragment receives an instance from ButterKnife.bind and must call unbind exactly
 * once.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class OtaServerSetFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so this field also marks whether the bindings have already been cleared.
   */
  private OtaServerSetFragment target;

  /**
   * The clickable views are kept separately so unbind can still detach their listeners after the
   * fragment's own fields have been nulled.
   */
  private View commonBackBtnView; 
  
  private View btnOtaServerSaveView;
  private View btnOtaServerCancelView;

  @UiThread
  public OtaServerSetFragment_ViewBinding(final OtaServerSetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
    target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
    commonBackBtnView = view;
    
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a button calls
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    
    
    // The title has no click handler, so the lookup and the cast happen in one call and no view
    // reference is kept for unbinding.
    target.tvOtaServerTitle = Utils.findRequiredViewAsType(source, R.id.tv_system_ota_server_title, "field 'tvOtaServerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ota_server_save, "field 'btnOtaServerSave' and method 'onViewClicked'");
    target.btnOtaServerSave = Utils.castView(view, R.id.btn_ota_server_save, "field 'btnOtaServerSave'", Button.class);
    btnOtaServerSaveView = view;
    
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    
    
    view = Utils.findRequiredView(source, R.id.btn_ota_server_cancel, "field 'btnOtaServerCancel' and method 'onViewClicked'");
    target.btnOtaServerCancel = Utils.castView(view, R.id.btn_ota_server_cancel, "field 'btnOtaServerCancel'", Button.class);
    btnOtaServerCancelView = view;
    
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    
    
    target.otaServerEt = Utils.findRequiredViewAsType(source, R.id.ota_server_et, "field 'otaServerEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtaServerSetFragment target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackBtn = null;
    target.tvOtaServerTitle = null;
    target.btnOtaServerSave = null;
    target.btnOtaServerCancel = null;
    target.otaServerEt = null;

    // Removing the listener drops the anonymous listener's reference to the fragment held by the
    // view.
    commonBackBtnView.setOnClickListener(null);
    commonBackBtnView = null;
    
    btnOtaServerSaveView.setOnClickListener(null);
    btnOtaServerSaveView = null;
    btnOtaServerCancelView.setOnClickListener(null);
    btnOtaServerCancelView = null;
    }
}
