// Stand-in for the ES runtime's slot-view manager contract (com.jalrevio.runtime), as the store implements and calls it.
package com.jalrevio.runtime.api.ability.slotview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

public interface IJsSlotViewManager {

    void attachToActivity(Context context, Bundle bundle, AttachStateCallback attachStateCallback);

    View createJSView(Context context, String name, boolean needFocus, JSONObject params);

    void deleteJSView(View view);

    void detachFromActivity(Context context);

    RecyclerViewEventHandler getRecyclerViewEventHandler(View view);

    void onFocusChanged(View view, boolean hasFocus);

    void sendCustomEvent(View rootViewTag, String msgName, Object msgContent);

    void sendEvent(View rootViewTag, String msgName, Object msgContent);

    void setMouseEnable(View view);
}
