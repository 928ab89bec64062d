// Stand-in for the ES runtime's group label item (dradelor.sdk.support.ui.largelist): the label text.
package dradelor.sdk.support.ui.largelist;

public class GroupItem {
    public String text;

    public GroupItem(String text) {
        this.text = text;
    }
}
