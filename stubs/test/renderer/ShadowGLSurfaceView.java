// Renderer stand-in for tests: no EGL surface. The renderer is kept, and each drawFrame() call
// renders one frame on the calling thread, the first after the surface is created at the view's
// size. libGDX asks for continuous rendering only while it pauses, and then waits for the GL
// thread's frames: from then until onPause() a thread of this view's own renders them.
package renderer;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {

    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0" : null);

    private GLSurfaceView.Renderer renderer;
    private boolean surfaceCreated;
    private volatile Thread glThread;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY && glThread == null) {
            glThread = new Thread(() -> {
                while (glThread == Thread.currentThread()) {
                    drawFrame();
                }
            });
            glThread.start();
        }
    }

    /**
     * Draws nothing, where the platform renders a frame on its GL thread.
     */
    @Implementation
    protected void requestRender() {
    }

    @Implementation
    protected void onPause() throws InterruptedException {
        Thread running = glThread;
        glThread = null;
        if (running != null) {
            running.join();
        }
    }

    @Implementation
    protected void onResume() {
    }

    public void drawFrame() {
        if (!surfaceCreated) {
            surfaceCreated = true;
            renderer.onSurfaceCreated(GL, null);
            renderer.onSurfaceChanged(GL, realView.getWidth(), realView.getHeight());
        }
        renderer.onDrawFrame(GL);
    }
}
