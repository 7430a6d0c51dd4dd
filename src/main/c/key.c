/* libKey: the native part of com.zentenex.album.JNIKey, holding the password key and the vault's file key. */
#include <jni.h>

static const char *KEY = "2baad13471b238d8920bba1ea990281c";
static const char *FILE_KEY = "ae3021542c1f2b8b8313d5d12d97b5c6";

JNIEXPORT jboolean JNICALL Java_com_zentenex_album_JNIKey_init(JNIEnv *env, jclass cls) {
    return JNI_TRUE;
}

JNIEXPORT jstring JNICALL Java_com_zentenex_album_JNIKey_getKey(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, KEY);
}

JNIEXPORT jstring JNICALL Java_com_zentenex_album_JNIKey_getFileKey(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, FILE_KEY);
}
