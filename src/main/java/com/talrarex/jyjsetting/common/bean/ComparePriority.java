/*
 * Orders items by descending priority: a higher getPriority value sorts first.
 */
package com.talrarex.jyjsetting.common.bean;

import java.util.Comparator;

public class ComparePriority<T extends RunWithPriority> implements Comparator<T> {
    @Override
    public int compare(T t1, T t2) {
        return t2.getPriority() - t1.getPriority();
    }
}
