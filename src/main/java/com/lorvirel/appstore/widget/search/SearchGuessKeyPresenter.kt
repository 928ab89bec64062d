/*
 * Binds a guessed search key into a label with three looks (plain, selected and focused) and tells
 * the listener when a key is selected or focused. The key text may carry <h>...</h> markup, which
 * is stripped into stringKey while the enclosed part is colored in a SpannableString. Selected and
 * focused keys show the plain stringKey with an icon. Other keys show the span, or the raw key
 * when there is no markup. searchKey, guessIndex and highlightSpan are fields of the presenter,
 * not of an item, so every focus or selection overwrites them for all bound rows.
 */
package com.lorvirel.appstore.widget.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.leanback.widget.Presenter
import com.lorvirel.appstore.binding.presenter.BindingPresenter
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.databinding.ItemSearchHomeGuesskeyBinding
import com.lorvirel.appstore.json.model.SearchHomeGuessKeyModel
import com.lorvirel.appstore.widget.presenter.GuessKeyListPresenter
import com.lanbefen.appstore.R

class SearchGuessKeyPresenter(
    private var searchKey: String, private var selectListener: GuessKeyListPresenter.KeyClickListener<Any>?
) : BindingPresenter(R.layout.item_search_home_guesskey) {

    private var guessIndex = 0
    /**
     * Span of the last selected or focused key, or null when that key had no markup.
     */
    private var highlightSpan: SpannableString? = null

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any, payloads: MutableList<Any>?) {
        super.onBindViewHolder(viewHolder, item, payloads)
        val holder = viewHolder as DataBindingViewHolder
        with((holder.binding as ItemSearchHomeGuesskeyBinding)) {
            val data = item as SearchHomeGuessKeyModel
            var stringKey = ""
            var spannableString: SpannableString? = null
            data.guessKey?.run {

                // the part between <h> and </h> is shown highlighted, without the tags
                if (contains("<h>")) {
                    val head = indexOf("<h>")
                    // Removing the three characters of <h> shifts the closing tag left by 3. For
                    // "ab<h>cd</h>e", head is 2 and end is 7 - 3 = 4, so the span covers "cd" in
                    // "abcde". Only the first tag pair is measured.
                    val end = indexOf("</h>") - 3
                    stringKey = replace("<h>", "").replace("</h>", "")
                    spannableString = SpannableString(stringKey)
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#ffffff"))
                    spannableString!!.setSpan(colorSpan, head, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    label.text = spannableString
                } else {
                    stringKey = this
                    label.text = stringKey
                }
            }
            // A null isSelect counts as not selected. The selected state shows stringKey without
            // the highlight and calls onKeySelected during binding, not only on focus.
            if (data.isSelect == true) {
                label.setTextColor(Color.parseColor("#108DFD"))
                icon.visibility = View.VISIBLE
                label.text = stringKey
                icon.setImageResource(R.drawable.ic_search_guess_select)
                highlightSpan = spannableString
                selectListener?.onKeySelected(holder, item)
            } else {
                label.setTextColor(Color.parseColor("#80FFFFFF"))

                // Without highlight markup the raw key is shown, or an empty label when there is
                // no key.
                if (spannableString.isNullOrEmpty()) {
                    label.text = data.guessKey ?: ""
                } else {
                    label.text = spannableString
                }

                icon.visibility = View.GONE
            }

            // Losing focus restores the unselected look, even for an item that was bound as
            // selected.
            label.setOnFocusChangeListener { _, isFocused ->
                if (isFocused) {
                    label.text = stringKey
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.ic_search_guess_focused)
                    label.setTextColor(Color.parseColor("#0C1324"))
                    // guessKey and index must be non-null when the label gains focus, because both
                    // are asserted with !!.
                    searchKey = data.guessKey!!
                    guessIndex = data.index!!
                    highlightSpan = spannableString
                    selectListener?.onKeySelected(holder, item)
                } else {
                    label.setTextColor(Color.parseColor("#80FFFFFF"))
                    if (spannableString.isNullOrEmpty()) {
                        label.text = data.guessKey!!
                    } else {
                        label.text = spannableString
                    }
                    icon.visibility = View.GONE
                }
            }

        }
    }
}
