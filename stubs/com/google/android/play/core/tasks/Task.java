// Stand-in for Play Core's Task: a successful task; listeners run on the main thread.
package com.google.android.play.core.tasks;

import android.os.*;

public class Task<ResultT> {
    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<ResultT> addOnFailureListener(f.p.b.f.a.i.a listener) {
        // The failure listener is never called here, while Play Core calls it when the task fails.
        return this;
    }
}
