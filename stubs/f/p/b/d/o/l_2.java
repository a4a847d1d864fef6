// Stand-in for Play services' Task: a finished task whose listeners run on the main thread.
package f.p.b.d.o;

import android.app.Activity;
import android.os.*;

public class l_2<T> {
    private final T result;
    private final Exception exception;

    protected l_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean p() {
        return exception == null;
    }

    public T l() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public Exception k() {
        return exception;
    }

    public l_2<T> b(Activity activity, f_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
