/*
 * Holds one shared instance of an implementation of interface b, reached through DEFAULT.
 */
package app.ui.listeners;

import f.k.a.b;

public final class DefaultCallbackHolder implements b {
	public static final DefaultCallbackHolder DEFAULT = new DefaultCallbackHolder();
}
