/*
 * Holds integer codes for input sources. Two negative codes sit outside the source range, two
 * codes name how a source is chosen, and 25 consecutive codes from 0 to 24 identify each physical
 * or tuner input.
 */
package com.talrarex.jyjsetting.advancedsetting.common.constant;

public class SourceListConstant {
    /**
     * The negative values cannot collide with any real source code, because those run from 0
     * upward.
     */
    public static final int SOURCE_REMEMBER = -1;
    public static final int SOURCE_WHITE_BOARD=-2;
    /**
     * Mode values 0 and 1 share their numbers with SOURCE_ATV and SOURCE_DVBC, so a mode and a
     * source code must be kept in separate fields.
     */
    public static final int SOURCE_MODE_SET_BY_USER = 0;
    public static final int SOURCE_MODE_REMEMBER = 1;

    /**
     * Source codes run without gaps from 0 (ATV) to 24 (ISDBT), so a new source added after ISDBT
     * would naturally take 25.
     */
    public static final int SOURCE_ATV=0;
    public static final int SOURCE_DVBC=1;
    public static final int SOURCE_DTMB=2;
    public static final int SOURCE_CVBS1=3;
    public static final int SOURCE_CVBS2=4;
    public static final int SOURCE_CVBS3=5;
    public static final int SOURCE_VGA1=6;
    public static final int SOURCE_VGA2=7;
    public static final int SOURCE_YPBPR1=8;
    public static final int SOURCE_YPBPR2=9;
    public static final int SOURCE_HDMI1=10;
    public static final int SOURCE_HDMI2=11;
    public static final int SOURCE_HDMI3=12;
    public static final int SOURCE_FRONT_HDMI=13;
    public static final int SOURCE_OPS=14;
    public static final int SOURCE_DP=15;
    public static final int SOURCE_MEDIA=16;
    public static final int SOURCE_MEDIA2=17;
    public static final int SOURCE_SCART1=18;
    public static final int SOURCE_SCART2=19;
    public static final int SOURCE_AUTO=20;
    public static final int SOURCE_DVBT=21;
    public static final int SOURCE_ATSC=22;
    public static final int SOURCE_DVBS=23;
    public static final int SOURCE_ISDBT=24;
}
