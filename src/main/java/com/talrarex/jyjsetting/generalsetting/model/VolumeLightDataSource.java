/*
 * Abstracts the volume, backlight, auto-backlight, touch-sensing and DCR settings as plain int and
 * boolean getters and setters.
 */
package com.talrarex.jyjsetting.generalsetting.model;

public interface VolumeLightDataSource {
    void setVolume(int value);

    void setBackLight(int value);

    int getCurVolume();

    int getBackLight();

    void setAutoBackLight(boolean enabled);

    boolean getAutoBackLightEnable();

    boolean getTouchSensingEnable();

    void setTouchSensing(boolean enabled);

    boolean getDcrEnable();

    void setDcrEnable(boolean enabled);
}
