// Stand-in for androidx Transformations: switchMap follows the LiveData the function gives for each value.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public class Transformations {
    @SuppressWarnings("unchecked")
    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, Function<X, LiveData<Y>> fn) {
        MutableLiveData<Y> result = new MutableLiveData<>();
        Observer<Y> innerObserver = result::setValue;
        LiveData<Y>[] inner = new LiveData[1];
        // The source is observed forever here, while androidx observes it only when the result has
        // active observers.
        source.observeForever(x -> {
            LiveData<Y> next = fn.apply(x);
            if (next != inner[0]) {
                if (inner[0] != null)
                    inner[0].removeObserver(innerObserver);
                inner[0] = next;
                if (next != null)
                    next.observeForever(innerObserver);
            }
        });
        return result;
    }
}
