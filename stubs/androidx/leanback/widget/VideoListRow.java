// Stand-in for VideoListRow of the customised leanback fork the project was built with (not in
// androidx.leanback 1.0.0, no registry serves it): a ListRow type of its own for video rows, so a
// presenter selector can give them their own row presenter.
package androidx.leanback.widget;

public class VideoListRow extends ListRow {
    public VideoListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }
}
