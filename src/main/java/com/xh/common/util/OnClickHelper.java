/*
 * One static timestamp is shared by every caller in the process, so any two taps anywhere within a
 * second run once; doIt gets no arguments.
 */
package com.xh.common.util;

/**
 * Runs a tap's work once: work handed in less than a second after the last run is dropped.
 */
public class OnClickHelper {
    private static final long MIN_DELAY = 1000;
    private static long sLastDoTime;

    public static void setSingleDoListener(SingleDoListener listener) {
        long now = System.currentTimeMillis();
        if (now - sLastDoTime < MIN_DELAY) {
            return;
        }
        sLastDoTime = now;
        listener.doIt();
    }

    public interface SingleDoListener {
        void doIt(Object... objects);
    }
}
