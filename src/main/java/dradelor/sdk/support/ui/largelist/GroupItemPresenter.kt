/*
 * Presents group items as GroupItemView cells in a Leanback list. applyStyle and the size setters
 * store text size, colours, focus padding and the style map in fields. onCreateViewHolder reads
 * those fields only when it builds a view, so they must be set before views are created, and later
 * changes reach only new views. Binding only sets the item text, and unbinding hides the view's
 * background before reuse.
 */
package dradelor.sdk.support.ui.largelist

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import dradelor.sdk.support.args.EsMap
import dradelor.sdk.support.utils.SizeAdapter

import androidx.leanback.widget.Presenter

internal class GroupItemPresenter : Presenter() {

    /**
     * Stored only when the applied style has a focusBackground key. The mark settings are read
     * from it, so without that key they are not used.
     */
    private var style: EsMap? = null

    /**
     * Defaults are SizeAdapter pixels for 85 by 30. setItemWidth and setItemHeight store their
     * argument as given, with no conversion.
     */
    private var itemWidth = SizeAdapter.getInstance().toPixel(85)
    private var itemHeight = SizeAdapter.getInstance().toPixel(30)

    // 默认文本大小
    private var textSize = SizeAdapter.getInstance().toPixel(15)

    // 默认文本颜色列表
    private var textColor: ColorStateList? = null

    // 焦点背景向外扩展的边距
    private var focusPadding: Rect? = null

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val sa = SizeAdapter.getInstance()
        val context = parent!!.context
        val itemView = GroupItemView(context, itemWidth, itemHeight, textSize, textColor)
        val holder = Holder(itemView)

        val sty = style
        val focusBackground = StyleUtils.getDrawable(sty, "focusBackground")
        if (null != sty && sty.containsKey("mark")) {
            val mark = sty.getMap("mark")
            if (mark.containsKey("color")) {
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse.
                itemView.setMarkColor(Color.parseColor(mark.getString("color")))
            }
            if (mark.containsKey("width")) {
                itemView.setMarkWidth(sa.toPixel(mark.getInt("width")))
            }
            if (mark.containsKey("height")) {
                itemView.setMarkHeight(sa.toPixel(mark.getInt("height")))
            }
            if (mark.containsKey("corner")) {
                itemView.setMarkRounder(sa.toPixel(mark.getInt("corner")))
            }
            if (mark.containsKey("margin")) {
                itemView.setMarkMargin(sa.toPixel(mark.getInt("margin")))
            }
        }
        if (null != focusBackground) {
            itemView.setFocusBackground(focusBackground, focusPadding)
        }
        return holder
    }

    /**
     * The cast holds because onCreateViewHolder only creates Holder instances.
     */
    override fun onUnbindViewHolder(holder: Presenter.ViewHolder?) {
        (holder as Holder).groupView.setBGVisible(false)
    }

    override fun onBindViewHolder(holder: Presenter.ViewHolder?, item: Any?) {
        if(holder is Holder) {
            // Any item that is not a GroupItem fails this cast.
            val item = item as GroupItem
            holder.bindText(item.text)
        }
    }



    fun applyStyle(style: EsMap) {
        val sa = SizeAdapter.getInstance()
        if (style.containsKey("textSize")) {
            textSize = sa.toPixel(style.getInt("textSize"))
        }
        textColor = StyleUtils.getColorStateList(style, "textColor")

        if (style.containsKey("focusBackground")) {
            this.style = style

            val config = style.getMap("focusBackground")
            if (null != config && config.containsKey("padding")) {
                // padding is a two-element array, horizontal then vertical. If toPixel maps [10,
                // 4] to 10 and 4, the result is Rect(-10, -4, 10, 4), and the negative side pushes
                // the focus background out past the left and top edges.
                val horizontal = sa.toPixel(config.getArray("padding").getInt(0))
                val vertical = sa.toPixel(config.getArray("padding").getInt(1))
                focusPadding = Rect(-horizontal, -vertical, horizontal, vertical)
            }
        }
    }

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    fun setItemHeight(height: Int) {
        itemHeight = height
    }


    class Holder(itemView: View) : Presenter.ViewHolder(itemView) {
        fun bindText(text: String?) {
            groupView.setText(text)
        }
        val groupView = itemView as GroupItemView
    }

}
