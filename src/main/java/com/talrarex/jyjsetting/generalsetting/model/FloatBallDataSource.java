/*
 * Abstracts reading and replacing the float ball's hide time and hide type, both kept as strings.
 */
package com.talrarex.jyjsetting.generalsetting.model;

public interface FloatBallDataSource {
    String getHideTimeConfig();

    String getHideTypeConfig();

    void updateHideTimeConfig(String hideTime);

    void updateHideTypeConfig(String hideType);
}
