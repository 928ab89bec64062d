// Stand-in for the ES runtime's core state (dradelor.sdk.core.internal): the host context and channel,
// set when the host starts the runtime.
package dradelor.sdk.core.internal;

import android.content.Context;

public final class EsCore {

    private static final EsCore INSTANCE = new EsCore();
    private Context context;
    private String channel;

    private EsCore() {
    }

    public static EsCore getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel) {
        this.context = context.getApplicationContext();
        this.channel = channel;
    }

    public Context getContext() {
        return context;
    }

    public String getChannel() {
        return channel;
    }
}
