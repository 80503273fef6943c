/*
 * Exposes an item's suspension tag and whether that suspension shows.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget.indexbar.interfaces;

public interface ISuspensionInterface {
    String getSuspensionTag();

    boolean isShowSuspension();
}
