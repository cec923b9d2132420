package com.monitor.core.anr;

/**
 * Stand-in for the ANR watcher's event: a throwable carrying the stuck thread's stack.
 */
public class AnrEvent extends Throwable {
    public AnrEvent(Thread thread) {
        super("Application Not Responding: " + thread.getName());
        setStackTrace(thread.getStackTrace());
    }
}
