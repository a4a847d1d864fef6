// Stand-in for androidx WorkerParameters.
package androidx.work;

public class WorkerParameters {
    public final Data inputData;

    public WorkerParameters(Data inputData) {
        this.inputData = inputData;
    }
}
