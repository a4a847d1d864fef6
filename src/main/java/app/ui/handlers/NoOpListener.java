/*
 * Holds one shared instance of a g_2 implementation that declares no members of its own.
 */
package app.ui.handlers;

public final class NoOpListener implements f.b.a.a.g_2 {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
