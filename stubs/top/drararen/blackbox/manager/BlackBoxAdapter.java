// Stand-in for the BlackBox virtual-app engine's host adapter (third-party engine, not served by any registry).
package top.drararen.blackbox.manager;

public class BlackBoxAdapter {
}
