/*
 * Shows saved accounts as rows and reports what the user does to them as UserWorkEvent values
 * carrying a numeric code. A row whose userToken is "new" shows the add-account layout. Any other
 * row shows avatar and nickname, with the ID visible only for the logged-in current user. A long
 * press sets menuShown, a flag on the presenter and so shared by every row it binds, and turns the
 * row into a delete or logout button. While the flag is set, each row that gains focus switches
 * the same way, and each row that loses focus switches back unless its token matches
 * selectedUserToken. The owner leaves that state by calling resetMenuShown and clearSelectedToken.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import android.view.ViewGroup
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.UserProfileBinding3
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.UserWorkEvent
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R
import androidx.core.view.ViewCompat

class UserHistoryPresenter: BindingPresenter(R.layout.item_third_user_history) {
    /**
     * Set by a long press on any row and cleared only by resetMenuShown.
     */
    private var menuShown: Boolean? = false
    /**
     * Token of the row whose delete or logout button was last clicked; that row keeps its button
     * when it loses focus.
     */
    private var selectedUserToken = ""

    fun clearSelectedToken() {
        selectedUserToken = ""
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        super.onBindViewHolder(viewHolder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return super.onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any,
        payloads: MutableList<Any>?
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        val binding: UserProfileBinding3 = holder.binding as UserProfileBinding3
        val user: ResponseUser = item as ResponseUser
        // Listeners are set again on each bind, so a recycled view's handlers use the item bound
        // now.
        binding.root.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(viewHolder, this, item, v, hasFocus)
        }
        binding.root.setOnClickListener { v ->
            onItemClicked(item, viewHolder, this, v)
        }
        binding.root.setOnLongClickListener {v ->
            onItemLongClicked(this, viewHolder, item, v)
        }
        // "new" marks the add-account entry rather than a real account.
        if(user.userToken == "new"){
            binding.contentLayout.visibility = View.VISIBLE
            binding.vipLayout.visibility = View.GONE
        }else{
            binding.contentLayout.visibility = View.GONE
            binding.vipLayout.visibility = View.VISIBLE
            binding.avatarImage?.isOval = true
            GlideLoader.loadImage(user.headImage, binding.avatarImage, com.lorvirel.widget.R.color.white_10, 0, true)
            binding.vipText.text = user.nickname

            // 默认隐藏注销按钮
            binding.nameText.visibility = View.GONE
            binding.badgeImage.visibility = View.GONE
            // Every real-account bind starts from the non-menu layout, so a recycled view never
            // keeps a button shown for another user.
            binding.infoLayout.visibility = View.VISIBLE
            binding.dividerBottom.visibility = View.VISIBLE
            
            // 如果是当前用户显示ID，否则隐藏ID
            if (LoginManager.instance.isLoggedIn && 
                user.userToken == LoginManager.instance.currentUser?.userToken) {
                binding.idText.visibility = View.VISIBLE
                // 如果菜单未显示且为当前用户，请求焦点
                if (menuShown == false) {
                    // While no menu is shown, each bind of the current user's row pulls focus to
                    // it 200 ms later.
                    binding.root.postDelayed({
                        requestButtonFocus(viewHolder)
                    }, 200)
                }
            } else {
                // INVISIBLE keeps the ID's space, unlike the GONE used in the menu layout.
                binding.idText.visibility = View.INVISIBLE
            }
        }
        
        // 处理焦点状态下的按钮显示
        if (binding.root.isFocused) {
            // Real-account rows already have nameText GONE by here, so these branches only change
            // a "new" row whose recycled view still shows the button.
            if (menuShown == false && binding.nameText.visibility == View.VISIBLE) {
                // 隐藏注销按钮，恢复操作按钮
                binding.nameText.visibility = View.GONE
                binding.badgeImage.visibility = View.GONE
                binding.infoLayout.visibility = View.VISIBLE
                binding.dividerBottom.visibility = View.VISIBLE
                
                // 只有当前用户显示ID
                if (user.userToken == LoginManager.instance.currentUser?.userToken) {
                    binding.idText.visibility = View.VISIBLE
                } else {
                    binding.idText.visibility = View.INVISIBLE
                }
            }
        } else {
            // 非焦点状态设置为默认状态
            if (binding.nameText.visibility == View.VISIBLE) {
                binding.nameText.visibility = View.GONE
                binding.badgeImage.visibility = View.GONE
                binding.infoLayout.visibility = View.VISIBLE
                binding.dividerBottom.visibility = View.VISIBLE
                
                // 只有当前用户显示ID
                if (user.userToken == LoginManager.instance.currentUser?.userToken) {
                    binding.idText.visibility = View.VISIBLE
                } else {
                    binding.idText.visibility = View.INVISIBLE
                }
            }
        }
    }
    
    /**
     * 焦点变化处理
     */
    private fun onFocusChanged(viewHolder: ViewHolder, presenter: UserHistoryPresenter, item: Any, v: View, hasFocus: Boolean) {
        // Gaining focus scales the row to 1.2 over 50 ms and marks four views selected; losing
        // focus undoes both.
        if (hasFocus) {
            ViewCompat.animate(v).scaleX(1.2f).scaleY(1.2f).setDuration(50).start()
            val dataBindingViewHolder = viewHolder as DataBindingViewHolder
            val binding = dataBindingViewHolder.binding as UserProfileBinding3
            binding.vipText.isSelected = true
            binding.idText.isSelected = true
            binding.levelText.isSelected = true
            binding.backgroundImage.isSelected = true
            
            // While the menu flag is set, every row that gains focus shows its own button, posted
            // so it runs after the current focus change.
            if(presenter.menuShown == true) {
                // 菜单显示时，确保显示注销按钮
                binding.root.post {
                    applyLoggedInState(viewHolder, item, presenter)
                }
            }
        } else {
            ViewCompat.animate(v).scaleX(1.0f).scaleY(1.0f).setDuration(50).start()
            val dataBindingViewHolder = viewHolder as DataBindingViewHolder
            val binding = dataBindingViewHolder.binding as UserProfileBinding3
            binding.vipText.isSelected = false
            binding.idText.isSelected = false
            binding.levelText.isSelected = false
            binding.backgroundImage.isSelected = false
            
            // 失去焦点时恢复原始状态
            if(binding.nameText.visibility == View.VISIBLE && 
               (item as ResponseUser).userToken != presenter.selectedUserToken) {
                // A row leaving focus drops its button unless it is the one whose button was
                // clicked, which keeps it until clearSelectedToken.
                binding.root.post {
                    resetAccountButtons(viewHolder, item)
                }
            }
        }
    }
    
    /**
     * 显示注销按钮状态
     */
    private fun applyLoggedInState(viewHolder: ViewHolder, item: Any, presenter: UserHistoryPresenter) {
        // Produces the same layout as a long press, without setting the flag or sending an event.
        // The current user keeps the ID shown and hides the divider, with the logout text. Other
        // users lose the ID (GONE) and keep the divider, with the delete text.
        val holder = viewHolder as DataBindingViewHolder
        val binding = holder.binding as UserProfileBinding3
        
        // 显示名称区域和徽章
        binding.nameText.visibility = View.VISIBLE
        binding.badgeImage.visibility = View.VISIBLE
        
        // 检查是否是当前已登录用户
        if (LoginManager.instance.isLoggedIn &&
            (item as ResponseUser).userToken == LoginManager.instance.currentUser?.userToken) {
            // 是当前用户，显示ID和注销按钮
            binding.idText.visibility = View.VISIBLE
            binding.infoLayout.visibility = View.GONE
            binding.dividerBottom.visibility = View.GONE
            binding.nameText.text = presenter.getString(R.string.account_delete_logout)
        } else {
            // 不是当前用户，隐藏ID，显示删除按钮
            binding.idText.visibility = View.GONE
            binding.infoLayout.visibility = View.GONE
            binding.dividerBottom.visibility = View.VISIBLE
            binding.nameText.text = presenter.getString(R.string.account_delete)
        }
    }
    
    /**
     * 重置账户按钮状态
     */
    private fun resetAccountButtons(viewHolder: ViewHolder, item: ResponseUser) {
        // Restores the same default layout that bind applies, so focus loss and bind leave a row
        // alike.
        val dataBindingViewHolder = viewHolder as DataBindingViewHolder
        val binding = dataBindingViewHolder.binding as UserProfileBinding3
        binding.nameText.visibility = View.GONE
        binding.badgeImage.visibility = View.GONE
        binding.infoLayout.visibility = View.VISIBLE
        binding.dividerBottom.visibility = View.VISIBLE
        
        if (LoginManager.instance.isLoggedIn && 
            item.userToken == LoginManager.instance.currentUser?.userToken) {
            binding.idText.visibility = View.VISIBLE
        } else {
            binding.idText.visibility = View.INVISIBLE
        }
    }
    
    /**
     * 点击事件
     */
    private fun onItemClicked(item: Any, viewHolder: ViewHolder, presenter: UserHistoryPresenter, v: View) {
        // item must be a ResponseUser or the cast throws.
        val user = item as ResponseUser
        
        // Branch order decides the code: 2 for "new", then 1 whenever the button shows, even on
        // the current user's row, then 3 for the logged-in current user, else 0.
        when {
            user.userToken == "new" -> {
                // 添加新账号
                EventBusHolder.get().channel(UserWorkEvent::class.java).value =
                    UserWorkEvent(user, 2)
            }
            (viewHolder as DataBindingViewHolder).binding.let { it as UserProfileBinding3 }.nameText.visibility == View.VISIBLE -> {
                // 处于菜单显示状态，点击注销
                presenter.selectedUserToken = user.userToken
                // The token is stored before the event goes out, so this row keeps its button when
                // focus leaves.
                EventBusHolder.get().channel(UserWorkEvent::class.java).value =
                    UserWorkEvent(user, 1)
            }
            LoginManager.instance.isLoggedIn && 
                user.userToken == LoginManager.instance.currentUser?.userToken -> {
                // 点击当前已登录用户
                EventBusHolder.get().channel(UserWorkEvent::class.java).value =
                    UserWorkEvent(user, 3)
            }
            else -> {
                // 点击其他用户
                EventBusHolder.get().channel(UserWorkEvent::class.java).value =
                    UserWorkEvent(user, 0)
            }
        }
    }
    
    /**
     * 长按事件
     */
    private fun onItemLongClicked(presenter: UserHistoryPresenter, viewHolder: ViewHolder, item: Any, v: View): Boolean {
        // A second long press anywhere while the flag is set changes nothing and sends no event.
        if (presenter.menuShown == true) {
            // 已显示时，忽略长按事件
            return true
        }
        
        // 显示注销按钮并隐藏其他控件
        presenter.menuShown = true
        // With the flag now set, later focus changes on other rows show their buttons too.
        val dataBindingViewHolder = viewHolder as DataBindingViewHolder
        val binding = dataBindingViewHolder.binding as UserProfileBinding3
        
        // 当前已登录用户
        if (LoginManager.instance.isLoggedIn && 
            (item as ResponseUser).userToken == LoginManager.instance.currentUser?.userToken) {
            // 显示名称区域和徽章
            binding.nameText.visibility = View.VISIBLE
            binding.badgeImage.visibility = View.VISIBLE
            // 显示ID
            binding.idText.visibility = View.VISIBLE
            // 隐藏操作按钮
            binding.infoLayout.visibility = View.GONE
            binding.dividerBottom.visibility = View.GONE
            // 设置注销按钮
            binding.nameText.text = getString(R.string.account_delete_logout)
        } else {
            // 其他用户显示删除按钮
            binding.nameText.visibility = View.VISIBLE
            binding.badgeImage.visibility = View.VISIBLE
            // 隐藏ID
            binding.idText.visibility = View.GONE
            // 隐藏操作按钮
            binding.infoLayout.visibility = View.GONE
            binding.dividerBottom.visibility = View.VISIBLE
            // 设置删除按钮
            binding.nameText.text = getString(R.string.account_delete)
        }
        
        // 发送长按事件
        EventBusHolder.get().channel(UserWorkEvent::class.java).value =
            UserWorkEvent(item as ResponseUser, 4)
        
        // Code 4 goes out after the layout change. Returning true consumes the long press so it is
        // not also taken as a click.
        return true
    }
    
    /**
     * 请求焦点
     */
    private fun requestButtonFocus(viewHolder: ViewHolder) {
        // Focuses the row's root, which onFocusChanged then scales and, in menu state, turns into
        // a button.
        val binding = (viewHolder as DataBindingViewHolder).binding as UserProfileBinding3
        binding.root.requestFocus()
    }
    
    /**
     * Clears only the flag; rows that already show a button keep it until they lose focus or are
     * bound again.
     */
    fun resetMenuShown() {
        menuShown = false
    }
}
