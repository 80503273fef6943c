/*
 * Carries one time zone entry for an indexed list: the city name, the GMT offset text and the zone
 * ID, with the city handed to the index helper as the text to sort and tag by.
 */
package com.talrarex.jyjsetting.systemsetting.common.bean;

import com.talrarex.jyjsetting.systemsetting.common.widget.indexbar.bean.BaseIndexPinyinBean;

/**
 * @describe :时区属性，按城市名建立索引
 */

public class TimeZoneBean extends BaseIndexPinyinBean {

    private String city;//城市名
    private String cityZone;//GMT偏移，如 GMT+08:00
    private String olsonId;//时区ID，如 Asia/Shanghai

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityZone() {
        return cityZone;
    }

    public void setCityZone(String cityZone) {
        this.cityZone = cityZone;
    }

    public String getOlsonId() {
        return olsonId;
    }

    public void setOlsonId(String olsonId) {
        this.olsonId = olsonId;
    }

    /**
     * Returning city makes the index tag come from the city's first character; with
     * IndexBarDataHelperImpl a null city becomes "" and is tagged "#".
     */
    @Override
    public String getTarget() {
        return city;
    }
}
