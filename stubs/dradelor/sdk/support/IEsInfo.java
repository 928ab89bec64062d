// Stand-in for the ES runtime's module-info contract (dradelor.sdk.support).
package dradelor.sdk.support;

public interface IEsInfo {

    void getEsInfo(EsPromise promise);
}
