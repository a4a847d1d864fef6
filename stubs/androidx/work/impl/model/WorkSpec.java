// Stand-in for androidx WorkSpec: worker class and input (input or obfuscated e).
package androidx.work.impl.model;

import androidx.work.*;

public class WorkSpec {
    public final Class<? extends ListenableWorker> workerClass;
    public Data input;
    public Data e;

    public WorkSpec(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public Data inputData() {
        return e != null ? e : input != null ? input : new Data(java.util.Collections.emptyMap());
    }
}
