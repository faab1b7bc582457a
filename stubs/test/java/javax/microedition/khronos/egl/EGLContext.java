/*
 * Stand-in for android-all's EGLContext, the device's EGL entry point: Robolectric loads javax.*
 * outside its sandbox, where the real EGL's natives can't load. getEGL() gives an EGL10 that
 * initializes and terminates, and reports one config that fits any request.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
				switch (method.getName()) {
				case "eglChooseConfig":
					((int[]) args[4])[0] = 1;
					return true;
				case "eglInitialize":
				case "eglTerminate":
					return true;
				default:
					Class<?> type = method.getReturnType();
					return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
				}
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
