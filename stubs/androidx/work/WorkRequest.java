// Stand-in for androidx WorkRequest: id and work spec.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

import java.util.UUID;

public abstract class WorkRequest {
    public final UUID mId;
    public final WorkSpec spec;

    protected WorkRequest(Builder builder) {
        this.mId = UUID.randomUUID();
        // Shares the builder's spec, while the library gives each request its own copy.
        this.spec = builder.mWorkSpec;
    }

    public UUID getId() {
        return mId;
    }

    public abstract static class Builder {
        public final WorkSpec mWorkSpec;

        protected Builder(Class<? extends ListenableWorker> workerClass) {
            this.mWorkSpec = new WorkSpec(workerClass);
        }

        public abstract WorkRequest build();
    }
}
