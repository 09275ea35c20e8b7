// Renderer stand-in for tests: the part of EGL 1.0 that libGDX's AndroidGraphics calls. javax.* is
// loaded outside Robolectric's sandbox, so this copy, ahead of android-all, takes the place of the
// platform's, which needs a display that this machine does not have.
package javax.microedition.khronos.egl;

/**
 * Only six of the platform interface's many methods.
 */
public interface EGL10 extends EGL {

    Object EGL_DEFAULT_DISPLAY = null;

    EGLDisplay eglGetDisplay(Object nativeDisplay);

    boolean eglInitialize(EGLDisplay display, int[] majorMinor);

    boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count);

    boolean eglTerminate(EGLDisplay display);

    EGLContext eglGetCurrentContext();

    boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);
}
