// Stand-in for androidx WorkRequest: id (mId, a) and work spec; Builder spec is mWorkSpec or b.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.UUID;

public abstract class WorkRequest {
    public final UUID mId;
    public final UUID a;
    public final WorkSpec spec;

    protected WorkRequest(Builder builder) {
        this.mId = UUID.randomUUID();
        this.a = mId;
        this.spec = builder.mWorkSpec;
    }

    public abstract static class Builder {
        public final WorkSpec mWorkSpec;
        public final WorkSpec b;

        protected Builder(Class<? extends ListenableWorker> workerClass) {
            this.mWorkSpec = new WorkSpec(workerClass);
            this.b = mWorkSpec;
        }

        public abstract WorkRequest build();

        public WorkRequest a() {
            return build();
        }
    }
}
