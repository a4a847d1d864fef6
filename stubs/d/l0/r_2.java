// Stand-in for androidx.work.WorkInfo (obfuscated name). It is also a WorkInfo, so one value serves
// observers of either name: field b here hides WorkInfo.b with the same state as the obfuscated enum a.
package d.l0;

import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.UUID;

public class r_2 extends WorkInfo {
    public final a b;

    public r_2(UUID id, WorkInfo.State state, Data outputData) {
        super(id, state, outputData);
        this.b = a.valueOf(state.name());
    }

    public enum a {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
