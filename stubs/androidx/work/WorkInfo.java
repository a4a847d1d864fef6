// Stand-in for androidx.work.WorkInfo: a request's state (getState(), mState and b agree) and output.
package androidx.work;

import java.util.UUID;

public class WorkInfo {
    public final UUID id;
    public final State mState;
    public final State b;
    public final Data outputData;

    public WorkInfo(UUID id, State state, Data outputData) {
        this.id = id;
        this.mState = state;
        this.b = state;
        this.outputData = outputData;
    }

    public UUID getId() {
        return id;
    }

    public State getState() {
        return mState;
    }

    public Data getOutputData() {
        return outputData;
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
