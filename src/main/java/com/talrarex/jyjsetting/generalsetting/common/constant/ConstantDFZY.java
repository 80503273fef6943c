/*
 * Integer picture presets with LIGHT_ aliases, string keys and mode names for light and volume,
 * and integer sound presets. The string modes and the integer presets are separate sets of values,
 * and nothing here maps one to the other.
 */
package com.talrarex.jyjsetting.generalsetting.common.constant;

public class ConstantDFZY {

    //图像预设
    public static final int EnumDisplayPresetItemNORMAL = 0;     //标准
    public static final int EnumDisplayPresetItemDYNAMIC= 1;     //动态
    public static final int EnumDisplayPresetItemVIVID	= 2;     //生动
    public static final int EnumDisplayPresetItemSOFT	= 3;     //柔和
    public static final int EnumDisplayPresetItemUSER	= 4;     //用户

    /**
     * Each LIGHT_ value equals the preset of the same meaning, so LIGHT_USER and
     * EnumDisplayPresetItemUSER are both 4 and either name matches in a comparison.
     */
    public static final int LIGHT_NORMAL = EnumDisplayPresetItemNORMAL; //标准
    public static final int LIGHT_DYNAMIC = EnumDisplayPresetItemDYNAMIC; //动态
    public static final int LIGHT_VIVID = EnumDisplayPresetItemVIVID;    //生动
    public static final int LIGHT_SOFT = EnumDisplayPresetItemSOFT;      // 柔和
    public static final int LIGHT_USER  = EnumDisplayPresetItemUSER;     //用户

    public static final String KEY_LIGHT_MODE = "KEY_LIGHT_MODE";
    public static final String KEY_VOLUME_MODE = "KEY_VOLUME_MODE";

    public static final String LIGHT_MODE_COLORFUL = "LIGHT_COLORFUL";  //绚丽
    public static final String LIGHT_MODE_BRIGHT = "LIGHT_BRIGHT";  //明亮
    public static final String LIGHT_MODE_STANDARD = "LIGHT_STANDARD"; //标准
    public static final String LIGHT_MODE_CUSTOM = "LIGHT_CUSTOM"; //自定义

    public static final String VOLUME_MODE_CLASSROOM = "VOLUME_CLASSROOM";
    public static final String VOLUME_MODE_MEETING = "VOLUME_MEETING";
    public static final String VOLUME_MODE_STANDARD = "VOLUME_STANDARD";
    public static final String VOLUME_MODE_VIDEO = "VOLUME_VIDEO";
    public static final String VOLUME_MODE_CUSTOM = "VOLUME_CUSTOM";

    //音量预设
    public static final int SOUND_MODE_STANDARD = 0; // 标准
    /**
     * The numbers do not follow declaration order: meeting is 1 and classroom 2, and no sound mode
     * here uses 4, so custom is 5 rather than the next free value.
     */
    public static final int SOUND_MODE_CLASSROOM = 2; // 教室
    public static final int SOUND_MODE_MEETING = 1; // 会议
    public static final int SOUND_MODE_VIDEO = 3; // 视频
    public static final int SOUND_MODE_CUSTOM = 5; // 自定义


}
