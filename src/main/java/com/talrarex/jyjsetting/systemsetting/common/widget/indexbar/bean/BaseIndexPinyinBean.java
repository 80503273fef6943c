package com.talrarex.jyjsetting.systemsetting.common.widget.indexbar.bean;

/**
 * Item of a list indexed by CustomIndexBar. getTarget is the text the index is taken from; the
 * data helper fills the sort key (baseIndexPinyin) and the index letter (baseIndexTag).
 */
public abstract class BaseIndexPinyinBean {

    private String baseIndexTag;//所属的索引字母
    private String baseIndexPinyin;//排序用的文字

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    /**
     * 需要建立索引的字段
     */
    public abstract String getTarget();
}
