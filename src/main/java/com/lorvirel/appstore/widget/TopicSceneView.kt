/*
 * Displays one topic card whose data and index are pushed into a data-binding layout, and reacts
 * to selection by swapping the background color and the selected and unselected views and by
 * animating the card size. The card's first laid-out size is captured in onLayout and used as the
 * size to shrink back to. The enlarged size is fixed at 620 by 190, converted through
 * ScreenUtils.toPx. getData and getPosition return the last values passed to the setters.
 */
package com.lorvirel.appstore.widget

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.lorvirel.appstore.databinding.AbstractTopicItemBinding
import com.lorvirel.appstore.json.model.TopicModel
import com.lorvirel.appstore.utils.ScreenUtils
import com.lorvirel.appstore.utils.ext.getResColor
import com.lorvirel.widget.R

class TopicSceneView : FrameLayout {

    private val binding: AbstractTopicItemBinding

    private var data: TopicModel? = null

    private var position: Int = 0

    //保存初始值大小
    private var defaultWidth = 0

    /**
     * Both default sizes stay 0 until a layout pass measures a nonzero size.
     */
    private var defaultHeight = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot true, so the layout's views live inside this FrameLayout.
        binding = DataBindingUtil.inflate(inflater, com.lanbefen.appstore.R.layout.view_topic, this, true)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun animateSize(enlarge: Boolean) {
        val transition = ChangeBounds()
        transition.duration = 300
        // The transition begins before the params change, so ChangeBounds animates the resize over
        // 300 ms instead of jumping to the new size.
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)
        val params = binding.rootLayout.layoutParams
        if (enlarge) {
            params.width = ScreenUtils.toPx(620)
            params.height = ScreenUtils.toPx(190)
        } else if (defaultWidth != 0 && defaultHeight != 0) {
            params.width = defaultWidth
            params.height = defaultHeight
        }
        binding.rootLayout.layoutParams = params
    }

    fun getData(): TopicModel? {
        return this.data
    }

    fun getPosition(): Int {
        return this.position
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each default is captured once, from the first layout pass that measures it as nonzero;
        // later layouts, including enlarged ones, do not overwrite it.
        if (defaultWidth == 0) {
            defaultWidth = binding.root.measuredWidth
        }
        if (defaultHeight == 0) {
            defaultHeight = binding.root.measuredHeight
        }
    }

    fun setData(data: TopicModel?) {
        this.data = data
        binding.topic = data
        // executePendingBindings applies the change at once instead of on the next frame.
        binding.executePendingBindings()
    }

    fun setPosition(position: Int) {
        this.position = position
        binding.index = position
        binding.executePendingBindings()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            binding.root.setBackgroundColor(context.getResColor(R.color.black_10))
            binding.selectedView.visibility = View.VISIBLE
            binding.unselectedView.visibility = View.GONE
        } else {
            binding.root.setBackgroundColor(context.getResColor(com.lanbefen.appstore.R.color.topic_scale_bg))
            binding.selectedView.visibility = View.GONE
            binding.unselectedView.visibility = View.VISIBLE
        }

        //专题放大动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // animateSize is annotated for KitKat, so the resize runs only on that API level or
            // newer; older devices get only the color and view swap.
            animateSize(selected)
        }
    }
}
