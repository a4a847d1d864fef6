// Stand-in for androidx WorkInfo (obfuscated): also a WorkInfo; b is the state as enum a.
package d.l0;

import androidx.work.WorkInfo;

public class r_2 extends WorkInfo {
    public final a b;

    public r_2(WorkInfo.State state) {
        super(state);
        this.b = a.valueOf(state.name());
    }

    public enum a {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
