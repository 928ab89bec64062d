// Stand-in for the Huan cloud SDK's open-progress callback (vendor SDK, not served by any registry).
package tv.huan.cloud.inf;

public interface IProgressListener {
    void progress(int percent);
}
