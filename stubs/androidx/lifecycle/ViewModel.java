// Stand-in for androidx.lifecycle.ViewModel: state kept by a ViewModelStore for its owner's lifetime.
package androidx.lifecycle;

public abstract class ViewModel {
    public ViewModel() {
    }

    /** Called when the owning store is cleared (owner finally destroyed). */
    protected void onCleared() {
    }
}
