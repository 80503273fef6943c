/*
 * Binds the fragment's dcrSwitchCompat field to its SwitchCompat in the layout through Butter
 * Knife, after the base class has bound its own views. Unbinding clears this field before the base
 * class clears its own bindings.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class VolumeLightFragment_ViewBinding extends BaseVolumeLightFragment_ViewBinding {
  private VolumeLightFragment target;

  @UiThread
  public VolumeLightFragment_ViewBinding(VolumeLightFragment target, View source) {
    super(target, source);

    this.target = target;

    target.dcrSwitchCompat = Utils.findRequiredViewAsType(source, R.id.general_volume_light_dcr, "field 'dcrSwitchCompat'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    VolumeLightFragment target = this.target;
    // A second unbind call fails here, because the first call has already nulled the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dcrSwitchCompat = null;

    super.unbind();
  }
}
