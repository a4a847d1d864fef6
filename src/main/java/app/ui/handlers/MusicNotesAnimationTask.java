/*
 * Runnable that starts the clip screen's rotation animation. When the music_notes_enabled resource
 * is true, it also centres the notes renderer in its view and switches it to SHOW. It then updates
 * flags on glView.b while holding the shared lock q.
 */
package app.ui.handlers;

import android.view.animation.AnimationUtils;

import app.views.MusicNotesRenderer;
import com.vfame.android.R;

public final class MusicNotesAnimationTask implements Runnable {
    public final ClipDetailFragment fragment;

    public MusicNotesAnimationTask(ClipDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The task may run after the fragment has been removed; the isAdded check keeps
        // requireContext and getResources from throwing in that case.
        if (fragment.isAdded()) {
            fragment.rotatingView.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.rotate_360));
            if (fragment.getResources().getBoolean(R.bool.music_notes_enabled)) {
                MusicNotesRenderer notes = fragment.musicNotes;
                // The centre uses integer halves, so a 401 by 300 view gives (200, 150).
                int centerX = fragment.notesView.getWidth() / 2;
                int centerY = fragment.notesView.getHeight() / 2;
                notes.centerX = centerX;
                notes.centerY = centerY;
                notes.state = MusicNotesRenderer.State.SHOW;
                // resume the render thread, then wait on the shared lock while it catches up
                f.o.b.a.a.j_2 renderThread = fragment.notesView.glView.b;
                f.o.b.a.a.k_2 lock = f.o.b.a.a.q;
                // All three flags change, and notifyAll fires, while holding the same lock the
                // loop below waits on, so a thread waiting on it sees the flags together.
                synchronized (lock) {
                    renderThread.c = false;
                    renderThread.t = true;
                    renderThread.u = false;
                    lock.notifyAll();
                    // Keeps waiting until b becomes true, i becomes false or u becomes true; each
                    // wake-up rechecks all three.
                    while (!renderThread.b && renderThread.i && !renderThread.u) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag that catching the exception cleared.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
        }
    }
}
