/*
 * Declares steps applied to lists of BaseIndexPinyinBean items; getSortedIndexDatas also takes a
 * list of index strings, and each returns an IIndexBarDataHelper so calls can be chained.
 */
package com.talrarex.jyjsetting.systemsetting.common.widget.indexbar.interfaces;

import com.talrarex.jyjsetting.systemsetting.common.widget.indexbar.bean.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> list);

    IIndexBarDataHelper fillIndexTag(List<? extends BaseIndexPinyinBean> list);

    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> list, List<String> indexs);

    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> list);
}
