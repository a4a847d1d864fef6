// Stand-in for androidx WorkSpec: worker class and input.
package androidx.work.impl.model;

import androidx.work.*;

public class WorkSpec {
    public final Class<? extends ListenableWorker> workerClass;
    public Data input;

    public WorkSpec(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public Data inputData() {
        return input != null ? input : new Data(java.util.Collections.emptyMap());
    }
}
