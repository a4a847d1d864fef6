// Stand-in for androidx.lifecycle.ViewModelProvider under its obfuscated name d.r.e0: a = get.
package d.r;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class e0 extends ViewModelProvider {
    public e0(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
