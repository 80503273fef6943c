/*
 * Fills and sorts index data for beans that expose a target string: convert stores a trimmed
 * upper-case copy of the target as the sort key, fillIndexTag derives a one-letter tag from that
 * key, sortSourceDatas runs both and then sorts the list, and getSortedIndexDatas collects the
 * distinct tags of a list already tagged. Each method returns this for chaining and returns early
 * on a null or empty list.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget.indexbar;

import com.talrarex.jyjsetting.systemsetting.common.widget.indexbar.bean.BaseIndexPinyinBean;
import com.talrarex.jyjsetting.systemsetting.common.widget.indexbar.interfaces.IIndexBarDataHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Default data helper of CustomIndexBar. No pinyin conversion: the sort key is the target text in
 * upper case and the index tag is its first letter, "#" for anything that is not A to Z.
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {

    private static final String OTHER_TAG = "#";

    /**
     * 按 "A" 到 "Z" 排序，"#" 放在最后
     */
    private static final Comparator<String> TAG_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            if (OTHER_TAG.equals(lhs)) {
                // "#" sorts after every letter, so ["#", "B", "A"] becomes ["A", "B", "#"].
                return OTHER_TAG.equals(rhs) ? 0 : 1;
            } else if (OTHER_TAG.equals(rhs)) {
                return -1;
            }
            return lhs.compareTo(rhs);
        }
    };

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> list) {
        if (list == null || list.isEmpty()) {
            return this;
        }
        for (BaseIndexPinyinBean bean : list) {
            String target = bean.getTarget();
            // Locale.ENGLISH makes the case mapping independent of the device locale, e.g. "
            // beijing " becomes "BEIJING"; a null target becomes "".
            bean.setBaseIndexPinyin(target == null ? "" : target.trim().toUpperCase(Locale.ENGLISH));
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillIndexTag(List<? extends BaseIndexPinyinBean> list) {
        if (list == null || list.isEmpty()) {
            return this;
        }
        for (BaseIndexPinyinBean bean : list) {
            String pinyin = bean.getBaseIndexPinyin();
            String tag = OTHER_TAG;
            if (pinyin != null && pinyin.length() > 0) {
                char first = pinyin.charAt(0);
                // Only A to Z become a tag; a key starting with a digit or a Chinese character is
                // tagged "#".
                if (first >= 'A' && first <= 'Z') {
                    tag = String.valueOf(first);
                }
            }
            bean.setBaseIndexTag(tag);
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> list, List<String> indexs) {
        if (list == null || list.isEmpty()) {
            if (indexs != null) {
                indexs.clear();
            }
            return this;
        }
        // The bar shows the tags of the list it is given, each once.
        indexs.clear();
        for (BaseIndexPinyinBean bean : list) {
            String tag = bean.getBaseIndexTag();
            if (!indexs.contains(tag)) {
                indexs.add(tag);
            }
        }
        Collections.sort(indexs, TAG_COMPARATOR);
        return this;
    }

    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> list) {
        if (list == null || list.isEmpty()) {
            return this;
        }
        convert(list);
        fillIndexTag(list);
        Collections.sort(list, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean lhs, BaseIndexPinyinBean rhs) {
                int result = TAG_COMPARATOR.compare(lhs.getBaseIndexTag(), rhs.getBaseIndexTag());
                if (result != 0) {
                    return result;
                }
                // Within one tag the keys are compared character by character, so "BEIJING" comes
                // before "BERLIN".
                return lhs.getBaseIndexPinyin().compareTo(rhs.getBaseIndexPinyin());
            }
        });
        return this;
    }
}
