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
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.databinding.EmptyGridBindingBase
import com.lorvirel.appstore.json.model.credit.CertificateItemModel
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.viewmodel.PageModel2
import com.lorvirel.appstore.widget.dialog.CertificateDialog
import com.lanbefen.appstore.R

/**
 * Exchange certificates page of the credit property screen (CreditPropertyActivity): the user's
 * certificates from the screen's PageModel2; a click shows the certificate's detail.
 */
class CreditPropertyFirstFragment : Fragment(), ItemClickListener {
    private lateinit var binding: EmptyGridBindingBase
    private val rowAdapter = ArrayObjectAdapter(BindingPresenter(R.layout.item_credit_certificate, null, this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_certificate, container, false)
        binding.verticalGridView.adapter = ItemBridgeAdapter(rowAdapter)
        binding.tvStatusEmptyContent.text = "暂无权益"
        val model = ViewModelProvider(requireActivity()).get(PageModel2::class.java)
        model.certificates.observe(viewLifecycleOwner) { list ->
            binding.procress.visibility = View.GONE
            // An empty list shows the empty view in place of the grid.
            binding.layoutEmpty.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.verticalGridView.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            rowAdapter.setItems(list ?: emptyList<CertificateItemModel>(), null)
        }
        model.loadCertificates()
        return binding.root
    }

    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        val dialog = CertificateDialog()
        dialog.setCertificate(data as CertificateItemModel)
        activity.compatShowDialog(false) { dialog.show(parentFragmentManager, CertificateDialog::class.java.simpleName) }
    }

    companion object {
        fun newInstance() = CreditPropertyFirstFragment()
    }
}
