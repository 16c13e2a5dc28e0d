/*
 * native-lib: loaded with System.loadLibrary("native-lib"). Nothing calls into it, so it holds no
 * native methods; the library only has to exist and load.
 */
#include <jni.h>
