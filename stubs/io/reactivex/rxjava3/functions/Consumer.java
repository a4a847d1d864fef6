// Stand-in for RxJava's Consumer.
package io.reactivex.rxjava3.functions;

public interface Consumer<T> {
    /**
     * Declares no exception, unlike RxJava, whose accept throws Throwable.
     */
    void accept(T t);
}
