// Stand-in for androidx ViewModelStore.
package androidx.lifecycle;

import java.util.*;

public class ViewModelStore {
    final Map<String, ViewModel> models = new HashMap<>();

    public final void clear() {
        for (ViewModel model : models.values())
            model.onCleared();
        models.clear();
    }
}
