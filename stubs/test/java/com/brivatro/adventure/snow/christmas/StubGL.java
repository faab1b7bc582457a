/*
 * Stand-in for the GPU: a GL20 and a GL10 that hand out fresh ids from glGen* and glCreate*,
 * report shaders compiled and programs linked, give 4096 for glGetIntegerv and "OpenGL ES 2.0"
 * for glGetString, 0 for every other query, and do nothing else.
 */
package com.brivatro.adventure.snow.christmas;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

final class StubGL implements InvocationHandler {
	private int lastId;

	static GL20 gl20() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, new StubGL());
	}

	static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, new StubGL());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		Class<?> type = method.getReturnType();
		if (method.getDeclaringClass() == Object.class)
			return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : "StubGL";
		if (name.equals("glGetString"))
			return "OpenGL ES 2.0";
		if (name.startsWith("glGen") || name.startsWith("glCreate")) {
			if (type == int.class)
				return ++lastId;
			for (int i = 0; i < (Integer) args[0]; i++)
				((IntBuffer) args[1]).put(i, ++lastId);
		} else if (name.startsWith("glGet") && args != null && args.length > 1 && args[args.length - 1] instanceof IntBuffer
				&& args[args.length - 2] instanceof Integer) {
			int pname = (Integer) args[args.length - 2];
			// glGetIntegerv gives 4096 for any parameter, unlike a real driver, which answers per
			// parameter.
			int answer = name.equals("glGetIntegerv") ? 4096 : pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0;
			((IntBuffer) args[args.length - 1]).put(0, answer);
		}
		if (type == int.class)
			return 0;
		if (type == boolean.class)
			return false;
		if (type == float.class)
			return 0f;
		return type == String.class ? "" : null;
	}
}
