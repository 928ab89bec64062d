// Stand-in for the credit-mall plugin's provider contract (vendor plugin API, not served by any registry).
package tv.huan.plugin.appstore.creditmall.service;

import android.view.View;

import tv.huan.plugin.appstore.creditmall.model.CreditMallParams;

public interface ICreditMallProvider {
    View getCreditMallView(CreditMallParams params);

    void contentTop();
}
