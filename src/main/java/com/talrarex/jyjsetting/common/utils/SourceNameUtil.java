/*
 * Maps a numeric input-source index to its label. Some labels come from string resources and
 * follow the device locale, while others are fixed literals. Any index without a case falls back
 * to the same resource label that index 16 returns. Index 12 also reads system properties, so its
 * label depends on the board build.
 */
package com.talrarex.jyjsetting.common.utils;

import android.content.Context;
import android.os.SystemProperties;

import com.talrarex.jyjsetting.R;

public class SourceNameUtil {

    public static String getNameByIndex(Context context, int index) {
        // This default is kept whenever no case matches, for example index 99 or -3.
        String sourceName = context.getString(R.string.advance_source_android);
        switch (index) {
            // The two negative indices map to resource labels rather than to a named physical
            // input.
            case -2:
                sourceName = context.getString(R.string.advance_source_source_index);
                break;
            case -1:
                sourceName = context.getString(R.string.advance_source_remember_source_index);
                break;
            case 0:
                sourceName = "ATV";
                break;
            case 20:
                sourceName = "AUTO";
                break;
            case 1:
                sourceName = "DVBC";
                break;
            case 21:
                sourceName = "DVBT";
                break;
            case 22:
                sourceName = "ATSC";
                break;
            case 23:
                sourceName = "DVBS";
                break;
            case 24:
                sourceName = "ISDBT";
                break;
            case 2:
                sourceName = "DTV";
                break;
            case 3:
                sourceName = "AV";
                break;
            case 4:
                sourceName = "CVBS2";
                break;
            case 5:
                sourceName = "CVBS3";
                break;
            case 6:
                sourceName = "VGA";
                break;
            case 7:
                sourceName = "VGA2";
                break;
            case 8:
                sourceName = "YPBPR";
                break;
            case 9:
                sourceName = "YPBPR2";
                break;
            case 10:
                sourceName = "HDMI1";
                break;
            case 11:
                sourceName = "HDMI2";
                break;
            case 12:
                // Index 12 reads TYPE-C only on board type XMH811B with either front property set.
                // getBoolean defaults to false, so a missing property counts as unset and yields
                // HDMI3.
                if ("XMH811B".equals(SystemProperties.get("ro.product.board.type"))
                        && (SystemProperties.getBoolean("ro.jaldeza.FRONT_E",false)
                        ||SystemProperties.getBoolean("ro.jaldeza.FRONT_G",false))) {
                    sourceName = "TYPE-C";
                } else {
                    sourceName = "HDMI3";
                }
                break;
            case 13:
                sourceName = context.getString(R.string.advance_source_front_hdmi_name);
                break;
            case 14:
                sourceName = context.getString(R.string.advance_source_ops);
                break;
            case 15:
                sourceName = "DP";
                break;
            case 16:
                // This is the same string as the default, so index 16 and an unknown index give
                // identical labels.
                sourceName = context.getString(R.string.advance_source_android);
                break;
            case 17:
                sourceName = "MEDIA2";
                break;
            case 18:
                sourceName = "SCART1";
                break;
            case 19:
                sourceName = "SCART2";
                break;
        }
        return sourceName;
    }

}
