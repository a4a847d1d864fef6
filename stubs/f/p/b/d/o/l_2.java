// Stand-in for Play services' Task: an already finished task (result or exception) whose
// listeners are called on the main thread, as the real one does.
package f.p.b.d.o;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class l_2<T> {
    private final T result;
    private final Exception exception;

    protected l_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** isSuccessful */
    public boolean p() {
        return exception == null;
    }

    /** getResult */
    public T l() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    /** getException */
    public Exception k() {
        return exception;
    }

    /** addOnCompleteListener */
    public l_2<T> b(Activity activity, f_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
