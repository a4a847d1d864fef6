// Stand-in for a GLSurfaceView copy: no EGL; its thread keeps the pause/render handshake on lock q.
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

    @Override
    protected void onDetachedFromWindow() {
        if (b != null) {
            synchronized (q) {
                // Returns without waiting for the thread to end, where GLSurfaceView waits for it
                // to exit.
                b.exit = true;
                q.notifyAll();
            }
        }
        super.onDetachedFromWindow();
    }

    public static class k_2 {
    }

    // GLThread's fields: c requestPaused, t requestRender, u renderComplete, b exited, i paused.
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
                // The renderer gets null for GL and config and never gets onSurfaceChanged, where
                // GLSurfaceView passes its GL and the surface size.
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
