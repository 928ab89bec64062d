/*
 * Shows a paged list of credit records and binds each row through its own bind method. render sets
 * up the data binding and a status layout that starts in the loading state, and every loadPage
 * call reloads the list through the view model. A record counts as expired once the server time
 * reaches its end time. An expired row shows its expired view, and both of its buttons then only
 * show the lose_prize toast. On a live row, the primary button opens a PrizeHandDialog or routes
 * elsewhere, depending on goods type, and the secondary button opens the record's redirect URL in
 * WebViewActivity.
 */
package com.lorvirel.appstore.newUI

import com.lorvirel.appstore.base.getStatusLayoutManager
import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.appstore.adapter.BindableItem
import com.lorvirel.appstore.base.BasePagingFragment
import com.lorvirel.appstore.databinding.CreditRecordBinding2
import com.lorvirel.appstore.databinding.ItemCreditRecordBinding
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.credit.CreditRecordsModel
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.mossRouter
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.viewmodel.CreditRecordViewModel
import com.lorvirel.appstore.widget.dialog.PrizeHandDialog
import com.lanbefen.appstore.R

/**
 * 积分记录
 */
class CreditRecordActivity :
    BasePagingFragment<CreditRecordsModel, CreditRecordViewModel>(),
    BindableItem<CreditRecordsModel> {

    companion object {

        /**
         * For a live record, goods type 1 shows a prize dialog. Any other type passes the record's
         * packageName, param, openType and open, plus 30, to mossRouter.
         */
        private fun onActionClick(
            lost: Boolean,
            activity: CreditRecordActivity,
            data: CreditRecordsModel,
            view: View
        ) {
            if (lost) {
                activity.getString(R.string.lose_prize).toast()
                return
            }
            // goodsType is converted with toInt, so only a converted value of 1 takes the dialog
            // path.
            if (data.goodsType.toInt() == 1) {
                val dialogTag = PrizeHandDialog::class.java.simpleName
                val transaction = activity.supportFragmentManager.beginTransaction()
                val fragment = activity.supportFragmentManager.findFragmentByTag(dialogTag)
                // Reuse an attached dialog by detaching it first, otherwise create a new instance
                val dialog = if (fragment != null && fragment.isAdded) {
                    (fragment as PrizeHandDialog).also { transaction.remove(fragment) }
                } else {
                    // Builds the instance through its no-argument constructor by reflection, with
                    // isAccessible set so a non-public constructor still works.
                    PrizeHandDialog::class.java.getDeclaredConstructor().run {
                        isAccessible = true
                        newInstance()
                    }
                }
                // The dialog's transaction goes on the back stack, so a back press reverses it.
                transaction.addToBackStack(null)
                activity.compatShowDialog(false) {
                    dialog.show(transaction, dialogTag)
                }
                return
            }
            // The first lambda handles a failure of the routing call by printing the stack trace
            // and showing a toast, so a bad record does not throw out of the click.
            activity.tryCatch({
                it.printStackTrace()
                "\u53c2\u6570\u5f02\u5e38".toast()
            }) {
                data.run { activity.mossRouter(packageName, param, openType, open, 30) }
            }
        }

        /**
         * For a live record, opens WebViewActivity with a fixed channel extra and the record's
         * redirect as the url extra.
         */
        private fun onRedirectClick(
            lost: Boolean,
            activity: CreditRecordActivity,
            data: CreditRecordsModel,
            view: View
        ) {
            if (lost) {
                activity.getString(R.string.lose_prize).toast()
                return
            }
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("channel", "com.lanbefen.appstore")
            intent.putExtra("url", data.redirect)
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned in initView, and getRecyclerView reads it, so getRecyclerView must not run before
     * initView.
     */
    private lateinit var binding: CreditRecordBinding2

    override fun getLayoutId(): Int = R.layout.activity_credit_record
    override fun getViewModel(): Class<CreditRecordViewModel> = CreditRecordViewModel::class.java
    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun createRowAdapter(): ArrayObjectAdapter? = null

    override fun initView() {
        binding = dataBinding as CreditRecordBinding2
        binding.render()
    }

    /**
     * Gives the layout this instance and the view model, with this as lifecycle owner so LiveData
     * bindings update. The empty state shows an image and text with no retry button, and a retry
     * shows loading again before reloading.
     */
    private fun CreditRecordBinding2.render() {
        lifecycleOwner = this@CreditRecordActivity
        setCreditRecordViewModel(mViewModel)
        setCreditRecordActivity(this@CreditRecordActivity)

        mStatusLayoutManager = getStatusLayoutManager(
            root,
            R.drawable.ic_recode_empty,
            getString(R.string.credit_record_empty),
            onRetry = {
                mStatusLayoutManager?.showLoadingLayout()
                loadPage()
            },
            showEmptyRetry = false
        )
        mStatusLayoutManager?.showLoadingLayout()
    }

    /**
     * position and loadType go only to the base class, so each call refreshes the whole list from
     * the view model.
     */
    override fun loadPage(position: Int, loadType: Int) {
        super.loadPage(position, loadType)
        this.mViewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun bind(dataBinding: ViewDataBinding, data: CreditRecordsModel, index: Int) {
        (dataBinding as ItemCreditRecordBinding)
            .run {
                // A view already bound for this record is left as it is, so its expiry state and
                // click listeners are not rebuilt on repeated binds.
                if (root.tag == data) return
                root.tag = data

                // 过期状态
                val lost = data.endTime > 0 && Api.serverTime >= data.endTime
                if (lost) {
                    expiredView.visibility = View.VISIBLE
                } else {
                    expiredView.visibility = View.GONE
                }
                // lost is captured at bind time, so both listeners keep that state until the view
                // is bound for another record.
                mPrimaryButton.setOnClickListener {
                    onActionClick(lost, this@CreditRecordActivity, data, it)
                }

                mSecondaryButton.setOnClickListener {
                    onRedirectClick(lost, this@CreditRecordActivity, data, it)
                }
            }
    }
}
