/*
 * Binds ResponseUser account cards in a leanback row and runs an edit mode for deleting accounts.
 * A user token of "new" marks an add-account card that starts login on click; other cards show
 * avatar, nickname and, for the logged-in user, pointsText. The editing flag and selectedUserToken
 * live on the presenter, so every card it binds shares them: a long press on any card turns
 * editing on for all, and focus changes then show or hide the delete controls (nameText and
 * badgeImage). Actions leave as UserWorkEvent codes: 4 on long press, 1 on a click while delete
 * controls show, 0 on a click on another account.
 */
package com.lorvirel.appstore.widget.presenter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.UserInfoBinding2
import com.lorvirel.appstore.login.LoginManager
import com.lorvirel.appstore.login.login
import com.lorvirel.appstore.login.model.response.ResponseUser
import com.lorvirel.appstore.utils.EventBusHolder
import com.lorvirel.appstore.utils.eventBus.event.UserWorkEvent
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.appstore.utils.ext.getString
import com.lorvirel.common.glide.GlideLoader
import com.lanbefen.appstore.R

class UserHistoryPresenter2 : BindingPresenter(R.layout.item_user_history) {

    /**
     * Set true only by the first long press and cleared only by resetEditing, so edit mode
     * outlives any one card.
     */
    private var editing =  false
    /**
     * Token of the card last clicked while its delete controls showed; on focus loss that card
     * keeps its controls. Cleared only by clearSelectedUserToken.
     */
    private var selectedUserToken: String = ""

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any
    ) {
        super.onBindViewHolder(viewHolder, item)
    }


    public fun clearSelectedUserToken() {
        selectedUserToken = ""
    }

    public fun resetEditing() {
        editing = false
    }

    public fun isEditing() : Boolean {
        return editing
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        return super.onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val viewHolderBind = viewHolder as DataBindingViewHolder
        val ub = viewHolderBind.dataBinding as UserInfoBinding2
        val user = item as ResponseUser
        val presenter = this

        // Listeners are replaced on each bind so they capture the item and holder now in this
        // view.
        ub.root.setOnFocusChangeListener { v, hasFocus ->
            applyFocusStyle(viewHolder, presenter, item, v, hasFocus)
        }
        ub.root.setOnClickListener { v->
            handleItemClick(item, presenter, viewHolder, v)
        }
        ub.root.setOnLongClickListener { v->
            handleItemLongClick(presenter, viewHolder, item, v)
        }

        // Outside edit mode the card eases back to scale 1.0 over 50 ms, so a reused view does not
        // keep the 1.2 focus scale.
        if (!editing) {
            ViewCompat.animate(ub.root).scaleX(1.0F).scaleY(1.0F).setDuration(50L).start()
        }

        // "new" is compared as a literal token; that card shows only leftLayout, with no avatar or
        // points.
        if (user.userToken == "new") {
            ub.leftLayout.visibility = View.VISIBLE
            ub.rightLayout.visibility = View.GONE
        } else {
            ub.leftLayout.visibility = View.GONE
            ub.rightLayout.visibility = View.VISIBLE
            ub.avatarImage?.setOval(true)
            GlideLoader.loadImage(
                user.headImage,
                ub.avatarImage,
                com.lorvirel.widget.R.color.white_10,
                com.lorvirel.widget.R.color.white_10,
                true
            )
            ub.dateText.text = user.nickname

            // Default, non-editing look: delete controls gone, topLayout and divider shown.
            ub.nameText.visibility = View.GONE
            ub.badgeImage.visibility = View.GONE

            ub.topLayout.visibility = View.VISIBLE
            ub.dividerBottom.visibility = View.VISIBLE

            if (LoginManager.instance.isLoggedIn) {
                // The !! relies on currentUser being non-null whenever isLoggedIn is true.
                if (user.userToken == LoginManager.instance.currentUser!!.userToken) {
                    ub.pointsText.visibility = View.VISIBLE
                    if (!editing) {
                        // Outside edit mode the logged-in user's card asks for focus 100 ms after
                        // binding, posted on its root so it runs after this bind returns.
                        ub.root.postDelayed({
                            requestItemFocus(viewHolder)
                        }, 100L)
                    }
                }else {
                    ub.pointsText.visibility = View.INVISIBLE
                }
            }else {
                ub.pointsText.visibility = View.INVISIBLE
            }
            // A card rebound while focused in edit mode shows its delete controls at once instead
            // of waiting for a focus change.
            if (editing && ub.root.hasFocus()) {
                showDeleteControls(viewHolder, item, presenter)
            }
        }

        // Clears delete controls left from an earlier bind. Cases: focused and editing, left as
        // set above; focused and not editing, cleared; unfocused, cleared whether or not editing.
        // When currentUser is null, pointsText becomes INVISIBLE.
        if (ub.root.hasFocus()) { // 获取到焦点
            if (!editing) {
                if (ub.nameText.visibility == View.VISIBLE) {
                    ub.nameText.visibility = View.GONE
                    ub.badgeImage.visibility = View.GONE

                    ub.topLayout.visibility = View.VISIBLE
                    ub.dividerBottom.visibility = View.VISIBLE

                    if (user.userToken == LoginManager.instance.currentUser?.userToken) {
                        ub.pointsText.visibility = View.VISIBLE
                    }else {
                        ub.pointsText.visibility = View.INVISIBLE
                    }
                }
            }
        }else {
            if (ub.nameText.visibility == View.VISIBLE) {
                ub.nameText.visibility = View.GONE
                ub.badgeImage.visibility = View.GONE

                ub.topLayout.visibility = View.VISIBLE
                ub.dividerBottom.visibility = View.VISIBLE

                if (user.userToken == LoginManager.instance.currentUser?.userToken) {
                    ub.pointsText.visibility = View.VISIBLE
                }else {
                    ub.pointsText.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Focus grows the card to 1.2 over 50 ms, marks text and icon selected and switches to black
     * text and the black points background; losing focus reverses each step with white_50 text.
     */
    private fun applyFocusStyle(viewHolder: Presenter.ViewHolder, presenter: UserHistoryPresenter2, item: Any, view: View, hasFocus: Boolean) {
        val viewHolderBind = viewHolder as DataBindingViewHolder
        if (hasFocus) {
            ViewCompat.animate(view)
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setDuration(50L)
                .start()
            val ub = viewHolderBind.dataBinding as UserInfoBinding2
            ub.dateText.isSelected = true
            ub.levelText.isSelected = true
            ub.pointsText.isSelected = true
            ub.iconImage.isSelected = true

            ub.dateText.setTextColor(presenter.getResources().getColor(R.color.black))
            ub.levelText.setTextColor(presenter.getResources().getColor(R.color.black))
            ub.pointsText.setBackgroundResource(R.drawable.bg_user_now_black)

            // In edit mode the newly focused card shows its delete controls; post runs this after
            // the focus change has been handled.
            if (presenter.editing) {
                ub.root.post { showDeleteControls(viewHolder, item, presenter) }
            }
        }else {
            ViewCompat.animate(view)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(50L)
                .start()
            val ub = viewHolderBind.dataBinding as UserInfoBinding2
            ub.dateText.isSelected = false
            ub.pointsText.isSelected = false
            ub.levelText.isSelected = false
            ub.iconImage.isSelected = false

            ub.dateText.setTextColor(presenter.getResources().getColor(R.color.white_50))
            ub.levelText.setTextColor(presenter.getResources().getColor(R.color.white_50))
            ub.pointsText.setBackgroundResource(R.drawable.bg_user_now)

            // Delete controls are hidden on focus loss unless this card's token equals
            // selectedUserToken.
            if (ub.nameText.visibility == View.VISIBLE && (item as ResponseUser).userToken != presenter.selectedUserToken) {
                ub.root.post { hideDeleteControls(viewHolder, item) }
            }
        }
    }

    /**
     * The logged-in user's own card keeps pointsText, hides the divider and reads
     * account_delete_logout; any other card hides pointsText, keeps the divider and reads
     * account_delete. topLayout is hidden in both.
     */
    private fun showDeleteControls(viewHolder: Presenter.ViewHolder, item: Any, presenter: UserHistoryPresenter2) {
        val viewHolderBind = viewHolder as DataBindingViewHolder
        val ub = viewHolderBind.dataBinding as UserInfoBinding2
        ub.nameText.visibility = View.VISIBLE
        ub.badgeImage.visibility = View.VISIBLE

        if (LoginManager.instance.isLoggedIn && (item as ResponseUser).userToken == LoginManager.instance.currentUser!!.userToken) {
            ub.pointsText.visibility = View.VISIBLE
            ub.topLayout.visibility = View.GONE
            ub.dividerBottom.visibility = View.GONE
            ub.nameText.text = presenter.getString(R.string.account_delete_logout)
        }else {
            ub.pointsText.visibility = View.GONE
            ub.topLayout.visibility = View.GONE
            ub.dividerBottom.visibility = View.VISIBLE
            ub.nameText.text  = presenter.getString(R.string.account_delete)
        }
    }

    /**
     * Restores the default look; pointsText is VISIBLE only on the logged-in user's card and
     * INVISIBLE, still taking space, otherwise.
     */
    private fun hideDeleteControls(viewHolder: Presenter.ViewHolder, item: Any) {
        val viewHolderBind = viewHolder as DataBindingViewHolder
        val ub = viewHolderBind.dataBinding as UserInfoBinding2
        ub.nameText.visibility = View.GONE
        ub.badgeImage.visibility = View.GONE
        ub.topLayout.visibility = View.VISIBLE
        ub.dividerBottom.visibility = View.VISIBLE

        if (LoginManager.instance.isLoggedIn && (item as ResponseUser).userToken == LoginManager.instance.currentUser?.userToken) {
            ub.pointsText.visibility = View.VISIBLE
        }else {
            ub.pointsText.visibility = View.INVISIBLE
        }
    }

    private fun handleItemClick(item: Any, presenter: UserHistoryPresenter2, viewHolder: Presenter.ViewHolder, view: View): Unit {
        val user = item as ResponseUser
        val viewHolderBind = viewHolder as DataBindingViewHolder
        val ub = viewHolderBind.dataBinding as UserInfoBinding2

        if (user.userToken == "new") {
            presenter.login()
        }else {
            // A visible nameText means delete controls are showing, so the token is recorded
            // before code 1 is sent.
            if (ub.nameText.visibility == View.VISIBLE) {
                presenter.selectedUserToken = user.userToken
                EventBusHolder.get().channel(UserWorkEvent::class.java).setValue(UserWorkEvent(user, 1))
            }else {
                // Otherwise only a click on an account other than the logged-in one sends code 0;
                // clicking the current account, or any card while logged out, does nothing.
                if (LoginManager.instance.isLoggedIn && user.userToken != LoginManager.instance.currentUser!!.userToken) {
                    EventBusHolder.get().channel(UserWorkEvent::class.java).setValue(UserWorkEvent(user, 0))
                }
            }
        }
    }

    private fun handleItemLongClick(
        presenter: UserHistoryPresenter2,
        viewHolder: Presenter.ViewHolder,
        item: Any,
        view: View
    ): Boolean {
        // Returns true in every case, so the long press is consumed and no click follows; once
        // editing is on, further long presses do nothing.
        if (presenter.editing) {
            return true
        }

        presenter.editing = true

        val viewHolderBind = viewHolder as DataBindingViewHolder
        val ub = viewHolderBind.dataBinding as UserInfoBinding2
        // Same layout change as showDeleteControls, applied at once to the pressed card, after
        // which code 4 is sent.
        ub.nameText.visibility = View.VISIBLE
        ub.badgeImage.visibility = View.VISIBLE
        if (LoginManager.instance.isLoggedIn && (item as ResponseUser).userToken == LoginManager.instance.currentUser!!.userToken) {
            ub.pointsText.visibility = View.VISIBLE
            ub.topLayout.visibility = View.GONE
            ub.dividerBottom.visibility = View.GONE
            ub.nameText.text = presenter.getString(R.string.account_delete_logout)
        } else {
            ub.pointsText.visibility = View.GONE
            ub.topLayout.visibility = View.GONE
            ub.dividerBottom.visibility = View.VISIBLE
            ub.nameText.text = presenter.getString(R.string.account_delete)
        }

        EventBusHolder.get().channel(UserWorkEvent::class.java).setValue(UserWorkEvent(item as ResponseUser, 4))

        return true
    }

    private fun requestItemFocus(viewHolder: Presenter.ViewHolder): Unit {
        val viewHolderBind = viewHolder as DataBindingViewHolder
        val ub = viewHolderBind.dataBinding as UserInfoBinding2
        ub.root.requestFocus()
    }


}
