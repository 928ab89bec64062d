package com.lorvirel.appstore.widget.dialog

import android.os.Bundle
import com.lanbefen.appstore.R

/** The search "wish" dialog (dialog_goal); a click closes it. */
open class GoalDialog : BaseBindingDialogFragment() {

    override fun initData() {
        requireDataBinding().root.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dialog_goal)
    }
}
