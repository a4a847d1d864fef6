// Stand-in for RxJava's Observable: a source that calls its consumer with each value.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.functions.Consumer;

public abstract class Observable<T> {
    public abstract void subscribe(Consumer<? super T> onNext);
}
