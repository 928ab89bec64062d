// Stand-in for SingleListRow of the customised leanback fork the project was built with (not in
// androidx.leanback 1.0.0, no registry serves it): a ListRow type of its own, so a presenter
// selector can give single-item rows their own row presenter.
package androidx.leanback.widget;

public class SingleListRow extends ListRow {
    public SingleListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }
}
