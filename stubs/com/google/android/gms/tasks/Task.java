// Stand-in for Play services' Task under its real name: the same task as f.p.b.d.o.l_2.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> extends f.p.b.d.o.l_2<T> {
    Task(T result, Exception exception) {
        super(result, exception);
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        b(activity, listener);
        return this;
    }
}
