// Stand-in for androidx.annotation.NonNull (no checking).
package androidx.annotation;

public @interface NonNull {
}
