/*
 * Names of Android system properties. Keys starting with persist. keep their values across a
 * reboot, while ro. properties are read-only and fixed when the system is built.
 */
package com.talrarex.jyjsetting.common.constant;

/**
 * 属性常量
 *
 */
public class PropertiesConstant {

    public static final String PERSIST_KEY_SOFTAP_LIMIT = "persist.sys.softap.limit";

    /**
     * 禁用嵌入式触屏
     **/
    public static final String TEMP_DISABLE_TOUCH_INDUCTION = "temp.disable.touch.induction";

    /**
     * 接口状态
     */
    public static final String KEY_DISABLETV = "persist.sys.disabletv";
    public static final String PERSIST_ENABLE_HDMI_OUT_SETTING = "persist.enable.hdmi.out.setting";
    public static final String RO_SYS_CODE_VERSION = "ro.sys.code.version";

    /**
     * 硬件唤醒
     **/
    public static final String POWER_HARDWARE_WAKE_UP = "persist.hardware.wakeup";

    /**
     * 版本信息
     **/
    public static final String RO_BUILD_DATE_VER = "ro.build.date.ver";


    /**
     * Customer code and model are ro. properties, so they can be read but not changed at runtime.
     */
    public static final String RO_PRODUCT_CUSTOMER_CODE = "ro.product.customer.code";
    public static final String RO_PRODUCT_CUSTOMER_MODEL = "ro.product.customer.model";

}
