// Stand-in for androidx WorkManagerImpl (obfuscated): d = getInstance, b = enqueue.
package d.l0.w;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import d.l0.t;

public class l_2 extends WorkManagerImpl {
    public l_2(Context context) {
        super(context);
    }

    public static l_2 d(Context context) {
        return (l_2) getInstance(context);
    }

    public void b(t request) {
        enqueue(request);
    }
}
