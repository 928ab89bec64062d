// Stand-in for the ES runtime's native-module contract (dradelor.sdk.support.module).
package dradelor.sdk.support.module;

import android.content.Context;

public interface IEsModule {

    void init(Context context);

    void destroy();
}
