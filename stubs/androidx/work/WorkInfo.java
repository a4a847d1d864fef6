// Stand-in for androidx WorkInfo: the state as getState() or mState.
package androidx.work;

public class WorkInfo {
    public final State mState;

    public WorkInfo(State state) {
        this.mState = state;
    }

    public State getState() {
        return mState;
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
