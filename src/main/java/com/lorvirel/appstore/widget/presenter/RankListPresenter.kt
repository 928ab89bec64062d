/*
 * Binds ranking rows. Each row shows its one-based rank number, either a paid-rank marker or
 * nothing, and either a banner or an icon. It also reacts to focus. The rank is derived from the
 * adapter position at bind time. The top three ranks get gradient-painted digits, and the rest get
 * a plain colour. The focus listener set during bind captures that rank to decide whether the
 * number is recoloured.
 */
package com.lorvirel.appstore.widget.presenter

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.RankAppItemBinding2
import com.lorvirel.appstore.json.model.RankAppModel
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.common.glide.GlideLoader
import com.lorvirel.widget.R

class RankListPresenter(layoutId: Int, clickListener: ItemClickListener?) :
    BindingPresenter(layoutId, null, clickListener) {
    /**
     * onBindViewHolder sets a new focus listener on cardLayout that replaces this one and
     * repeats the shimmer and selection handling done here.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return super.onCreateViewHolder(parent).also {
            // The cast needs the layoutId passed to the constructor to produce
            // RankAppItemBinding2. Any other layout throws here.
            val binding = (it as DataBindingViewHolder).binding as RankAppItemBinding2
            binding.layoutItem.setOnFocusChangeListener { v, hasFocus ->
                binding.includedLayout?.shimmerView?.accessibilityFocus(hasFocus)
                binding.tvDownloadCount.isSelected = hasFocus
            }
        }
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        val binding = holder.binding as RankAppItemBinding2
        val appInfo = item as RankAppModel
        // The zero-based position plus one gives the displayed rank; for example, position 0 shows
        // "1". This value is captured by the focus listener below.
        val position = holder.getBindingAdapterPosition() + 1
        binding.tvName.text = position.toString()

        when (position) {
            // Ranks 1 to 3 paint the digits with a vertical gradient from y=0 to y=24. CLAMP keeps
            // the end colours beyond that range. Each rank uses its own pair of colours.
            1 -> {
                val shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    24f,
                    intArrayOf(
                        getResources().getColor(com.lanbefen.appstore.R.color.color_FFE287),
                        getResources().getColor(com.lanbefen.appstore.R.color.color_FFB700)
                    ),
                    null,
                    Shader.TileMode.CLAMP
                )
                binding.tvName.paint.setShader(shader)
            }

            2 -> {
                val shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    24f,
                    intArrayOf(
                        getResources().getColor(com.lanbefen.appstore.R.color.color_EAEAEA),
                        getResources().getColor(com.lanbefen.appstore.R.color.color_919191)
                    ),
                    null,
                    Shader.TileMode.CLAMP
                )
                binding.tvName.paint.setShader(shader)
            }

            3 -> {
                val shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    24f,
                    intArrayOf(
                        getResources().getColor(com.lanbefen.appstore.R.color.color_F6AF62),
                        getResources().getColor(com.lanbefen.appstore.R.color.color_ED6E2B)
                    ),
                    null,
                    Shader.TileMode.CLAMP
                )
                binding.tvName.paint.setShader(shader)
            }

            else -> {
                // Holders are recycled, so the shader is cleared explicitly. Otherwise a gradient
                // from an earlier top-three bind would stay on this row.
                binding.tvName.paint.shader = null
                binding.tvName.setTextColor(getResources().getColor(com.lanbefen.appstore.R.color.white_50))
            }
        }

        // paid == 0 hides the rank view, and any other value shows it.
        if (appInfo.paid == 0) {
            binding.rank.visibility = View.GONE
        } else {
            binding.rank.visibility = View.VISIBLE
        }

        // With no banner, the icon is loaded and shown. With a banner, the cover replaces the
        // icon. The other view is hidden each time so that a recycled holder never shows both.
        if (appInfo.banner.isNullOrEmpty()) {
            GlideLoader.loadImage(appInfo.icon, binding.iconIv)
            binding.iconIv.visibility = View.VISIBLE
            binding.cover.visibility = View.GONE
        } else {
            GlideLoader.loadImage(appInfo.banner, binding.cover)
            binding.cover.visibility = View.VISIBLE
            binding.iconIv.visibility = View.GONE
        }

        // This replaces the listener set in onCreateViewHolder. On focus, the row scales to 110%
        // over 50 ms and the download count turns white; on loss, the scale and colours return.
        // Only ranks above 3 recolour tvName, because the top three are drawn by their shader,
        // which overrides the text colour.
        binding.layoutItem.setOnFocusChangeListener { view, hasFocus ->
            binding.includedLayout?.shimmerView?.accessibilityFocus(hasFocus)
            binding.tvDownloadCount.isSelected = hasFocus
            if (hasFocus) {
                ViewCompat.animate(view).scaleX(1.1f).scaleY(1.1f).setDuration(50L).start()
                binding.tvDownloadCount.setTextColor(getResources().getColor(R.color.white))
                if (position > 3) binding.tvName.setTextColor(getResources().getColor(R.color.white))
            } else {
                ViewCompat.animate(view).scaleX(1f).scaleY(1f).setDuration(50L).start()
                binding.tvDownloadCount.setTextColor(getResources().getColor(com.lanbefen.appstore.R.color.white_50))
                if (position > 3) binding.tvName.setTextColor(getResources().getColor(com.lanbefen.appstore.R.color.white_50))
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        super.onUnbindViewHolder(viewHolder)
    }
}
