// Stand-in for Play services' OnCompleteListener under its real name.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> extends f.p.b.d.o.f_2<T> {
    void onComplete(Task<T> task);

    @Override
    default void onComplete(f.p.b.d.o.l_2<T> task) {
        onComplete((Task<T>) task);
    }
}
