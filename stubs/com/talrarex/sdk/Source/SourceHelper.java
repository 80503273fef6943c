// Stand-in for the maker's SDK source helper (com.talrarex.sdk), outside this project.
// The HDMI-out timing code is kept in Settings.System.
package com.talrarex.sdk.Source;

import android.content.Context;
import android.provider.Settings;

public class SourceHelper {

    private static final String KEY_HDMI_OUT_TIMMING_FORMAT = "hdmi_out_timming_format";

    private final Context mContext;

    public SourceHelper(Context context) {
        mContext = context;
    }

    /** 0 AUTO, 2 480P, 3 720P, 6 1080P, 7 4K 30 Hz, 9 4K 60 Hz. */
    public int getHdmiOutTimmingFormat() {
        return Settings.System.getInt(mContext.getContentResolver(), KEY_HDMI_OUT_TIMMING_FORMAT, 0);
    }

    /** Returns 0 when set, -1 when the format is not supported. */
    public int setHdmiOutTimmingFormat(int format) {
        if (format < 0 || format > 9) {
            return -1;
        }
        Settings.System.putInt(mContext.getContentResolver(), KEY_HDMI_OUT_TIMMING_FORMAT, format);
        return 0;
    }
}
