/*
 * Shows a paged list of the user's credit redemption records and binds every row itself through
 * the ItemBindingListener callbacks. PagingFragment calls loadData, which asks
 * CreditRecordViewModel.loadRecords to fetch. The view model's receiveResult then redraws the
 * list, and recordCount switches between the list and the empty view. Each row reads an expiry
 * from Api.getServerTime and a one-hour claim cooldown stored in SpUtils under
 * "goodsId:createTime". Claiming needs a phone number on the current user. Without one,
 * ConsumerActivity is opened and the record is kept in pendingRecord, and onResume retries the
 * claim once on return.
 */
package com.lorvirel.appstore.newUI.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridView
import com.lorvirel.appstore.base.PagingFragment
import com.lorvirel.appstore.databinding.FragmentCreditRecordBinding
import com.lorvirel.appstore.databinding.ItemCreditRecordBinding
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.adapter.presenter.ItemBindingListener
import com.lorvirel.appstore.json.Api
import com.lorvirel.appstore.json.model.credit.CreditRecordsModel
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.newUI.ConsumerActivity
import com.lorvirel.appstore.newUI.CreditCommodityActivity
import com.lorvirel.appstore.newUI.WebViewActivity
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.currentTimeMillis
import com.lorvirel.appstore.utils.ext.mossRouter
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.utils.ext.tryCatch
import com.lorvirel.appstore.viewmodel.CreditRecordViewModel
import com.lorvirel.appstore.widget.dialog.PayOrderDialog
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import java.text.SimpleDateFormat
import java.util.Locale

