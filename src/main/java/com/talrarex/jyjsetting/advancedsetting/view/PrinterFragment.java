/*
 * Shows the device's print services with enable switches and uninstall buttons, plus a list of
 * printers found by discovery, switching panels between no services, all services off, scanning,
 * no printer and printer list. The presenter pushes results back through updatePrintServiceRv and
 * updatePrintDeviceRv, which both decide panel visibility and end in updatePrintDevice. A settings
 * observer and a package monitor report changes through mHandler and trigger a service refresh.
 * They are registered in onResume and unregistered in onPause. A 120 second timer on mDelayHandler
 * ends a scan that found nothing by showing the no-device panel.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.LoaderManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.print.PrinterInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.adapter.PrintDeviceAdapter;
import com.talrarex.jyjsetting.advancedsetting.adapter.PrintServiceAdapter;
import com.talrarex.jyjsetting.advancedsetting.common.contentobserver.BaseSettingsContentObserver;
import com.talrarex.jyjsetting.advancedsetting.common.packagemonitor.SettingsPackageMonitor;
import com.talrarex.jyjsetting.advancedsetting.common.print.PrintApi;
import com.talrarex.jyjsetting.advancedsetting.common.print.PrintServiceInfo;
import com.talrarex.jyjsetting.advancedsetting.common.print.controller.PrintJobsController;
import com.talrarex.jyjsetting.advancedsetting.common.print.utils.PrintSettingsUtils;
import com.talrarex.jyjsetting.advancedsetting.contract.PrinterContract;
import com.talrarex.jyjsetting.advancedsetting.presenter.PrinterPresenter;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.utils.AppsUtils;
import com.talrarex.jyjsetting.common.utils.LogUtils;

import java.util.List;

public class PrinterFragment extends BaseFragment<PrinterPresenter> implements PrinterContract
    .IPrinterView {
  private static final String TAG = "PrinterFragment";
  @BindView(R.id.advance_printer_tips_ll)
  LinearLayout advancePrinterTipsLl;
  Unbinder unbinder;
  @BindView(R.id.sub_title_tv)
  TextView subTitleTv;
  @BindView(R.id.printer_service_rv)
  RecyclerView printerServiceRv;
  @BindView(R.id.printer_device_rl)
  RelativeLayout printerDeviceRl;
  @BindView(R.id.printer_device_rv)
  RecyclerView printerDeviceRv;
  @BindView(R.id.printer_service_closed_ll)
  RelativeLayout printerServiceClosedLl;
  @BindView(R.id.printer_service_ll)
  LinearLayout printerServiceLl;
  @BindView(R.id.printer_no_device_rl)
  RelativeLayout printerNoDeviceRl;
  @BindView(R.id.progress_spin_kit_view)
  SpinKitView progressSpinKitView;
  private Activity mActivity;
  private PrintDeviceAdapter printDeviceAdapter;
  private PrintServiceAdapter printServiceAdapter;
  private static final int UPDATE_PREFERENCE = 1;
  @SuppressLint("HandlerLeak")
  private final Handler mHandler = new Handler() {
    @Override
    public void dispatchMessage(Message msg) {
      LogUtils.d(TAG, "On print services added.");

      mPresenter.updateServicesPreferences();
    }
  };
  @SuppressLint("HandlerLeak")
  private Handler mDelayHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == UPDATE_PREFERENCE) {
        showNoDevice(true);
        showServiceClosed(false);
        showLoadView(false);

        // Drops any duplicate timeout still queued so the no-device state is not applied again.
        removeMessages(UPDATE_PREFERENCE);
      }
    }
  };
  private PrintApi mPrintApi;
  private PrintJobsController mPrintJobsController;
  /**
   * Built on mHandler, so the observer's changes arrive on the main thread. A change refreshes
   * both the service list and the device panels.
   */
  private BaseSettingsContentObserver mSettingsContentObserver = new BaseSettingsContentObserver(
      this.mHandler) {
    @Override
    public void onChange(boolean selfChange, Uri uri) {
      LogUtils.d(TAG, "On BaseSettingsContentObserver changed.");

      mPresenter.updateServicesPreferences();
      updatePrintDevice();
    }
  };
  private SettingsPackageMonitor mSettingsPackageMonitor;

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.setting_advance_printer_layout, container, false);
    // 绑定注解框架
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // The presenter's model is set up before the superclass call, so anything that call triggers
    // finds it ready.
    mPresenter.initModel();
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public PrinterPresenter setPresenter() {
    return new PrinterPresenter<>(this);
  }

  /**
   * 初始化控制器
   */
  @Override
  public void init() {

    subTitleTv.setText(R.string.advance_printer_title);

    mActivity = getActivity();
    // PrintApi must exist before PrintJobsController, which takes it in its constructor.
    mPrintApi = new PrintApi(mActivity);
    // Uses the same handler as the content observer, so package changes also end in
    // updateServicesPreferences.
    mSettingsPackageMonitor = new SettingsPackageMonitor(this.mHandler);
    mPrintJobsController = new PrintJobsController(mActivity, mPrintApi);

    //添加Android本地打印服务自带的打印机
    LoaderManager lm = mActivity.getLoaderManager();
    // Ids are scoped to the activity's LoaderManager; id 1 is PrinterPresenter's printer loader.
    lm.initLoader(0, null, mPrintJobsController);

    printerDeviceRv.setLayoutManager(new LinearLayoutManager(mContext));
    printDeviceAdapter = new PrintDeviceAdapter(mContext);
    printerDeviceRv.setAdapter(printDeviceAdapter);

    printServiceAdapter = new PrintServiceAdapter(mContext);
    printerServiceRv.setLayoutManager(new LinearLayoutManager(mContext));
    printerServiceRv.setAdapter(printServiceAdapter);
    // Toggling a switch first asks the presenter to enable or disable that service. It then
    // rereads whether the service exists through PrintSettingsUtils to set the item's flag, and
    // finally recomputes the device panels from the new on/off state.
    printServiceAdapter.setOnCheckedChangeListener(
        (buttonView, datas, position, isChecked) -> {
          mPresenter
              .setServiceEnable(datas.get(position).getComponentName(), isChecked);

          datas.get(position)
              .setServiceEnabled(
                  PrintSettingsUtils.checkPrintServiceExist(
                      datas.get(position).getComponentName(), mContext));
          updatePrintDevice();
        });

    // The delete button uninstalls the package that provides the service.
    printServiceAdapter.setOnDelBtnClickListener(info -> AppsUtils.uninstallApk(mContext,
        info.getPackageName()));

    // Fills the service list once at setup; onResume asks again each time the screen returns.
    mPresenter.updateServicesPreferences();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Registration here is paired with unregistering in onPause, so callbacks arrive only while
    // the fragment is resumed.
    mSettingsPackageMonitor.register(mActivity);
    mSettingsContentObserver.register(mActivity.getContentResolver());

    mPresenter.updateServicesPreferences();
    setHasOptionsMenu(true);
  }

  /**
   * 更新设备ListView状态
   */
  @Override
  public void updatePrintDevice() {
    // With every service off, discovery is stopped and the timeout cancelled, so the no-device
    // panel cannot appear over the services-off panel.
    if (printServiceAdapter.isAllClosed()) {
      mPresenter.disable();
      showLoadView(false);
      showServiceClosed(true);
      showDeviceRv(false);
      mDelayHandler.removeMessages(UPDATE_PREFERENCE);
    } else {
      mPresenter.enable();
      showLoadView(true);
      showServiceClosed(false);
      showNoDevice(false);
      // 这里延时停止扫描
      mDelayHandler.removeMessages(UPDATE_PREFERENCE);
      // 120 * 1000 gives 120000 ms. Removing first keeps a single pending timeout, so each call
      // restarts the two minute window instead of adding another.
      mDelayHandler.sendEmptyMessageDelayed(UPDATE_PREFERENCE, 120 * 1000);
    }

  }

  @Override
  public void updatePrintServiceRv(List<PrintServiceInfo> services) {
    if (services == null || services.isEmpty()) {
      // With no services only the tips panel shows; the device panels are left as they were.
      showServiceEmpty(true);
    } else {
      showServiceEmpty(false);
      printServiceAdapter.setDatas(services);
      // The adapter is given the new data before isAllClosed is read, so the check uses the fresh
      // list.
      showServiceClosed(printServiceAdapter.isAllClosed());
      // 更新设备列表
      updatePrintDevice();
    }
  }

  @Override
  public void updatePrintDeviceRv(List<PrinterInfo> printers) {
    if (printers == null || printers.isEmpty()) {
      showNoDevice(true);
      showDeviceRv(false);
    } else {
      showNoDevice(false);
      showDeviceRv(true);
      //找到后可关掉，不过当用户到无设备界面时会重新再开
      mPresenter.disable();
      printDeviceAdapter.setDatas(printers);
    }
    // Either outcome ends the scan, so the spinner and the pending timeout are cleared for both
    // empty and filled results.
    showLoadView(false);
    mDelayHandler.removeMessages(UPDATE_PREFERENCE);
  }

  /**
   * 显示无打印服务界面
   */
  private void showServiceEmpty(boolean show) {
    // show true makes the tips visible and hides the service list and the device area; false does
    // the reverse.
    advancePrinterTipsLl.setVisibility(show ? View.VISIBLE : View.GONE);
    printerServiceLl.setVisibility(show ? View.GONE : View.VISIBLE);
    printerDeviceRl.setVisibility(!show ? View.VISIBLE : View.GONE);
  }

  /**
   * 无设备提示
   */
  private void showNoDevice(boolean show) {
    // The bound field is null after unbind, for example when a late timeout or callback runs after
    // onDestroyView, so the visibility change is skipped then; the three helpers below guard the
    // same way.
    if (printerNoDeviceRl != null) {
      printerNoDeviceRl.setVisibility(
          show ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * 显示列表
   */
  private void showDeviceRv(boolean show) {
    if (printerDeviceRv != null) {
      printerDeviceRv.setVisibility(
          show ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * 服务未启用
   */
  private void showServiceClosed(boolean show) {
    if (printerServiceClosedLl != null) {
      printerServiceClosedLl.setVisibility(
          show ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * 正在扫描
   */
  private void showLoadView(boolean show) {
    if (progressSpinKitView != null) {
      progressSpinKitView.setVisibility(
          show ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    mSettingsPackageMonitor.unregister();
    mSettingsContentObserver.unregister(mActivity.getContentResolver());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields so no views are held after the view is destroyed.
    unbinder.unbind();
  }
}
