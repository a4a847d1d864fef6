// Stand-in for androidx MutableLiveData (obfuscated name): j = postValue, l = setValue.
package d.r;

import androidx.lifecycle.MutableLiveData;

public class t<T> extends MutableLiveData<T> {
    public t() {
    }

    public t(T value) {
        super(value);
    }

    public void j(T value) {
        postValue(value);
    }

    public void l(T value) {
        setValue(value);
    }
}
