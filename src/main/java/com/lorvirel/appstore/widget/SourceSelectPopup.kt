/*
 * Shows a focusable popup listing the playback sources of one long-video detail in a Leanback
 * vertical grid. bindData replaces the grid items with the detail's dataItems and remembers the
 * detail. When an item is clicked, its click monitor codes are reported first. If the source's
 * package is installed, the app is opened through mossRouter; otherwise VideoAppActivity starts
 * with the detail's fields and a JSON open request. The popup then closes. bindData must run
 * before any click, because the fallback path reads the remembered detail.
 */
package com.lorvirel.appstore.widget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalLoadMoreGridView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.lorvirel.appstore.binding.presenter.DataBindingViewHolder
import com.lorvirel.appstore.binding.presenter.ItemClickListener
import com.lorvirel.appstore.json.model.videoapp.DataItemModel
import com.lorvirel.appstore.json.model.videoapp.LongVideoAppDetailModel
import com.lorvirel.appstore.newUI.VideoAppActivity
import com.lorvirel.appstore.report.ReportManager
import com.lorvirel.appstore.utils.PackageUtil
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.getResources
import com.lorvirel.appstore.utils.ext.mossRouter
import com.lorvirel.appstore.utils.ext.putPointParam
import com.lorvirel.appstore.widget.presenter.SimpleItemPresenter
import com.lanbefen.appstore.R

/**
 * Acts as its own ItemClickListener, handed to the item presenter so grid clicks arrive in
 * onItemClick.
 */
class SourceSelectPopup(private val context: Context) : PopupWindow(), ItemClickListener {

    private var gridView: VerticalLoadMoreGridView? = null
    private var titleText: TextView? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var itemsAdapter: ArrayObjectAdapter? = null
    private var sourcePresenter: SimpleItemPresenter? = null
    private var detail: LongVideoAppDetailModel? = null
    private var itemHeight: Int? = 0

    init {
        // createView runs first because it also wires the grid adapters. The width wraps the
        // content, while the height is fixed from a dimension resource.
        setContentView(createView())
        setBackgroundDrawable(BitmapDrawable())
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = getResources().getDimension(R.dimen.dp_235).toInt()
        isFocusable = true
    }

    private fun createView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_source_select, null)
        gridView = view.findViewById<VerticalLoadMoreGridView?>(R.id.verticalGridView)
        titleText = view.findViewById<TextView?>(R.id.tv_title)
        sourcePresenter = SimpleItemPresenter(R.layout.item_longv_source, this)

        // ArrayObjectAdapter holds the data and ItemBridgeAdapter turns it into a RecyclerView
        // adapter for the grid. Each row is drawn by the presenter with the item_longv_source
        // layout.
        itemsAdapter = ArrayObjectAdapter(sourcePresenter)

        adapter = ItemBridgeAdapter().apply {
            setAdapter(this@SourceSelectPopup.itemsAdapter)
        }
        gridView!!.setAdapter(adapter)
        return view
    }

    /**
     * Reports only when the detail has click monitor codes. The clicked item's source code is set
     * on ReportManager before pointMonitor is called with those codes.
     */
    private fun reportClick(model: LongVideoAppDetailModel, sourceCode: String?) {
        val clickMonitorCodes = model.clickMonitorCodes
        if (clickMonitorCodes.isNullOrEmpty()) {
            return
        } else {
            ReportManager.getInstance().setSourceCode(sourceCode)
            ReportManager.getInstance().pointMonitor(clickMonitorCodes)
        }
    }

    /**
     * A detail with null or empty dataItems is ignored, leaving the previous items and detail in
     * place. Otherwise the existing rows are removed and the new list is inserted at position 0.
     * With 3 old sources and 2 new ones, the grid ends with exactly the 2 new ones.
     */
    fun bindData(longv: LongVideoAppDetailModel) {
        if (longv.dataItems.isNullOrEmpty()) {
            return
        }
        itemHeight = getResources().getDimension(R.dimen.dp_60).toInt()
        detail = longv
        if ((itemsAdapter as ArrayObjectAdapter).size() > 0) {
            itemsAdapter?.removeItems(0, itemsAdapter!!.size())
        }
        itemsAdapter?.addAll(0, longv.dataItems)
        adapter?.notifyDataSetChanged()
    }

    /**
     * data is cast to DataItemModel, so the presenter must hold only such items. Reporting happens
     * before the package check, so a source without a package name is still counted, but it opens
     * nothing and leaves the popup open.
     */
    override fun onItemClick(holder: DataBindingViewHolder, data: Any) {
        val model = data as DataItemModel
        detail?.let { reportClick(it, model.sourceCode) }
        if (model.packageName.isNullOrEmpty()) {
            return
        }
        if (PackageUtil.isAppInstalled(applicationContext(), model.packageName)) {
            // URL sources are opened by their url and all others by their action. A null result is
            // passed to mossRouter as an empty string.
            val openRequest =
                if (model.openType == "URL") model.url else model.action
            applicationContext()?.let {
                it.mossRouter(
                    model.packageName!!,
                    model.parameter,
                    model.openType,
                    openRequest ?: "",
                    -1
                )
            }
        } else {
            //跳转到信息界面
            context.startActivity(Intent(context, VideoAppActivity::class.java).apply {
                // Package not installed: the info screen receives the detail's description, cover,
                // type and title plus the package name. Under the appOpen key it also gets a JSON
                // object with openType, the same url-or-action choice, the parameter and the
                // package name.
                putExtra("video_model", true)
                putExtra("video_des", detail!!.description)
                putExtra("video_cover", detail!!.coverV)
                putExtra("video_type", detail!!.assetTypeName)
                putExtra("video_title", detail!!.assetName)
                putExtra("apkpkgname", model.packageName)
                val json = JSONObject().apply {
                    put("openType", model.openType)
                    put("open", if (model.openType == "URL") model.url else model.action)
                    put("param", model.parameter)
                    put("pkgname", model.packageName)
                }
                putExtra(
                    "appOpen", json.toJSONString()
                )
                putPointParam(40)
                // Limited to this app's own package. FLAG_ACTIVITY_NEW_TASK is set because the
                // stored context may not be an Activity.
                setPackage(context.packageName)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
        // Reached after either opening path, so the popup closes once a source with a package name
        // is chosen.
        dismiss()
    }


    /**
     * A null parent is ignored. Once shown, focus moves into the grid so key navigation starts on
     * the source list.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        parent ?: return
        super.showAtLocation(parent, gravity, x, y)
        gridView?.requestFocus()
    }

}
