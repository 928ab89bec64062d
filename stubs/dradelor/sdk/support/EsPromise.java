// Stand-in for the ES runtime's JS promise handle (dradelor.sdk.support): what a native module answers a JS call with.
package dradelor.sdk.support;

public interface EsPromise {

    void resolve(Object value);

    void reject(Object error);
}
