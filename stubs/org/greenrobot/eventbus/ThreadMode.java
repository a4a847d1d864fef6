// Stand-in for org.greenrobot.eventbus.ThreadMode: where a subscriber method is called.
package org.greenrobot.eventbus;

public enum ThreadMode {
    /** On the thread that posts. */
    POSTING,
    /** On the main thread: at once if posted there, else posted to it. */
    MAIN
}
