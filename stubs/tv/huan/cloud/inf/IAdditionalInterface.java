// Stand-in for the Huan cloud SDK's optional extra-interface marker (vendor SDK, not served by any registry).
package tv.huan.cloud.inf;

public interface IAdditionalInterface {
}
