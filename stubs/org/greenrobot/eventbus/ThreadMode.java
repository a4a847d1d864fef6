// Stand-in for greenrobot ThreadMode.
package org.greenrobot.eventbus;

/**
 * Only two of the library's thread modes.
 */
public enum ThreadMode { POSTING, MAIN }
