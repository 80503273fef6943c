/*
 * Builds the print-service list for the settings screen by joining the services the PackageManager
 * resolves for the PrintService interface with the enabled set read through PrintSettingsUtils. A
 * service is toggled by rewriting that enabled set. The built-in print service is left out of the
 * list and ignored by the toggle. Each entry carries the service label, icon, on/off state text,
 * and the settings and add-printers activity names taken from MyPrintServiceInfo.
 */
package com.talrarex.jyjsetting.advancedsetting.model;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.advancedsetting.common.print.MyPrintServiceInfo;
import com.talrarex.jyjsetting.advancedsetting.common.print.PrintServiceInfo;
import com.talrarex.jyjsetting.advancedsetting.common.print.utils.PrintSettingsUtils;
import com.talrarex.jyjsetting.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PrinterDataSourceImpl implements PrinterDataSource {

    private static final String TAG = "PrinterDataSourceImpl";
    private Context mContext;
    /**
     * Passed to MyPrintServiceInfo and to the PrintSettingsUtils calls in setServiceEnable, while
     * list reading uses the application context.
     */
    private Activity mActivity;

    public PrinterDataSourceImpl(Activity activity){
        mContext = SystemApplication.applicationContext;
        mActivity = activity;
    }

    @Override
    public List<PrintServiceInfo> getPrintServiceInfoList() {
        List<PrintServiceInfo> printServiceInfoList = new ArrayList<>();
        // Read once per call, so every entry's enabled flag reflects the same snapshot.
        List<ComponentName> enabledServices = PrintSettingsUtils
                .readEnabledPrintServices(mContext);

        final PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> installedServices = pm.queryIntentServices(
                new Intent(android.printservice.PrintService.SERVICE_INTERFACE),
                PackageManager.GET_SERVICES | PackageManager.GET_META_DATA);

        final int installedServiceCount = installedServices.size();
        LogUtils.d(TAG,"updateServicesPreferences installedServiceCount[" + installedServiceCount + "]");
        for (int i = 0; i < installedServiceCount; i++) {
            PrintServiceInfo printServiceInfo = new PrintServiceInfo();
            ResolveInfo service = installedServices.get(i);

            String title = service.loadLabel(mContext.getPackageManager()).toString();
            LogUtils.d(TAG,"title[" + title + "]");
            printServiceInfo.setTitle(title);
            ComponentName serviceName = new ComponentName(
                    service.serviceInfo.packageName,
                    service.serviceInfo.name);

            // The flattened package/class form is both the skip key below and the string
            // setServiceEnable expects back.
            String key = serviceName.flattenToString();
            LogUtils.d(TAG,"key[" + key + "]");

            // 跳过系统内置打印服务
            if("com.android.bips/com.android.bips.BuiltInPrintService".equals(key)){
                continue;
            }

            printServiceInfo.setComponentName(key);

            // Order is the index in the resolved list counting skipped entries, so orders can have
            // gaps: if the built-in service is at index 0, the first returned entry has order 1.
            int order = i;
            LogUtils.d(TAG,"order[" + order + "]");
            printServiceInfo.setOrder(order);

            boolean serviceEnabled = enabledServices.contains(serviceName);

            LogUtils.d(TAG,"serviceEnabled[" + serviceEnabled + "]");
            printServiceInfo.setServiceEnabled(serviceEnabled);

            // State text is chosen from the same flag, so the on/off label and serviceEnabled
            // always agree.
            if(serviceEnabled){
                printServiceInfo.setState(mContext.getString(R.string.advance_print_feature_state_on));
            }else{
                printServiceInfo.setState(mContext.getString(R.string.advance_print_feature_state_off));
            }

            // Set icon
            Drawable icon = service.loadIcon(pm);
            // A null icon leaves the entry's icon unset rather than failing.
            if (icon != null) {
                printServiceInfo.setIcon(icon);
                LogUtils.d(TAG,"icon["  + icon.toString() +"]");
            }

            //Get info by print service info
            MyPrintServiceInfo myPrintServiceInfo = new MyPrintServiceInfo(service,mActivity);

            // Set class name
            CharSequence applicationLabel = service.loadLabel(mContext.getPackageManager());
            LogUtils.d(TAG,"applicationLabel[" + applicationLabel +"]");
            String settingsClassName = myPrintServiceInfo
                    .getSettingsActivityName();
            LogUtils.d(TAG,"settingsClassName[" + settingsClassName +"]");
            String addPrintersClassName = myPrintServiceInfo
                    .getAddPrintersActivityName();
            LogUtils.d(TAG,"addPrinterClassName[" + addPrintersClassName +"]");

            printServiceInfo.setClass(applicationLabel.toString(),
                    settingsClassName,
                    addPrintersClassName);

            printServiceInfoList.add(printServiceInfo);
        }
        return printServiceInfoList;
    }

    @Override
    public void setServiceEnable(String componentName, boolean serviceEnable) {
        // The argument must be in package/class form: unflattenFromString returns null for a
        // string without a slash, and the next line would then throw NullPointerException.
        ComponentName currentComponentName = ComponentName.unflattenFromString(componentName);

        if("com.android.bips/com.android.bips.BuiltInPrintService".equals(currentComponentName.flattenToString())){
            return;
        }
        // The list is modified locally and written back whole, so the enable and disable branches
        // each replace the stored set.
        List<ComponentName> componentNameList = PrintSettingsUtils.readEnabledPrintServices(mActivity);
        if (serviceEnable) {
            //启用服务
            if (!PrintSettingsUtils.checkPrintServiceExist(currentComponentName,mActivity)) {
                componentNameList.add(currentComponentName);
                PrintSettingsUtils.writeEnabledPrintServices(mActivity, componentNameList);
            } else {
                LogUtils.d(TAG, "onSwitchClicked is exist,don't add");
            }
        } else {
            //停用服务
            if (PrintSettingsUtils.checkPrintServiceExist(currentComponentName,mActivity)) {
                componentNameList.remove(currentComponentName);
                PrintSettingsUtils.writeEnabledPrintServices(mActivity, componentNameList);
            } else {
                LogUtils.d(TAG, "onSwitchClicked is not exist,don't remove");
            }
        }
    }
}
