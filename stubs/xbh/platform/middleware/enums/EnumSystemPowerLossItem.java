// Stand-in for the vendor middleware's after-power-loss enum (xbh.platform.middleware), outside this project.
package xbh.platform.middleware.enums;

/** Callers read ordinal 1 as "standby at power on", so OFF comes second. */
public enum EnumSystemPowerLossItem {
    ON,
    OFF
}
