/*
 * Builds display strings for the device's RAM and internal storage, reads the system version
 * property, and switches the system locale through reflection. Both size reports first round the
 * measured total to a nominal capacity. They then format it and divide the available amount by it,
 * so the percentage shown is the available share of that nominal total. The strings come from
 * Formatter and localized resource templates, so a Context is required.
 */
package com.talrarex.jyjsetting.common.utils;

import android.app.ActivityManager;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.talrarex.jyjsetting.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;
import java.util.Locale;

public class CommonUtils {

    /**
     * 获取系统的运行内存数据
     *
     * @param context 环境上下文
     * @return 数据数组
     */
    public static String[] getRunningMemory(Context context) {
        // Slot 0 is the formatted total memory, slot 1 is the formatted available memory,
        // and slot 2 is the usage text.
        String[] sysMemInfoStr = {"", "", ""};
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        //获取内存信息
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryInfo fills memInfo in place; totalMem and availMem are read from it afterwards.
        activityManager.getMemoryInfo(memInfo);

        long totalMem;
        long availMem;

        totalMem = memInfo.totalMem;
        availMem = memInfo.availMem;

        // 将读取到的总内存归整为标称容量
        if (totalMem > 805306368L && totalMem < 1073742000L) {
            totalMem = 1073741824L;
        } else if (totalMem > 1073741824L && totalMem < 1610613000L) {
            totalMem = 1610612736L;
        } else if (totalMem > 1610612736L && totalMem < 2147483648L) {
            totalMem = 2147483648L;
        } else if (totalMem > 2684354560L && totalMem < 3221226000L) {
            totalMem = 3221225472L;
        } else if (totalMem > 3758096384L && totalMem < 4294968000L) {
            totalMem = 4294967296L;
        }

        sysMemInfoStr[0] = Formatter.formatFileSize(context, totalMem);
        sysMemInfoStr[1] = Formatter.formatFileSize(context, availMem);
        BigDecimal bigDecimalTotal = BigDecimal.valueOf(availMem);
        BigDecimal bigDecimalUsed = BigDecimal.valueOf(totalMem);

        // Divides available memory by the rounded total. MathContext(2) keeps two significant
        // digits, so 512 MiB of 1 GiB gives 0.50, which the percent formatter prints as 50%.
        BigDecimal bigDecimalUsage = bigDecimalTotal.divide(bigDecimalUsed, new MathContext(2));
        String bigDecimalStr = NumberFormat.getPercentInstance().format(bigDecimalUsage);
        sysMemInfoStr[2] = String.format(context.getString(R.string.system_about_ram_info), bigDecimalStr);

        return sysMemInfoStr;
    }


    /**
     * 获取系统存储空间容量
     * @param context 环境上下文
     * @return ROM使用信息
     */
    public static String getRomAvailableSize(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());

        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        long availableSize = blockSize * availableBlocks;

        long totalBlocks = stat.getBlockCountLong();
        long totalSize = blockSize * totalBlocks;
        // Only the total is rounded to a nominal size; the available size stays as measured.
        totalSize = getRomTotalSize(totalSize);

        BigDecimal totalBigDecimal = BigDecimal.valueOf(availableSize);
        BigDecimal usedBigDecimal = BigDecimal.valueOf(totalSize);
        // Example: 5 GiB free of a raw 14.6 GiB gives a total of 16 GiB and 5/16 = 0.3125, which
        // is kept to two digits as 0.31 and printed as 31%.
        BigDecimal bigDecimal = totalBigDecimal.divide(usedBigDecimal, new MathContext(2));
        String remark = NumberFormat.getPercentInstance().format(bigDecimal);
        return String.format(context.getString(R.string.system_about_emmc_info),
                Formatter.formatFileSize(context, availableSize), Formatter.formatFileSize(context, totalSize), remark);
    }

    /**
     * 根据已知的存储公式计算实际存储量
     *
     * @param size 已知的存储量
     * @return 当前存储量
     */
    private static long getRomTotalSize(long size) {
        // Rounds up to the next of 8, 16, 32, 64 or 128 GiB, so 14.6 GiB becomes 16 GiB and
        // exactly 32 GiB stays 32 GiB. Sizes of zero or less, or above 128 GiB, fall through to
        // the 16 GiB default.
        long total = 16L * 1024 * 1024 * 1024;
        if (size > 0 && size <= 1024 * 1024 * 1024 * 8L) {
            total = 1024 * 1024 * 1024 * 8L;
        } else if (size > 1024 * 1024 * 1024 * 8L && size <= 1024 * 1024 * 1024 * 16L) {
            total = 16L * 1024 * 1024 * 1024;
        } else if (size > 1024 * 1024 * 1024 * 16L && size <= 1024 * 1024 * 1024 * 32L) {
            total = 1024 * 1024 * 1024 * 32L;
        } else if (size > 1024 * 1024 * 1024 * 32L && size <= 1024 * 1024 * 1024 * 64L) {
            total = 1024 * 1024 * 1024 * 64L;
        } else if (size > 1024 * 1024 * 1024 * 64L && size <= 1024 * 1024 * 1024 * 128L) {
            total = 1024 * 1024 * 1024 * 128L;
        }
        return total;
    }

    /**
     * 获取系统版本号: the property ro.build.date.ver, or the build's display id when it is unset.
     */
    public static String getSystemVersion() {
        return SystemPropertiesUtil.get("ro.build.date.ver", Build.DISPLAY);
    }

    /**
     * 更新系统语言
     * @param locale 需要设置的locale {@link Locale}
     */
    public static void updateSystemLanguage(Locale locale) {
        // Gets the activity manager service object through the hidden
        // ActivityManagerNative.getDefault and reads its current Configuration. It sets the new
        // locale, pushes the configuration back with updateConfiguration, and then tells
        // BackupManager that the settings provider's data changed. Any failure, such as a missing
        // class or method or a refused call, is printed and swallowed, so the caller gets no sign
        // that the language did not change.
        try {
            Class<?> activityManagerNative = Class.forName("android.app.IActivityManager");
            Class<?> amn = Class.forName("android.app.ActivityManagerNative");
            Method getDefault = amn.getDeclaredMethod("getDefault");
            Object iam = getDefault.invoke(amn);
            Method getConfiguration = activityManagerNative.getDeclaredMethod("getConfiguration");
            Configuration configuration = (Configuration) getConfiguration.invoke(iam);
            configuration.locale = locale;
            Class<?> clazz = Class.forName("android.content.res.Configuration");
            Field userSetLocale = clazz.getField("userSetLocale");
            // userSetLocale is looked up by name and set to true on the configuration before it is
            // sent back.
            userSetLocale.set(configuration, true);
            Method updateConfiguration =
                    activityManagerNative.getDeclaredMethod("updateConfiguration", Configuration.class);
            updateConfiguration.invoke(iam, configuration);
            BackupManager.dataChanged("com.android.providers.settings");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
