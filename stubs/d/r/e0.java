// Stand-in for androidx ViewModelProvider (obfuscated name): a = get.
package d.r;

import androidx.lifecycle.*;

public class e0 extends ViewModelProvider {
    public e0(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
