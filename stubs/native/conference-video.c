/*
 * Stand-in for the native library "conference-video" that SplashActivity loads. Each native
 * method returns the URL of a local stand-in server, read from a setting: the system property
 * named below, else the environment variable of the same name in upper case with '_' for '.'.
 * No address is built in; with neither set, the method returns an empty string.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, property));
    if (value != NULL) {
        return value;
    }
    const char *fromEnv = getenv(variable);
    return (*env)->NewStringUTF(env, fromEnv != NULL ? fromEnv : "");
}

/* URL of the geo lookup, which answers {"city": ...}. */
JNIEXPORT jstring JNICALL
Java_com_android_gallery_activity_SplashActivity_getIP(JNIEnv *env, jobject self) {
    return setting(env, "geo.url", "GEO_URL");
}

/* URL of the remote config. */
JNIEXPORT jstring JNICALL
Java_com_android_gallery_activity_SplashActivity_getNativeKey1(JNIEnv *env, jobject self) {
    return setting(env, "config.url", "CONFIG_URL");
}