class CreditRecordFragment : PagingFragment<CreditRecordsModel, CreditRecordViewModel>(),
    ItemBindingListener {
    private lateinit var binding: FragmentCreditRecordBinding

    companion object {
        fun create(): CreditRecordFragment = CreditRecordFragment()
    }


    override fun createRowAdapter(): ArrayObjectAdapter {
        // Passing this as the listener routes every row's bind and unbind to onBindViewHolder and
        // onUnbindViewHolder below.
        return ArrayObjectAdapter(BindingPresenter(R.layout.item_credit_record, this))
    }

    override fun initView() {
        // The observers below read binding, so it has to be assigned before they are registered.
        binding = dataBinding as FragmentCreditRecordBinding
        binding.setFragment(this)
        mViewModel.receiveResult.observe(this) { result -> refreshAdapter(result) }
        mViewModel.recordCount.observe(this) { count -> updateEmptyState(count) }
        binding.commodityButton.setOnClickListener { openCommodity(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData(page: Int, pageSize: Int) {
        super.loadData(page, pageSize)
        // page and pageSize reach only the base class; loadRecords takes no paging arguments.
        mViewModel.loadRecords()
    }

    override fun getRecyclerView(): VerticalGridView = binding.verticalGridView

    override fun getLayoutId(): Int = R.layout.fragment_credit_record

    override fun getViewModel(): Class<CreditRecordViewModel> = CreditRecordViewModel::class.java

    // ==================== open commodity ====================
    private fun openCommodity(v: View) {
        val intent = Intent(activity, CreditCommodityActivity::class.java)
        activity?.startActivity(intent)
    }

    // ==================== Item binding ====================
    private var waitingForPhone = false
    /**
     * Holds the record whose claim is waiting for a phone number. onResume reads it when
     * waitingForPhone is set.
     */
    private var pendingRecord: CreditRecordsModel? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: DataBindingViewHolder, item: Any, payloads: List<Any>) {
        val binding = viewHolder.binding as ItemCreditRecordBinding
        val record = item as CreditRecordsModel

        // An endTime of zero or less means the record never expires. Otherwise it expires once
        // server time reaches endTime, so endTime == server time already counts as expired.
        val isExpired = record.endTime > 0 && Api.getServerTime() >= record.endTime
        if (isExpired) {
            binding.expiredView.visibility = View.VISIBLE
        } else {
            binding.expiredView.visibility = View.GONE
        }
        // Only rows whose goodsType is not 1 get the cooldown label and clickability set here.
        // Type 1 rows use the QR dialog path instead.
        if (record.goodsType.toInt() != 1) {
            val lastClickTime = SpUtils.getLong(applicationContext(), "${record.goodsId}:${record.createTime}", 0)
            val diff = currentTimeMillis() - lastClickTime
            // The cooldown lasts from 1 ms up to just under 3,600,000 ms (one hour) after the
            // stored time, and a stored 0 means never claimed. Example: a stored time of 10:15
            // read at 10:35 gives a 20-minute diff, so the button reads "11:15后再领取". The hour is
            // formatted in the device's default time zone.
            if (lastClickTime > 0 && diff in 1L until 3600000L) {
                binding.mActionButton.isClickable = false
                val time = SimpleDateFormat("HH:mm", Locale.ROOT).format(lastClickTime + 3600000)
                binding.mActionButton.text = "${time}后再领取"
            } else {
                binding.mActionButton.isClickable = true
                binding.mActionButton.text = "领取"
            }
        }

        // Expiry and cooldown are checked again on click. The bind-time label was computed
        // earlier, and the hour may have run out since.
        binding.mActionButton.setOnClickListener {
            if (isExpired) {
                getString(R.string.lose_prize).toast()
                return@setOnClickListener
            }
            val lastClickTime = SpUtils.getLong(applicationContext(), "${record.goodsId}:${record.createTime}", 0)
            val diff = currentTimeMillis() - lastClickTime
            if (lastClickTime > 0 && diff in 1L until 3600000L) {
                return@setOnClickListener
            }

            // A user with no phone number is sent to ConsumerActivity, and the claim resumes in
            // onResume. Otherwise the claim goes straight to the view model with the user's token.
            val user = LoginManager.instance.currentUser
            if (TextUtils.isEmpty(user?.phone)) {
                waitingForPhone = true
                pendingRecord = record
                val intent = Intent(activity, ConsumerActivity::class.java)
                intent.putExtra("isUpPhone", true)
                intent.putExtra("isBack", true)
                startActivity(intent)
            } else {
                mViewModel.receiveGoods(user!!.userToken, record.goodsId, record.createTime, record.exchangeNum)
            }
        }
        binding.mPrimaryButton.setOnClickListener {
            if (isExpired) {
                getString(R.string.lose_prize).toast()
                return@setOnClickListener
            }
            // goodsType 1 shows the customer QR code in a PayOrderDialog. Any other type opens the
            // target through mossRouter.
            if (record.goodsType.toInt() == 1) {
                val activity = activity
                if (activity != null) {
                    val tag = PayOrderDialog::class.java.simpleName
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
                    val dialog: PayOrderDialog
                    // An already added dialog under the same tag is reused and removed in this
                    // same transaction before it is shown again, so only one instance sits under
                    // the tag.
                    if (fragment != null && fragment.isAdded) {
                        dialog = fragment as PayOrderDialog
                        transaction.remove(fragment)
                    } else {
                        // The dialog is built through its declared no-arg constructor made
                        // accessible, so this works even when that constructor is not public.
                        val constructor = PayOrderDialog::class.java.getDeclaredConstructor()
                        constructor.isAccessible = true
                        dialog = constructor.newInstance()
                    }
                    // The dialog transaction is put on the back stack, so Back pops it.
                    transaction.addToBackStack(null)
                    dialog.text = "扫码领取"
                    dialog.imageUrl = record.customerQrcode
                    activity.compatShowDialog(false) { dialog.show(transaction, tag) }
                }
            } else {
                // The first lambda handles any failure of the routing call by printing it and
                // showing a parameter-error toast.
                tryCatch({
                    it.printStackTrace()
                    "参数异常".toast()
                }) {
                    activity?.let { currentActivity ->
                        currentActivity.mossRouter(record.packageName, record.param, record.openType, record.open, 30)
                    }
                }
            }
        }
        binding.mSecondaryButton.setOnClickListener {
            if (isExpired) {
                getString(R.string.lose_prize).toast()
                return@setOnClickListener
            }
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("channel", "com.lanbefen.appstore")
            intent.putExtra("url", record.redirect)
            startActivity(intent)
        }
    }

    /**
     * Only the primary and secondary listeners are cleared here. The action button keeps its
     * listener until the next bind replaces it.
     */
    override fun onUnbindViewHolder(viewHolder: DataBindingViewHolder) {
        val binding = viewHolder.binding as ItemCreditRecordBinding
        binding.mPrimaryButton.setOnClickListener(null)
        binding.mSecondaryButton.setOnClickListener(null)
    }

    // ==================== on resume ====================
    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so the claim is retried at most once per trip to
        // ConsumerActivity. It is retried only if a phone number is now set.
        if (waitingForPhone) {
            waitingForPhone = false
            val user = LoginManager.instance.currentUser
            if (!TextUtils.isEmpty(user?.phone) && pendingRecord != null) {
                val record = pendingRecord!!
                mViewModel.receiveGoods(user!!.userToken, record.goodsId, record.createTime, record.exchangeNum)
            }
        }
    }

    // ==================== refresh adapter ====================
    private fun refreshAdapter(result: String?) {
        // A null or empty result leaves the list untouched. Any non-empty result redraws the whole
        // list.
        if (!TextUtils.isEmpty(result)) {
            binding.verticalGridView.adapter?.notifyDataSetChanged()
        }
    }

    // ==================== empty state ====================
    private fun updateEmptyState(count: Int) {
        // The status view is hidden on every count update. A count of zero or less shows the empty
        // view in place of the grid.
        binding.statusView.visibility = View.GONE
        if (count <= 0) {
            binding.verticalGridView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.verticalGridView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
    }
}
