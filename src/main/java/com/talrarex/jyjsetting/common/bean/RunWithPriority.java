package com.talrarex.jyjsetting.common.bean;

/**
 * A task with a priority for the priority queue of ThreadUtils: higher runs first.
 */
public abstract class RunWithPriority implements Runnable {

    private int priority;

    public RunWithPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
