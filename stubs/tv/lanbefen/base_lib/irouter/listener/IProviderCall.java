// Stand-in for the plugin router's provider callback (plugin runtime library, not served by any registry).
package tv.lanbefen.base_lib.irouter.listener;

public interface IProviderCall<T> {
    void onEndLoad(T provider);

    void onError(Exception e);
}
