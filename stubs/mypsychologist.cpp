// Stand-in for the app's Qt/C++ side: it reads a new notification back and logs it.
#include <jni.h>

extern "C" JNIEXPORT void JNICALL Java_telvetix_mypsychologist_JavaToCpp_fcmNewNotification(JNIEnv *env, jclass)
{
    jclass app = env->FindClass("telvetix/mypsychologist/AndroidRequisites");
    jclass log = env->FindClass("android/util/Log");
    jmethodID info = env->GetStaticMethodID(log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    const char *names[] = {"fcmNotification", "fcmNotificationData"};
    for (const char *name : names)
    {
        jobject value = env->CallStaticObjectMethod(app, env->GetStaticMethodID(app, name, "()Ljava/lang/String;"));
        if (value)
            env->CallStaticIntMethod(log, info, env->NewStringUTF(name), value);
    }
}
