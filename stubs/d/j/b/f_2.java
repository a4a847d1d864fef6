// Stand-in for merged androidx helpers: Z = Transformations.switchMap/map, N = setImageTintList.
package d.j.b;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.arch.core.util.Function;
import androidx.lifecycle.*;

public class f_2 {
    @SuppressWarnings("unchecked")
    public static <X, Y> LiveData<Y> Z(LiveData<X> source, Function<X, ?> fn) {
        MutableLiveData<Y> result = new MutableLiveData<>();
        Observer<Y> innerObserver = result::setValue;
        LiveData<Y>[] inner = new LiveData[1];
        source.observeForever(x -> {
            Object mapped = fn.apply(x);
            LiveData<Y> next = mapped instanceof LiveData ? (LiveData<Y>) mapped : null;
            if (next != inner[0]) {
                if (inner[0] != null)
                    inner[0].removeObserver(innerObserver);
                inner[0] = next;
                if (next != null)
                    next.observeForever(innerObserver);
            }
            if (next == null)
                result.setValue((Y) mapped);
        });
        return result;
    }

    public static void N(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }
}
