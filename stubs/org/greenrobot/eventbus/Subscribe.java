// Stand-in for greenrobot @Subscribe.
package org.greenrobot.eventbus;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    /**
     * Lacks the library's sticky and priority attributes.
     */
    ThreadMode threadMode() default ThreadMode.POSTING;
}
