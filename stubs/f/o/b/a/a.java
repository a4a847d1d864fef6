// Stand-in for a GLSurfaceView copy: its render thread (j_2) keeps the paused / render-requested
// handshake on the shared lock q, so callers that drive it by hand never wait forever. There is no
// EGL surface: a requested frame is handed to the renderer's onDrawFrame with a null GL10.
package f.o.b.a;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class a extends SurfaceView {
    public static final k_2 q = new k_2();
    public j_2 b;

    public a(Context context) {
        super(context);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        b = new j_2(renderer);
        b.start();
    }

    public void onPause() {
        synchronized (q) {
            b.c = true;
            q.notifyAll();
        }
    }

    public void onResume() {
        synchronized (q) {
            b.c = false;
            b.t = true;
            q.notifyAll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (b != null) {
            synchronized (q) {
                b.exit = true;
                q.notifyAll();
            }
        }
        super.onDetachedFromWindow();
    }

    /** The shared lock of all render threads. */
    public static class k_2 {
    }

    /** The render thread. Fields keep GLThread's meaning: c requestPaused, t requestRender,
     *  u renderComplete, b exited, i paused. */
    public static class j_2 extends Thread {
        public boolean c, t, u, b, i;
        boolean exit;
        final GLSurfaceView.Renderer renderer;

        j_2(GLSurfaceView.Renderer renderer) {
            super("GLThread");
            this.renderer = renderer;
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                renderer.onSurfaceCreated(null, null);
                while (true) {
                    synchronized (q) {
                        while (!exit && i == c && (i || !t)) q.wait();
                        if (exit) break;
                        if (i != c) {
                            i = c;
                            q.notifyAll();
                            continue;
                        }
                        t = false;
                    }
                    renderer.onDrawFrame(null);
                    synchronized (q) {
                        u = true;
                        q.notifyAll();
                    }
                }
            } catch (InterruptedException ignored) {
            } finally {
                synchronized (q) {
                    b = true;
                    q.notifyAll();
                }
            }
        }
    }
}
