// Stand-in for Play Core's Task: a successful task; listeners run on the main thread.
package com.google.android.play.core.tasks;

import android.os.*;

public class Task<ResultT> {
    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public Task<ResultT> addOnSuccessListener(f.p.b.f.a.i.c_2<? super ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(result));
        return this;
    }

    public Task<ResultT> addOnFailureListener(f.p.b.f.a.i.a listener) {
        return this;
    }
}
