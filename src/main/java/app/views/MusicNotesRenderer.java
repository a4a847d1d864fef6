package app.views;

import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Music notes rising from (centerX, centerY) in view pixels while shown; drawn on the GL view's
 * render thread, one frame each time the thread is woken.
 */
public class MusicNotesRenderer implements GLSurfaceView.Renderer {
    public enum State { HIDDEN, SHOW }

    /**
     * Three notes, each rising for 60 frames.
     */
    private static final int NOTES = 3, RISE_FRAMES = 60;

    public volatile int centerX, centerY;
    public volatile State state = State.HIDDEN;
    /**
     * 8 bytes per note: two 4-byte floats, x and y. The buffer is direct and in native order so GL
     * can read it.
     */
    private final FloatBuffer points = ByteBuffer.allocateDirect(NOTES * 8).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private int frame;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // Top-left origin with y pointing down, in view pixels, so centerX and centerY are used as
        // given.
        gl.glOrthof(0, width, height, 0, -1, 1);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        frame++;
        // Each note climbs and drifts sideways, then starts again, a third of a rise after the last.
        for (int i = 0; i < NOTES; i++) {
            // Offsets are 0, 20 and 40 frames; at frame 10 the notes are at t = 10/60, 30/60 and
            // 50/60.
            float t = (frame + i * RISE_FRAMES / NOTES) % RISE_FRAMES / (float) RISE_FRAMES;
            // Note 0 drifts left, note 1 goes straight up and note 2 drifts right, each up to 40
            // px, while rising 200 px.
            points.put(i * 2, centerX + (i - 1) * 40 * t);
            points.put(i * 2 + 1, centerY - 200 * t);
        }
        // Positions advance even when there is no GL to draw with.
        if (gl == null)
            return;
        // Cleared to transparent on every frame, so when hidden the frame shows nothing, not the
        // last notes.
        gl.glClearColor(0, 0, 0, 0);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        // While hidden the notes keep moving, so when shown again they appear mid-rise.
        if (state != State.SHOW)
            return;
        gl.glPointSize(16);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, points);
        gl.glDrawArrays(GL10.GL_POINTS, 0, NOTES);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
}
