// Stand-in for androidx WorkSpec: a request's worker class and input data (input and e are its
// real and obfuscated names; whichever the caller set is used).
package androidx.work.impl.model;

import androidx.work.Data;
import androidx.work.ListenableWorker;

public class WorkSpec {
    public final Class<? extends ListenableWorker> workerClass;
    public Data input;
    public Data e;

    public WorkSpec(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public Data inputData() {
        if (e != null) {
            return e;
        }
        return input != null ? input : new Data(java.util.Collections.emptyMap());
    }
}
