/*
 * Mutable row holder filled one field at a time through setters; each field keeps its Java default
 * (null, 0 or false) until its setter runs. Only the title, the component name, the enabled flag
 * and the package derived from the component name can be read back.
 */
package com.talrarex.jyjsetting.advancedsetting.common.print;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

/**
 * One row of the print service list: an installed print service, keyed by its flattened
 * "package/class" component name.
 */
public class PrintServiceInfo {
    private String title;
    /**
     * Parsed again on every getPackageName call, not cached.
     */
    private String componentName;
    private int order;
    private boolean serviceEnabled;
    private String state;
    private Drawable icon;
    private String label;
    private String settingsActivityName;
    private String addPrintersActivityName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean getServiceEnabled() {
        return serviceEnabled;
    }

    public void setServiceEnabled(boolean serviceEnabled) {
        this.serviceEnabled = serviceEnabled;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * Sets the label and both activity names together; a later call replaces all three, nulls
     * included.
     */
    public void setClass(String label, String settingsActivityName, String addPrintersActivityName) {
        this.label = label;
        this.settingsActivityName = settingsActivityName;
        this.addPrintersActivityName = addPrintersActivityName;
    }

    /**
     * The package part of the component name, e.g. "com.example.print" for
     * "com.example.print/.PrintService".
     */
    public String getPackageName() {
        // componentName must be set before this is called; a string with no '/' parses to null,
        // and that gives a null package.
        ComponentName name = ComponentName.unflattenFromString(componentName);
        return name != null ? name.getPackageName() : null;
    }
}
