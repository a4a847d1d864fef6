// Stand-in for androidx OneTimeWorkRequest.
package androidx.work;

public class OneTimeWorkRequest extends WorkRequest {
    protected OneTimeWorkRequest(WorkRequest.Builder builder) {
        super(builder);
    }

    public static class Builder extends WorkRequest.Builder {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        public WorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
