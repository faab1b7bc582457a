/*
 * Stand-in for android-all's GLImpl, whose natives can't load outside a device; EGL10's constants
 * build one. It is an empty GL.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Unlike android's GLImpl, this implements no GL10 calls.
 */
public class GLImpl implements GL {
}
