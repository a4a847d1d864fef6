// Stand-in for R8-merged androidx helpers (d.j.b.f_2): Z = Transformations.switchMap/map, N = ImageViewCompat.setImageTintList.
package d.j.b;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class f_2 {
    /**
     * A LiveData following fn(source value): when fn gives a LiveData the result follows that
     * LiveData (switchMap); any other result is the value itself (map). Both are observed for as
     * long as the result lives.
     */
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
