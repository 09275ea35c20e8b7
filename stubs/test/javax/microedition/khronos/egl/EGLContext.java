// Renderer stand-in for tests (see EGL10 beside it): an EGL that reports one GLES 2.0 config, so
// that libGDX's GL check passes; config attributes are left to libGDX's defaults.
package javax.microedition.khronos.egl;

public abstract class EGLContext {

    private static final EGL10 EGL = new EGL10() {
        public EGLDisplay eglGetDisplay(Object nativeDisplay) {
            return new EGLDisplay() {
            };
        }

        public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
            return true;
        }

        public boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count) {
            if (configs != null && size > 0) {
                configs[0] = new EGLConfig() {
                };
            }
            count[0] = 1;
            return true;
        }

        public boolean eglTerminate(EGLDisplay display) {
            return true;
        }

        public EGLContext eglGetCurrentContext() {
            return null;
        }

        public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
            // Always false with value untouched; a real EGL fills it.
            return false;
        }
    };

    public static EGL getEGL() {
        return EGL;
    }
}
