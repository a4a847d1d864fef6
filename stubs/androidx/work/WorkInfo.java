// Stand-in for androidx WorkInfo: the state as getState(), mState or b.
package androidx.work;

public class WorkInfo {
    public final State mState;
    public final State b;

    public WorkInfo(State state) {
        this.mState = state;
        this.b = state;
    }

    public State getState() {
        return mState;
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
