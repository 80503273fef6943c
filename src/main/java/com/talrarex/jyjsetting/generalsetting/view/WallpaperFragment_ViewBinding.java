/*
 * Binds a WallpaperFragment's title, grid, buttons and auto-play switch to views found by id under
 * a root view, and sends clicks on the save, cancel and modify buttons to its onViewClicked.
 * unbind reverses this by clearing the fields and removing the listeners.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class WallpaperFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any later unbind call throw.
   */
  private WallpaperFragment target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * fragment's fields are cleared.
   */
  private View btnWallpaperSaveView;

  private View btnWallpaperCancelView;

  private View btnWallpaperModifyView;

  @UiThread
  public WallpaperFragment_ViewBinding(final WallpaperFragment target, View source) {
    this.target = target;

    View view;
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_general_wallpaper_title, "field 'subTitleTv'", TextView.class);
    target.wallpaperRv = Utils.findRequiredViewAsType(source, R.id.wallpaperRv, "field 'wallpaperRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_wallpaper_save, "field 'btnWallpaperSave' and method 'onViewClicked'");
    target.btnWallpaperSave = Utils.castView(view, R.id.btn_wallpaper_save, "field 'btnWallpaperSave'", Button.class);
    btnWallpaperSaveView = view;
    // All three buttons share the fragment's one handler, which switches on the view id; the
    // debouncing wrapper ignores repeat taps until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wallpaper_cancel, "field 'btnWallpaperCancel' and method 'onViewClicked'");
    target.btnWallpaperCancel = Utils.castView(view, R.id.btn_wallpaper_cancel, "field 'btnWallpaperCancel'", Button.class);
    btnWallpaperCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wallpaper_modify, "field 'btnWallpaperModify' and method 'onViewClicked'");
    target.btnWallpaperModify = Utils.castView(view, R.id.btn_wallpaper_modify, "field 'btnWallpaperModify'", Button.class);
    btnWallpaperModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch gets no click binding; its change listener is attached by the fragment in init.
    target.autoPlaySwitchCompat = Utils.findRequiredViewAsType(source, R.id.auto_play_switch_compat, "field 'autoPlaySwitchCompat'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target before the fields means only the first call clears anything.
    WallpaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleTv = null;
    target.wallpaperRv = null;
    target.btnWallpaperSave = null;
    target.btnWallpaperCancel = null;
    target.btnWallpaperModify = null;
    target.autoPlaySwitchCompat = null;

    // Removing these listeners releases the references the anonymous classes hold to the fragment.
    btnWallpaperSaveView.setOnClickListener(null);
    btnWallpaperSaveView = null;
    btnWallpaperCancelView.setOnClickListener(null);
    btnWallpaperCancelView = null;
    btnWallpaperModifyView.setOnClickListener(null);
    btnWallpaperModifyView = null;
  }
}
