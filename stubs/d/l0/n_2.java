// Stand-in for androidx OneTimeWorkRequest (obfuscated name); a = Builder.
package d.l0;

import androidx.work.ListenableWorker;

public class n_2 extends t {
    protected n_2(a builder) {
        super(builder);
    }

    public static class a extends t.a {
        public a(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        public n_2 build() {
            return new n_2(this);
        }
    }
}
