// Stand-in for the Huan virtual-app loader's start failure (vendor runtime, not served by any registry).
package tv.huan.plugin.loader;

public class StartAppException extends Exception {
    public StartAppException(String message) {
        super(message);
    }
}
