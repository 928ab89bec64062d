package com.lorvirel.appstore.newUI.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.ViewModelProvider
import com.lanbefen.appstore.R
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.CreditActiveBinding2
import com.lorvirel.appstore.json.model.CategoryModel
import com.lorvirel.appstore.utils.ext.router
import com.lorvirel.appstore.viewmodel.AppViewModel

/**
 * Second page of a credit activity, its apps; identify and typeId name the activity and app type.
 * The apps of the category identify come through the hosting activity's AppViewModel; a click
 * opens the app's detail.
 */
class ListViewModel : Fragment(), ItemClickListener {
    private var binding: CreditActiveBinding2? = null
    private val rowAdapter = ArrayObjectAdapter(BindingPresenter(R.layout.item_credit_active_app, null, this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<CreditActiveBinding2>(inflater, R.layout.fragment_credit_active_app, container, false)
        this.binding = binding
        binding.recyclerView.adapter = ItemBridgeAdapter(rowAdapter)
        val viewModel = ViewModelProvider(requireActivity()).get(AppViewModel::class.java)
        viewModel.categories.observe(viewLifecycleOwner) { rowAdapter.setItems(it ?: emptyList<CategoryModel>(), null) }
        arguments?.getString("identify")?.takeIf { it.isNotEmpty() }?.let { viewModel.loadCategories(it, 1, 20) }
        return binding.root
    }

    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        requireContext().router("APPDETAIL?apkpkgname=${(data as CategoryModel).apkpkgname}")
    }

    /** Back to the top when the activity returns to the first page. */
    fun reset() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    companion object {
        fun newInstance(identify: String?, typeId: String?) = ListViewModel().apply {
            arguments = Bundle().apply {
                putString("identify", identify)
                putString("typeId", typeId)
            }
        }
    }
}
