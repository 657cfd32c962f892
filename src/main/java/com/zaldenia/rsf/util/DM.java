/*
 * Static logging helpers that all write under one tag. e and ex log at error level, i and ix at
 * info, v at verbose, and f, dx and fx at debug. A null message is passed on as the text null.
 */
package com.zaldenia.rsf.util;

import android.util.Log;

/**
 * Debug log: every message goes to android.util.Log under the tag "RSF". The (Object, String)
 * forms prefix the caller's simple class name.
 */
public class DM {
	public static final String TAG = "RSF";

	/**
	 * Example: an object of class GameMain with "ready" gives "GameMain / ready"; a null object
	 * gives "null / ready".
	 */
	private static String withClassName(Object o, String s) {
		return (o == null ? "null" : o.getClass().getSimpleName()) + " / " + s;
	}

	public static void e(String s) { Log.e(TAG, String.valueOf(s)); }
	public static void i(String s) { Log.i(TAG, String.valueOf(s)); }
	public static void v(String s) { Log.v(TAG, String.valueOf(s)); }
	public static void f(String s) { Log.d(TAG, String.valueOf(s)); }
	public static void dx(String s) { Log.d(TAG, String.valueOf(s)); }
	public static void ex(String s) { Log.e(TAG, String.valueOf(s)); }
	public static void fx(String s) { Log.d(TAG, String.valueOf(s)); }
	public static void ix(String s) { Log.i(TAG, String.valueOf(s)); }

	public static void e(Object o, String s) { e(withClassName(o, s)); }
	public static void ex(Object o, String s) { ex(withClassName(o, s)); }
	public static void fx(Object o, String s) { fx(withClassName(o, s)); }
	public static void ix(Object o, String s) { ix(withClassName(o, s)); }
}
