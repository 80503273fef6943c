// Stand-in for the vendor middleware's picture preset enum (xbh.platform.middleware), outside this project.
package xbh.platform.middleware.enums;

/** Callers switch on the ordinals: 0 NORMAL, 1 DYNAMIC, 2 VIVID, 3 SOFT, 4 USER. */
public enum EnumDisplayPresetItem {
    NORMAL,
    DYNAMIC,
    VIVID,
    SOFT,
    USER
}
