/*
 * Connects MainActivity's views to its fields. The constructor finds each required view by id
 * under the source view, casts it to the field's type and assigns it. It also routes clicks on the
 * four category rows to onViewClicked through a debouncing listener. unbind clears those fields,
 * removes the click listeners and may run only once.
 */
package com.talrarex.jyjsetting.mainsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.widget.SettingItemView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View networkSettingView;
  private View generalSettingView;
  private View advanceSettingView;
  private View systemSettingView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // This uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.network_setting, "field 'networkSetting' and method 'onViewClicked'");
    target.networkSetting = Utils.castView(view, R.id.network_setting, "field 'networkSetting'", SettingItemView.class);
    networkSettingView = view;
    // The debouncing listener filters out rapid repeat clicks before it hands the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.general_setting, "field 'generalSetting' and method 'onViewClicked'");
    target.generalSetting = Utils.castView(view, R.id.general_setting, "field 'generalSetting'", SettingItemView.class);
    generalSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advance_setting, "field 'advanceSetting' and method 'onViewClicked'");
    target.advanceSetting = Utils.castView(view, R.id.advance_setting, "field 'advanceSetting'", SettingItemView.class);
    advanceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_setting, "field 'systemSetting' and method 'onViewClicked'");
    target.systemSetting = Utils.castView(view, R.id.system_setting, "field 'systemSetting'", SettingItemView.class);
    systemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.subItemRv = Utils.findRequiredViewAsType(source, R.id.sub_item_rv, "field 'subItemRv'", RecyclerView.class);
    target.subFrameLayout = Utils.findRequiredViewAsType(source, R.id.sub_frame_layout, "field 'subFrameLayout'", FrameLayout.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before anything else, so a second call fails here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkSetting = null;
    target.generalSetting = null;
    target.advanceSetting = null;
    target.systemSetting = null;
    target.mTitleTv = null;
    target.subItemRv = null;
    target.subFrameLayout = null;
    target.mainLl = null;

    // Removing the listeners drops the references these views hold to the activity through the
    // anonymous click classes.
    networkSettingView.setOnClickListener(null);
    networkSettingView = null;
    generalSettingView.setOnClickListener(null);
    generalSettingView = null;
    advanceSettingView.setOnClickListener(null);
    advanceSettingView = null;
    systemSettingView.setOnClickListener(null);
    systemSettingView = null;
  }
}
