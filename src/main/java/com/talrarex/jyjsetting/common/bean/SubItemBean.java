package com.talrarex.jyjsetting.common.bean;

import android.support.v4.app.Fragment;

/**
 * The type Sub item bean.
 */
public class SubItemBean {

    /**
     * 是否可用
     */
    private boolean isEnable = true;
    /**
     * 图片资源ID
     */
    private int resId;
    /**
     * Title
     */
    private int titleString;
    /**
     * 是否显示开关
     */
    private boolean isShowCheckBtn;

    private String key;

    /**
     * 开关状态
     */
    private boolean checkStatus;
    /**
     * 是否有新版本
     */
    private boolean isHasNewVersion;

    /**
     * Sub fragment.
     */
    private Fragment subFragment;

    /**
     * Instantiates a new Sub item bean.
     *
     * @param resId       the res id
     * @param titleString the title string
     * @param key         the key
     */
    public SubItemBean(int resId, int titleString, String key) {
        // No check button and no new-version mark; checkStatus stays false and the item stays
        // enabled.
        this.resId = resId;
        this.titleString = titleString;
        this.isShowCheckBtn = false;
        this.key = key;
        this.isHasNewVersion = false;
    }

    /**
     * Instantiates a new Sub item bean.
     *
     * @param resId       the res id
     * @param titleString the title string
     * @param key         the key
     * @param checkStatus the check status
     * @param isEnable    the is enable
     */
    public SubItemBean(int resId, int titleString, String key, boolean checkStatus, boolean isEnable) {
        // The only constructor that shows the check button, with its starting state and enabled
        // flag given by the caller.
        this.resId = resId;
        this.titleString = titleString;
        this.isShowCheckBtn = true;
        this.key = key;
        this.checkStatus = checkStatus;
        this.isHasNewVersion = false;
        this.isEnable = isEnable;
    }

    public SubItemBean(int resId, boolean isHasNewVersion, int titleString, String key) {
        // Like the three-argument constructor, but the new-version mark comes from the caller; the
        // check button stays hidden and the item enabled.
        this.resId = resId;
        this.titleString = titleString;
        this.isShowCheckBtn = false;
        this.key = key;
        this.isHasNewVersion = isHasNewVersion;
    }

    /**
     * Gets res id.
     *
     * @return the res id
     */
    public int getResId() {
        return resId;
    }

    /**
     * Sets res id.
     *
     * @param resId the res id
     */
    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Gets title string.
     *
     * @return the title string
     */
    public int getTitleString() {
        return titleString;
    }

    /**
     * Sets title string.
     *
     * @param titleString the title string
     */
    public void setTitleString(int titleString) {
        this.titleString = titleString;
    }

    /**
     * Is show check btn boolean.
     *
     * @return the boolean
     */
    public boolean isShowCheckBtn() {
        return isShowCheckBtn;
    }

    /**
     * Sets show check btn.
     *
     * @param showCheckBtn the show check btn
     */
    public void setShowCheckBtn(boolean showCheckBtn) {
        isShowCheckBtn = showCheckBtn;
    }

    /**
     * Gets sub fragment.
     *
     * @return the sub fragment
     */
    public Fragment getSubFragment() {
        return subFragment;
    }

    /**
     * Sets sub fragment.
     *
     * @param subFragment the sub fragment
     */
    public void setSubFragment(Fragment subFragment) {
        // Holds the fragment reference as given; equality ignores it.
        this.subFragment = subFragment;
    }

    /**
     * Gets key.
     *
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets key.
     *
     * @param key the key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Is check status boolean.
     *
     * @return the boolean
     */
    public boolean isCheckStatus() {
        return checkStatus;
    }

    /**
     * Sets check status.
     *
     * @param checkStatus the check status
     */
    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Is has new version boolean.
     *
     * @return the boolean
     */
    public boolean isHasNewVersion() {
        return isHasNewVersion;
    }

    /**
     * Sets has new version.
     *
     * @param hasNewVersion the has new version
     */
    public void setHasNewVersion(boolean hasNewVersion) {
        isHasNewVersion = hasNewVersion;
    }

    /**
     * Is enable boolean.
     *
     * @return the boolean
     */
    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Sets enable.
     *
     * @param enable the enable
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SubItemBean that = (SubItemBean) o;
        // Equality looks only at the title resource id, so items with the same title but a
        // different key, icon or fragment are equal, and a HashSet or list lookup treats them as
        // one.
        return that.getTitleString() == this.titleString;
    }

    @Override
    public int hashCode() {
        // Uses the same title id as equals(), so equal items always share a hash code.
        return titleString;
    }
}
