// Stand-in for the credit-mall plugin's scroll callback contract (vendor plugin API, not served by any registry).
package tv.huan.plugin.appstore.creditmall.listener;

public interface OnScrollListener {
    void onScrollToUp();

    void onScrollToDown();
}
