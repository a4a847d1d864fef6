/*
 * Holds one shared instance of an implementation of interface a, reached through DEFAULT_LISTENER.
 */
package app.ui.listeners;

public final class SingletonListenerHolder implements f.p.b.f.a.i.a {
	public static final SingletonListenerHolder DEFAULT_LISTENER = new SingletonListenerHolder();
}
