// Stand-in for the credit-mall plugin's view parameters (vendor plugin API, not served by any registry).
package tv.huan.plugin.appstore.creditmall.model;

import android.view.View;

import tv.huan.plugin.appstore.creditmall.listener.OnScrollListener;

public class CreditMallParams {
    public View tabView;
    public String pointChannel;
    public OnScrollListener onScrollListener;
}
