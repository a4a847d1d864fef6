package com.vfame.android.data.models;

import java.util.ArrayList;
import java.util.List;

/** Response envelopes: a list, a page of a list, or one object under data. */
public final class Wrappers {
    private Wrappers() {
    }

    public static class Collection<T> {
        /**
         * Starts as an empty list, so data is never null unless something replaces it.
         */
        public List<T> data = new ArrayList<>();
    }

    public static class Paginated<T> extends Collection<T> {
        public int page;
        public int total;
    }

    public static class Single<T> {
        public T data;

        /**
         * Lets the client wrap a value in the same envelope it receives.
         */
        public Single(T data) {
            this.data = data;
        }
    }
}
