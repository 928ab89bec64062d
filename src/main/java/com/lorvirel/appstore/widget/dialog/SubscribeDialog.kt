/*
 * Lets the user choose subscription categories and then subscribe. initViews fills a leanback list
 * from the categories SubscribeManager currently holds and makes this dialog the presenter's click
 * listener. Each item click flips that model's checked flag and swaps its icon in place. The
 * positive button calls subscribe() and then closes the dialog; any other click only closes it,
 * and closing drops the binding.
 */
package com.lorvirel.appstore.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.DialogSubscribeBinding
import com.lorvirel.appstore.databinding.AppCategoryBinding
import com.lorvirel.appstore.json.model.subscribe.AppCategoryModel
import com.lorvirel.appstore.utils.subscribe.SubscribeManager
import com.lorvirel.appstore.widget.presenter.SubscribeCategoryPresenter
import com.lanbefen.appstore.R

class SubscribeDialog(context: Context) : BaseBindingDialog(context), ItemClickListener, View.OnClickListener {

    private var binding: DialogSubscribeBinding? = null
    private var categoryPresenter: SubscribeCategoryPresenter? = null
    private var adapter: ArrayObjectAdapter? = null

    override fun initViews() {
        binding = dataBinding as DialogSubscribeBinding

        binding?.buttonPositive?.setOnClickListener(this)
        binding?.buttonNegative?.setOnClickListener(this)

        categoryPresenter = SubscribeCategoryPresenter(this@SubscribeDialog).also {
            adapter = ArrayObjectAdapter(it)
        }

        // The LiveData's current value is read once and not observed, so a null value leaves the
        // list empty.
        val categories = SubscribeManager.getInstance().getCategoryList().value
        categories?.let {
            adapter?.run {
                addAll(0, it)
            }
        }

        val itemBridgeAdapter = ItemBridgeAdapter()
        itemBridgeAdapter.setAdapter(adapter)
        binding?.recyclerCategory?.adapter = itemBridgeAdapter

        binding?.buttonPositive?.run {
            // The focus request is posted so it runs on a later message-loop turn; if the dialog
            // has been dismissed by then, the null binding turns it into a no-op.
            post { focusConfirmButton() }
        }
    }

    override fun dismiss() {
        super.dismiss()
        binding = null
    }

    override fun onClick(v: View) {
        if (v.id == R.id.button_positive) {
            SubscribeManager.getInstance().subscribe()
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setLayoutId(R.layout.dialog_subscribe)
        super.onCreate(savedInstanceState)
    }


    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        val categoryBinding = holder.dataBinding as AppCategoryBinding
        val model = data as AppCategoryModel
        // The icon is changed directly on the row's binding. An unchecked model becomes checked
        // and shows ic_subscribe_checked, and a second click brings back ic_subscribe_check.
        model.checked = !model.checked
        if (model.checked) {
            categoryBinding.icon.setImageResource(R.drawable.ic_subscribe_checked)
        } else {
            categoryBinding.icon.setImageResource(R.drawable.ic_subscribe_check)
        }
    }


    private fun focusConfirmButton() {
        binding?.buttonPositive?.run {
            requestFocus()
        }
    }

}
