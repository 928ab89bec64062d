/*
 * Shows the saved accounts as a horizontal grid and lets the user switch to, add or delete an
 * account. Data comes in from ConsumerLoginViewModel LiveData and from two EventBusHolder
 * channels, and goes to handlers that change the view model's user list in place. Each insert or
 * removal in this file is applied at the same index to both that list and rowAdapter, so the two
 * stay aligned, and the grid adapter is then notified. initView must bind mBinding before initData
 * registers observers, and createRowAdapter sets userPresenter, which the key and dialog handlers
 * rely on.
 */
package com.lorvirel.appstore.newUI

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import com.lorvirel.appstore.base.BasePagingActivity
import com.lorvirel.appstore.databinding.ConsumerLoginGridBinding
import com.lorvirel.appstore.json.model.ApiResponseModel
import com.lorvirel.appstore.login.LoginEvent
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.login.logoutDelete
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.UserWorkEvent
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.compatShowDialog
import com.lorvirel.appstore.utils.ext.toast
import com.lorvirel.appstore.viewmodel.ConsumerLoginViewModel
import com.lorvirel.appstore.widget.WrapHorizontalGridView
import com.lorvirel.appstore.widget.dialog.UserLogoutDialog
import com.lorvirel.appstore.widget.presenter.UserHistoryPresenter2
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Paging activity over ResponseUser rows, whose row presenter is UserHistoryPresenter2.
 */
class ConsumerLoginActivity : BasePagingActivity<ResponseUser, ConsumerLoginViewModel>() {

    lateinit var mBinding: ConsumerLoginGridBinding
    /**
     * Assigned only in createRowAdapter; dispatchKeyEvent dereferences it with !!, so it must be
     * set before any key event arrives.
     */
    private var userPresenter : UserHistoryPresenter2? = null

    /**
     * Maps the view model's account check result by code: 0 switches to the pending change user, 4
     * shows an error and logs in again, 5 drops the pending user from the grid then logs in, 30
     * logs in directly; null or any other code does nothing.
     */
    private fun onUserStateChanged(model: ApiResponseModel<*>?) {
        when (model?.code) {
            // If no change user is pending, code 0 has no effect.
            0 -> mViewModel.getCurrChangeUser()?.let {
                changeUser(it)
            }

            4 -> {
                getString(R.string.account_check_error).toast()
                login()
            }

            5 -> {
                getString(R.string.account_check_empty).toast()
                mViewModel.getCurrChangeUser()?.let {
                    removeUser(it)
                }

                login()
            }

            30 -> login()
        }
    }

    private fun onNewUser(user: ResponseUser?) {
        user?.let {
            addUserToFront(it)
        }
    }

    private fun onDeleteUserEvent(user: ResponseUser?) {
        user?.let { removeUser(it) }
    }

