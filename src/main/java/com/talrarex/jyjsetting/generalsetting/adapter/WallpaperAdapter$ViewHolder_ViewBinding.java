/*
 * Connects WallpaperAdapter.ViewHolder to its row view by looking up the R.id.ShadowImageView
 * child as a ShadowImageView and storing it in the holder's field. unbind clears that field and
 * the stored target, and a second unbind throws IllegalStateException.
 */
package com.talrarex.jyjsetting.generalsetting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.widget.ShadowImageView;

public class WallpaperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WallpaperAdapter.ViewHolder target;

  @UiThread
  public WallpaperAdapter$ViewHolder_ViewBinding(WallpaperAdapter.ViewHolder target, View source) {
    this.target = target;

    target.shadowImageView = Utils.findRequiredViewAsType(source, R.id.ShadowImageView, "field 'shadowImageView'", ShadowImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shadowImageView = null;
  }
}
