/*
 * Presents group items for the series selector as GroupItemView cells, reusing the large-list
 * view, item type and style helpers. applyStyle always stores the style and always sets
 * focusPadding, falling back to a default when the style gives none. onCreateViewHolder then sizes
 * each view from itemWidth, itemHeight and that padding, and attaches the mark, the focus
 * background and the normal background. Styling and sizes must be set before views are created,
 * since binding only sets the text and unbinding only hides the background.
 */
package dradelor.sdk.support.ui.selectseries.presenters

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import dradelor.sdk.support.args.EsMap

import dradelor.sdk.support.utils.SizeAdapter
import dradelor.sdk.support.ui.largelist.GroupItem
import dradelor.sdk.support.ui.largelist.GroupItemView
import dradelor.sdk.support.ui.largelist.StyleUtils

import androidx.leanback.widget.Presenter

internal class GroupItemPresenter : Presenter() {

    private var style: EsMap? = null

    /**
     * Zero means unset, and onCreateViewHolder then leaves the view's own layout size in place.
     */
    private var itemWidth = 0
    private var itemHeight = 0

    // 默认文本大小
    private var textSize = SizeAdapter.getInstance().toPixel(30)

    // 默认文本颜色列表
    private var textColor: ColorStateList? = null

    // 焦点背景向外扩展的边距
    private var focusPadding: Rect? = null

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val sa = SizeAdapter.getInstance()
        val context = parent!!.context
        val itemView = GroupItemView(context, itemWidth, itemHeight, textSize, textColor)
        val lp = itemView.layoutParams
        if (itemWidth > 0) {
            // The padding Rect spans -h to h, so its width is twice the horizontal padding. With
            // itemWidth 200 and a horizontal padding of 34 pixels, the Rect width is 68 and the
            // view gets 132, which leaves room for the focus background to extend outside it.
            if(null != focusPadding){
                lp.width = itemWidth - focusPadding!!.width()
            } else {
                lp.width = itemWidth
            }
        }
        if (itemHeight > 0) {

            lp.height = itemHeight
        }
        itemView.layoutParams = lp

        val holder = Holder(itemView)

        val focusBackground = StyleUtils.getDrawable(style, "focusBackground")
        var background: Drawable? = null
        // The normal background is read only when the style contains a background key.
        style?.let {
            if(it.containsKey("background")){
                background = StyleUtils.getDrawable(style, "background")
            }
        }
        if (null != style && style!!.containsKey("mark")) {
            val mark = style!!.getMap("mark")
            if (mark.containsKey("color")) {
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

        if(null != background){
            // The normal background is drawn with the same outward padding as the focus
            // background.
            itemView.setNormalBackground(background, focusPadding)
        }
        return holder
    }

    /**
     * The cast holds because this presenter only creates Holder instances.
     */
    override fun onUnbindViewHolder(holder: Presenter.ViewHolder?) {
        (holder as Holder).groupView.setBGVisible(false)
    }

    override fun onBindViewHolder(holder: Presenter.ViewHolder?, item: Any?) {
        if(holder is Holder) {
            val item = item as GroupItem
            holder.bindText(item.text)
        }
    }


    fun applyStyle(style: EsMap) {
        val sa = SizeAdapter.getInstance()
        // The style is stored unconditionally, so mark and background settings apply even when
        // there is no focusBackground key.
        this.style = style
        if(style.containsKey("textSize")) {
            textSize = sa.toPixel(style.getInt("textSize"))
        }
        textColor = StyleUtils.getColorStateList(style, "textColor")


        if (style.containsKey("focusBackground")) {
            val config = style.getMap("focusBackground")
            if (null != config && config.containsKey("padding")) {
                val horizontal = sa.toPixel(config.getArray("padding").getInt(0))
                val vertical = sa.toPixel(config.getArray("padding").getInt(1))
                focusPadding = Rect(-horizontal, -vertical, horizontal, vertical)
            } else {
                val horizontal = sa.toPixel(34)
                val vertical = sa.toPixel(6)
                focusPadding = Rect(-horizontal, -vertical, horizontal, vertical)
            }
        } else {
            val horizontal = sa.toPixel(34)
            val vertical = sa.toPixel(6)
            focusPadding = Rect(-horizontal, -vertical, horizontal, vertical)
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