    /**
     * Inserts at index 1, so index 0 keeps its entry, and the list must already hold at least one
     * item. The list is capped at 6: with 6 entries the insert makes 7, so index 6 is dropped from
     * both the list and rowAdapter.
     */
    private fun addUserToFront(user: ResponseUser) {
        // The cast needs the LiveData value to be an ArrayList; a null value skips the whole
        // update.
        val list = mViewModel.getUserList().value as ArrayList<ResponseUser>?
        list?.also {
            it.add(1, user)
            rowAdapter?.add(1, user)

            if(it.size > 6){
                with(it.size - 1){
                    it.removeAt(this)
                    rowAdapter?.removeItems(this, 1)
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }


    /**
     * Drops index 0 from the list and rowAdapter; the list must not be empty.
     */
    private fun removeFirstUser(){
        val list = mViewModel.getUserList().value as ArrayList<ResponseUser>?
        list?.also {
            it.removeAt(0)
            rowAdapter?.removeItems(0, 1)
            adapter?.notifyDataSetChanged()
            // The 100 ms delay lets the grid lay out the shortened data before it scrolls to and
            // focuses the last item.
            mBinding.gridView.postDelayed({
                scrollToLastItem(list)
            },100)
        }
    }


    private  fun scrollToLastItem(list: List<ResponseUser>) {

        mBinding.gridView.scrollToPosition(list.size-1)
        mBinding.gridView.requestFocus(list.size - 1)
    }

    /**
     * Rebinds every item except the first: with 4 entries it refreshes positions 1 to 3.
     */
    private fun refreshUserItems(user: ResponseUser) {
        val list = mViewModel.getUserList().value as ArrayList<ResponseUser>?
        list?.also {
            adapter?.notifyItemRangeChanged(1,it.size-1)
        }
    }

    /**
     * Makes the given account current: stores its token through SpUtils under key "lt" in
     * "LoginManager", saves it to the repository, sets LoginManager's current user and shows two
     * toasts.
     */
    private fun changeUser(user: ResponseUser) {

        SpUtils.putString(
            applicationContext(),
            "lt",
            user.userToken,
            "LoginManager"
        )
        //数据库更新用户
        CoroutineScope(Dispatchers.IO).launch {
            // This coroutine scope is not tied to the activity, so the save still runs after the
            // screen closes.
            AppWhiteRepository.getRepository()
                .saveUserToken(user)
        }
        LoginManager.instance.currentUser = user
        LoginManager.instance.showToast(getString(R.string.login_success), 0, -1)
        (user.nickname + " 欢迎回来").toast()

        // Rebinds all items so each cell can redraw against the new current user.
        mViewModel.getUserList().value?.also { userlist ->
            adapter?.notifyItemRangeChanged(0,userlist.size)
        }
    }



    /**
     * Matches by equals, so only the first equal entry is removed, from both the list and
     * rowAdapter at the same index. If nothing is left, a placeholder is inserted instead of a
     * plain refresh.
     */
    private fun removeUser(user: ResponseUser?) {
        mViewModel.getUserList().value?.also { userlist ->
            val list = userlist as ArrayList<ResponseUser>?
            user?.also {
                if (userlist.contains(user)) {
                    val indexOf = userlist.indexOf(user)
                    list?.removeAt(indexOf)
                    rowAdapter?.removeItems(indexOf, 1)
                    if (userlist.isEmpty()) {
                        addNewUserPlaceholder()
                    } else {
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Shows the delete dialog in one of two forms. If the chosen account has the current user's
     * token, it is stored as the pending delete user and the cancel action also logs out.
     * Otherwise the account is only removed. An existing dialog fragment is removed in the same
     * transaction and shown again; otherwise a new one is built through its no-argument
     * constructor. The cancel action does the deletion, while confirm and dismiss only clear the
     * presenter's selected token.
     */
    private fun showDeleteDialog(user: ResponseUser) = kotlin.run {

        val currentUser = LoginManager.instance.currentUser
        val deleteLabel = getString(R.string.positiveStr_delete)
        if (currentUser != null && user.userToken == currentUser.userToken){

            // onLoginEvent code 2 reads this to finish removing the account after logout.
            mViewModel.setCurrDeleteUser(user)
            val dialogTag: String = UserLogoutDialog::class.java.simpleName

            val transaction = supportFragmentManager.beginTransaction()

            val fragment: Fragment? = supportFragmentManager.findFragmentByTag(dialogTag)

            val dialog = if (null != fragment && fragment.isAdded) {
                transaction.remove(fragment)
                fragment as UserLogoutDialog
            } else {
                val declaredConstructor =
                    UserLogoutDialog::class.java.getDeclaredConstructor()
                declaredConstructor.isAccessible = true
                declaredConstructor.newInstance()
            }
            transaction.addToBackStack(null)
            dialog.apply {
                setTitle("确定从此设备退出并删除该账号吗？")
                setContent("")
                setImageUrl(user.headImage)
                setLabel(user.nickname)
                setSubtitle(deleteLabel)
                setConfirmAction {
                    userPresenter?.clearSelectedUserToken()
                }
                setCancelAction {
                    mViewModel.deleteUser(user)
                    logoutDelete()
                    removeUser(user)
                }
                setDismissAction {
                    userPresenter?.clearSelectedUserToken()
                }
            }

            compatShowDialog(false) { dialog.show(transaction, dialogTag) }
        }else{
            val dialogTag: String = UserLogoutDialog::class.java.simpleName
            val transaction = supportFragmentManager.beginTransaction()
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag(dialogTag)
            val dialog = if (null != fragment && fragment.isAdded) {
                transaction.remove(fragment)
                fragment as UserLogoutDialog
            } else {
                val declaredConstructor =
                    UserLogoutDialog::class.java.getDeclaredConstructor()
                declaredConstructor.isAccessible = true
                declaredConstructor.newInstance()
            }
            transaction.addToBackStack(null)
            dialog.apply {
                setTitle("确定从此设备删除该账号吗？")
                setContent("")
                setImageUrl(user.headImage)
                setLabel(user.nickname)
                setSubtitle(deleteLabel)
                setConfirmAction {

                    userPresenter?.clearSelectedUserToken()
                }
                setCancelAction {

                    mViewModel.deleteUser(user)
                    removeUser(user)
                }
                setDismissAction {

                    userPresenter?.clearSelectedUserToken()
                }
            }

            compatShowDialog(false) { dialog.show(transaction, dialogTag) }
        }

    }

    /**
     * Leaves edit mode and inserts a ResponseUser with token "new" at index 0 of both the list and
     * rowAdapter, so it is the first cell.
     */
    private fun addNewUserPlaceholder(){
        userPresenter?.resetEditing()
        mViewModel.getUserList().value?.also {
            val arrayList = it as ArrayList<ResponseUser>
            // placeholder entry for adding a new account
            val item =ResponseUser().also { responseUser->
                responseUser.userToken = "new"
            }
            arrayList?.let {
                arrayList.add(0, item)
                rowAdapter?.add(0, item)
                adapter?.notifyDataSetChanged()
                // The delay lets the grid apply the insert before scrolling.
                mBinding.gridView.postDelayed({
                    scrollToFirstItem(arrayList)
                }, 100)
            }
        }
    }

    /**
     * Scrolls only when the list holds at most one entry, such as the placeholder alone, so focus
     * is not moved in a longer list.
     */
    private  fun scrollToFirstItem(list: List<ResponseUser>) {
        if(list.size <= 1){
            mBinding.gridView.scrollToPosition(0)
            mBinding.gridView.requestFocus(0)
        }
    }

    /**
     * Code 0 reloads the account history. Code 2 deletes and removes the pending delete user if
     * one is set; otherwise it rebinds every cell.
     */
    private fun onLoginEvent(event: LoginEvent) {
        when(event.code){
            0 -> {
                mViewModel.getUserHistory()
            }
            2 -> {
                if (mViewModel.getCurrDeleteUser() != null) {
                    val currDeleteUser = mViewModel.getCurrDeleteUser()!!
                    mViewModel.deleteUser(currDeleteUser)
                    val user = mViewModel.getCurrDeleteUser()!!
                    removeUser(user)
                } else {
                    mViewModel.getUserList().value?.also { userlist ->
                        adapter?.notifyItemRangeChanged(0,userlist.size)
                    }
                }
            }
        }
    }

    private fun onOldUser(user: ResponseUser?) {
        user?.let {
            refreshUserItems(it)
        }
    }

    /**
     * State 0 asks the view model to check the user's timeout, state 1 opens the delete dialog,
     * and state 4 drops the first entry; a null user makes states 0 and 1 do nothing.
     */
    private fun onUserWorkEvent(event: UserWorkEvent) {
        when(event.state){
            0 -> {
                event.user?.let {
                    mViewModel.checkUserTimeOut(it)
                }
            }
            1 -> {
                event.user?.let {
                    showDeleteDialog(it)
                }
            }
            4 -> {
                removeFirstUser()
            }
        }
    }




    /**
     * On Back or Escape key down: while the presenter is editing, the key is consumed and the
     * placeholder is restored. Otherwise, with no logged-in user, mGoHome is set before the base
     * class handles the key.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
       if(event.action == KeyEvent.ACTION_DOWN && (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ESCAPE)) {

           if (userPresenter?.isEditing()!!) {
               addNewUserPlaceholder()
               return true
           }

           if (!LoginManager.instance.isLoggedIn) {
               mGoHome = true
           }
       }

        return super.dispatchKeyEvent(event)
    }


    /**
     * Keeps the presenter in userPresenter so the edit state and selection can be reached from
     * this activity.
     */
    override fun createRowAdapter(): ArrayObjectAdapter {
        userPresenter = UserHistoryPresenter2()
        return ArrayObjectAdapter(userPresenter!!)
    }

    override fun getRecyclerView(): WrapHorizontalGridView {
        return mBinding.gridView
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_consumer_login
    }

    override fun getViewModel(): Class<ConsumerLoginViewModel> {
        return ConsumerLoginViewModel::class.java
    }

    /**
     * mBinding must be set here, before getRecyclerView or any handler touches the grid.
     */
    override fun initView() {
        mBinding = dataBinding as ConsumerLoginGridBinding
    }


    /**
     * Every observer is bound to this activity's lifecycle, so no callbacks arrive after it is
     * destroyed.
     */
    override fun initData() {
        super.initData()
        with(mViewModel) {
            EventBusHolder.get().channel(LoginEvent::class.java).observe(this@ConsumerLoginActivity){
                onLoginEvent(it)
            }
            EventBusHolder.get().channel(UserWorkEvent::class.java).observe(this@ConsumerLoginActivity){
                onUserWorkEvent(it)
            }
        }


        with(mViewModel) {

            getUserState().observe(this@ConsumerLoginActivity) {
                onUserStateChanged(it)
            }
            getNewUser().observe(this@ConsumerLoginActivity) {
                onNewUser(it)
            }
            getDelUser().observe(this@ConsumerLoginActivity) {
                onDeleteUserEvent(it)
            }
            getOldUser().observe(this@ConsumerLoginActivity) {
                onOldUser(it)
            }

        }
    }


    /**
     * offset and pageSize go only to the base class; the history is fetched whole each time.
     */
    override fun loadPage(offset: Int, pageSize: Int) {
        super.loadPage(offset, pageSize)
        mViewModel.getUserHistory()
    }

    /**
     * Clears the pending change user before the base teardown runs.
     */
    override fun onDestroy() {
        mViewModel?.setCurrChangeUser(null)
        super.onDestroy()
    }
}
