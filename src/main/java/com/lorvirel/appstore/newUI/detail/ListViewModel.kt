package com.lorvirel.appstore.newUI.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.lanbefen.appstore.R

/**
 * Second page of a credit activity, its apps; identify and typeId name the activity and app type.
 */
class ListViewModel : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_credit_active_app, container, false).root

    /** Back to the top when the activity returns to the first page. */
    fun reset() {
        view?.scrollTo(0, 0)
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
