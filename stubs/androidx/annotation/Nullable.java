// Stand-in for androidx.annotation.Nullable (no checking).
package androidx.annotation;

public @interface Nullable {
}
