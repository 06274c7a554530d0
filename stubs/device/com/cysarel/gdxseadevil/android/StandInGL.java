/*
 * Stand-in for the renderer (there is no GPU here): GL20 and GL10 answered by proxies that draw
 * nothing. Objects get fresh ids, shaders compile and link, framebuffers are complete, strings
 * are empty; every other call returns its type's default.
 */
package com.cysarel.gdxseadevil.android;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInGL {
	private StandInGL() {
	}

	public static GL20 gl20() {
		final AtomicInteger ids = new AtomicInteger();
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
			String name = method.getName();
			if (name.startsWith("glGen") || name.startsWith("glCreate")) {
				if (method.getReturnType() == int.class) {
					return ids.incrementAndGet();
				}
				IntBuffer buffer = (IntBuffer) args[1];
				for (int i = 0; i < (Integer) args[0]; i++) {
					buffer.put(buffer.position() + i, ids.incrementAndGet());
				}
				return null;
			}
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) args[2]).put(((IntBuffer) args[2]).position(), 1);
				return null;
			}
			if (name.equals("glCheckFramebufferStatus")) {
				return GL20.GL_FRAMEBUFFER_COMPLETE;
			}
			return defaultOf(method.getReturnType());
		});
	}

	public static javax.microedition.khronos.opengles.GL10 gl10() {
		Class<?> type = javax.microedition.khronos.opengles.GL10.class;
		return (javax.microedition.khronos.opengles.GL10) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
				(proxy, method, args) -> defaultOf(method.getReturnType()));
	}

	private static Object defaultOf(Class<?> type) {
		if (type == String.class) {
			return "";
		}
		return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
	}
}
