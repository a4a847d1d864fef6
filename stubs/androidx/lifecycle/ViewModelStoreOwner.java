// Stand-in for androidx.lifecycle.ViewModelStoreOwner: activities and fragments own a ViewModelStore.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
