// Stand-in for the device GPU renderer's GL10: answers every call with defaults and draws nothing.
package com.zaldenia.rsf.host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class StubGL {
	private StubGL() {}

	public static GL10 create() {
		final AtomicInteger next = new AtomicInteger(1);
		InvocationHandler h = new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method m, Object[] a) {
				String n = m.getName();
				if (m.getDeclaringClass() == Object.class) {
					if (n.equals("equals")) return proxy == a[0];
					if (n.equals("hashCode")) return System.identityHashCode(proxy);
					return "StubGL";
				}
				// Texture names count up from 1, so each texture gets its own name; every other
				// call returns zero, false or null.
				if (n.equals("glGenTextures") && a[1] instanceof int[]) {
					int[] t = (int[]) a[1];
					int off = (Integer) a[2];
					for (int i = 0; i < (Integer) a[0]; i++) t[off + i] = next.getAndIncrement();
				}
				Class<?> r = m.getReturnType();
				if (r == boolean.class) return false;
				if (r == int.class) return 0;
				if (r == long.class) return 0L;
				if (r == float.class) return 0f;
				if (r == double.class) return 0d;
				if (r == short.class) return (short) 0;
				if (r == byte.class) return (byte) 0;
				if (r == char.class) return (char) 0;
				return null;
			}
		};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, h);
	}
}
