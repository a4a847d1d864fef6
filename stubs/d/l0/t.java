// Stand-in for androidx WorkRequest (obfuscated name); a = Builder.
package d.l0;

import androidx.work.*;

public abstract class t extends WorkRequest {
    protected t(WorkRequest.Builder builder) {
        super(builder);
    }

    public abstract static class a extends WorkRequest.Builder {
        protected a(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        public abstract t build();

        @Override
        public t a() {
            return build();
        }
    }
}
