package com.talrarex.jyjsetting.advancedsetting.common.print;

import android.content.Context;
import android.content.pm.ResolveInfo;

/**
 * The activities a print service declares in its "android.printservice" meta-data
 * (settingsActivity, addPrintersActivity), read through the framework's PrintServiceInfo parser.
 */
public class MyPrintServiceInfo {
    private final String mSettingsActivityName;
    private final String mAddPrintersActivityName;

    public MyPrintServiceInfo(ResolveInfo resolveInfo, Context context) {
        android.printservice.PrintServiceInfo info =
                android.printservice.PrintServiceInfo.create(context, resolveInfo);
        mSettingsActivityName = info.getSettingsActivityName();
        mAddPrintersActivityName = info.getAddPrintersActivityName();
    }

    public String getSettingsActivityName() {
        return mSettingsActivityName;
    }

    public String getAddPrintersActivityName() {
        return mAddPrintersActivityName;
    }
}
