/*
 * Single shared Kotlin one-argument function that receives an upload's Boolean result and logs it.
 */
package tv.huan.cloud.manager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tv.huan.cloud.utils.LogUtils;

final class UploadTopJsonResultLogger extends Lambda implements Function1 {
    public static final UploadTopJsonResultLogger INSTANCE = new UploadTopJsonResultLogger();

    @Override
    public Object invoke(Object obj) {
        // The generic entry unboxes the argument, so anything other than a non-null Boolean
        // throws, and it returns Unit as Kotlin callers expect.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean result) {
        LogUtils.e("saveTopJson :: result = " + result);
    }

    UploadTopJsonResultLogger() {
        super(1);
    }
}
