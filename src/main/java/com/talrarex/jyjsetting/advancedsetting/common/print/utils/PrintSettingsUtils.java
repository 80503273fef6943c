/*
 * Turns the stored disabled list into an enabled set and back by comparing it with the print
 * services the package manager resolves at that moment. Reading drops parsed disabled names from
 * the installed ones; writing stores every installed service missing from the given list. So
 * naming an uninstalled service in an enabled list has no effect, and a stale entry for a removed
 * package is dropped on the next write. Both sources are queried again on each call.
 */
package com.talrarex.jyjsetting.advancedsetting.common.print.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.printservice.PrintService;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes which print services are enabled. The framework keeps the list of DISABLED
 * services in Settings.Secure.DISABLED_PRINT_SERVICES (flattened component names separated by
 * ':'); every installed print service not in it is enabled.
 */
public class PrintSettingsUtils {

    private static final char COMPONENT_NAME_SEPARATOR = ':';

    private PrintSettingsUtils() {
    }

    public static List<ComponentName> readEnabledPrintServices(Context context) {
        List<ComponentName> disabledServices = readDisabledPrintServices(context);
        List<ComponentName> enabledServices = new ArrayList<>();
        for (ComponentName service : getInstalledPrintServices(context)) {
            // contains uses ComponentName.equals on package and class, so entry order and
            // duplicates in the setting don't change the result.
            if (!disabledServices.contains(service)) {
                enabledServices.add(service);
            }
        }
        return enabledServices;
    }

    /**
     * Example: installed A and B with services [A]; A is skipped and only B's flattened name is
     * stored, so B becomes disabled.
     */
    public static void writeEnabledPrintServices(Context context, List<ComponentName> services) {
        StringBuilder builder = new StringBuilder();
        for (ComponentName service : getInstalledPrintServices(context)) {
            if (services.contains(service)) {
                continue;
            }
            // The separator goes only between entries, so when nothing is disabled an empty string
            // is written.
            if (builder.length() > 0) {
                builder.append(COMPONENT_NAME_SEPARATOR);
            }
            builder.append(service.flattenToString());
        }
        Settings.Secure.putString(context.getContentResolver(),
                Settings.Secure.DISABLED_PRINT_SERVICES, builder.toString());
    }

    /**
     * Whether the service is installed and enabled.
     */
    public static boolean checkPrintServiceExist(ComponentName componentName, Context context) {
        // An installed but disabled service also gives false.
        return readEnabledPrintServices(context).contains(componentName);
    }

    /**
     * Same as above, for a flattened "package/class" name.
     */
    public static boolean checkPrintServiceExist(String componentName, Context context) {
        // A string with no '/' parses to null, and contains(null) then gives false.
        return checkPrintServiceExist(ComponentName.unflattenFromString(componentName), context);
    }

    private static List<ComponentName> readDisabledPrintServices(Context context) {
        List<ComponentName> services = new ArrayList<>();
        String setting = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DISABLED_PRINT_SERVICES);
        // Null, when never written, and an empty string both mean nothing is disabled.
        if (TextUtils.isEmpty(setting)) {
            return services;
        }
        TextUtils.SimpleStringSplitter splitter =
                new TextUtils.SimpleStringSplitter(COMPONENT_NAME_SEPARATOR);
        splitter.setString(setting);
        while (splitter.hasNext()) {
            ComponentName service = ComponentName.unflattenFromString(splitter.next());
            // Entries that don't parse are skipped and do not stop the whole read.
            if (service != null) {
                services.add(service);
            }
        }
        return services;
    }

    private static List<ComponentName> getInstalledPrintServices(Context context) {
        List<ComponentName> services = new ArrayList<>();
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(
                new Intent(PrintService.SERVICE_INTERFACE), PackageManager.GET_SERVICES);
        for (ResolveInfo resolveInfo : resolveInfos) {
            services.add(new ComponentName(resolveInfo.serviceInfo.packageName,
                    resolveInfo.serviceInfo.name));
        }
        return services;
    }
}
