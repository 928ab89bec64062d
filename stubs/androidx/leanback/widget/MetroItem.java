// Stand-in for MetroItem of the customised leanback fork the project was built with (not in
// androidx.leanback 1.0.0, no registry serves it): a tile placed on a grid by start cell and span.
package androidx.leanback.widget;

public interface MetroItem {
    int getColumnStart();

    int getColumnSpan();

    int getRowStart();

    int getRowSpan();
}
