package com.talrarex.jyjsetting.common.utils;

import com.talrarex.jyjsetting.common.bean.ComparePriority;
import com.talrarex.jyjsetting.common.bean.ThreaPool;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 线程池工具类。One worker; tasks waiting for it run by priority, highest first, so every task
 * given to execute must be a RunWithPriority.
 */
public class ThreadUtils {

    @SuppressWarnings("unchecked")
    public static ThreaPool threaPool = new ThreaPool(1, 1, 0L, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<Runnable>(11, new ComparePriority()));
}
