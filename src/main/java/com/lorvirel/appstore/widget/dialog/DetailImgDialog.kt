package com.lorvirel.appstore.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.binding.adapter.ImageLoader
import com.lorvirel.appstore.databinding.BannerPagerBaseBinding
import com.lorvirel.appstore.json.model.DetailDescriptionModel
import com.lanbefen.appstore.R

/**
 * Full-screen pager over the detail page's description images, opened at the chosen page.
 */
class DetailImgDialog : BaseBindingDialogFragment() {
    private var title: String? = null
    private var images: List<DetailDescriptionModel> = emptyList()
    private var currentPage = 0
    private var dismissListener: (() -> Unit)? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setDetailImages(images: List<DetailDescriptionModel>) {
        this.images = images
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun setDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_detail_img
    }

    override fun getDialogTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun initData() {
        val binding = dataBinding as BannerPagerBaseBinding
        binding.root.contentDescription = title
        // Each description model holds one image address.
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ImageLoader.loadImage(holder.itemView as ImageView, images[position].description)
            }

            override fun getItemCount(): Int = images.size
        }
        binding.viewPager.setCurrentItem(currentPage, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
