/*
 * Loads the native library Key and calls its init once, when the class is first used; the key
 * getters are native methods in that library.
 */
package com.zentenex.album;

public class JNIKey {
    static {
        System.loadLibrary("Key");
        init();
    }

    public static native boolean init();

    public static native String getFileKey();

    public static native String getKey();
}
