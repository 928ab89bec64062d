// Stand-in for the ES runtime's promise answer builder (dradelor.sdk.support): collects the data, then resolves.
package dradelor.sdk.support;

import dradelor.sdk.support.args.EsMap;

public final class PromiseHolder {

    private final EsPromise promise;
    private final EsMap data = new EsMap();
    private Object single;

    private PromiseHolder(EsPromise promise) {
        this.promise = promise;
    }

    public static PromiseHolder create(EsPromise promise) {
        return new PromiseHolder(promise);
    }

    public PromiseHolder put(String key, Object value) {
        data.pushObject(key, value);
        return this;
    }

    public PromiseHolder singleData(Object value) {
        single = value;
        return this;
    }

    public void sendSuccess() {
        if (promise != null) {
            promise.resolve(single != null ? single : data);
        }
    }
}
