/*
 * Forwards a search keyword to the home page's search route and then finishes itself. The keyword
 * comes from the intent extra, or else from the data URI's query.
 */
package com.lorvirel.appstore.newUI

import android.net.Uri
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.utils.ext.router
import com.lanbefen.appstore.R

class SearchRouterActivity : BaseActivity2() {
    private var keyword : String? = null

    override fun initView() {
        try {
            keyword = intent?.getStringExtra("keyword")
            if (keyword == null) {
                keyword = intent?.data?.getQueryParameter("keyword")
            }
            // A missing keyword becomes an empty string, so the route still gets a keyword
            // parameter. Uri.encode stops characters like & or spaces from splitting the route's
            // query.
            if (keyword == null || keyword!!.isEmpty()) {
                keyword = ""
            }
            router("HOMEPAGE?params=" + getString(R.string.search) + "&keyword=" + Uri.encode(keyword))
            finish()

        } catch (e: Exception) {
            e.printStackTrace()
        } catch (t: Error) {
            t.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_detail_router
    }

    override fun prepareBackgroundConfig(): Boolean = false

}
