/*
 * Shows the device ID, the store version, and a QR code that encodes a page address whose query
 * carries the device model, device number, outer IP, MAC, URL-encoded location and ISP. The button
 * asks LogUploader to push logs. onKeyDown also watches remote key presses for the
 * CHECK_SERVICE_KEY sequence, but only within a time window that opens at the first key press. A
 * complete sequence opens ServersDetectionActivity. Progress is held in keyCache and executeTime,
 * which are declared outside this class.
 */
package com.lorvirel.appstore.newUI

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.ButtonPanelBinding
import com.lorvirel.appstore.json.portal.JsonMerge
import com.lorvirel.appstore.utils.AppConfig
import com.lorvirel.appstore.utils.DeviceUserInfoUtil
import com.lorvirel.appstore.utils.QrCodeUtils
import com.lorvirel.appstore.utils.ext.CHECK_SERVICE_KEY
import com.lorvirel.appstore.utils.ext.OBSERVE_KEYS
import com.lorvirel.appstore.utils.ext.executeTime
import com.lorvirel.appstore.utils.ext.intervalTime
import com.lorvirel.appstore.utils.ext.keyCache
import com.lorvirel.appstore.utils.uploadLog.LogUploader
import com.lorvirel.common.log.XLog
import com.lanbefen.appstore.R
import java.net.URLEncoder

class ReportQuestionsActivity : BaseActivity2(), View.OnClickListener {
    override fun getLayoutId() = R.layout.activity_report_question
    private lateinit var mBinding: ButtonPanelBinding
    /**
     * Stays 0 until the first key press, so the detection window is measured from that press, not
     * from when the screen was created.
     */
    private var startTime: Long = 0
    /**
     * Once a key arrives after the window has closed, this turns false and stays false for the
     * rest of this activity's life.
     */
    private var keyCheckEnabled = true

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mBinding = dataBinding as ButtonPanelBinding
        mBinding.button.setOnClickListener(this)
        if (AppConfig.shouldShowTopLayout()) {
            mBinding.topLayout.visibility = View.VISIBLE
        } else {
            mBinding.topLayout.visibility = View.GONE
        }

        XLog.flush()
        // If province and city are equal, the name is used once. Otherwise they are joined, so
        // province "A" and city "B" give "AB", while "A" and "A" give "A".
        val city =
            if (JsonMerge.getCity() == JsonMerge.getProvince()) JsonMerge.getCity() else JsonMerge.getProvince() + JsonMerge.getCity()

        // Only the address value is URL-encoded; the other values are inserted as they are.
        val content = "https://api.appstore.example/shop_question/index.html" +
            "?model=${JsonMerge.getDeviceModel()}" +
            "&dnum=${JsonMerge.getDeviceNumber()}" +
            "&ip=${JsonMerge.getOuterIp()}" +
            "&mac=${DeviceUserInfoUtil.getMacAddress(this)}" +
            "&address=" + URLEncoder.encode(city, "UTF-8") +
            "&netBand=" + JsonMerge.getIsp()
        val image = QrCodeUtils.createQrCode(
            content,
            300,
            300,
            "UTF-8",
            "H",
            "0",
            Color.BLACK,
            Color.WHITE,
            null,
            0.2f
        )
        mBinding.imageView.setImageBitmap(image)
        mBinding.titleText.text = "设备ID：" + JsonMerge.getDeviceNumber()
        mBinding.originalPriceText.text = "商店版本：V" + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_push_log -> {
                LogUploader.getInstance().pushLog()
            }
        }
    }

    // Opens the server detection screen once the CHECK_SERVICE_KEY sequence is entered shortly after opening
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        // The window length is the sequence length times intervalTime. For example, a 4-key
        // sequence with an intervalTime of 1000 ms gives 4000 ms after the first press.
        if (keyCheckEnabled && System.currentTimeMillis() - startTime < CHECK_SERVICE_KEY.size * intervalTime) {
            val commands = CHECK_SERVICE_KEY
            // Keys outside OBSERVE_KEYS are ignored: they neither advance nor reset progress.
            if (OBSERVE_KEYS.contains(event.keyCode)) {
                // A key counts only if it is the first of a run or comes within intervalTime of
                // the last accepted key, and it must equal the next expected key at index
                // keyCache.size.
                if ((executeTime == 0L || System.currentTimeMillis() - executeTime < intervalTime) &&
                    commands[keyCache.size] == event.keyCode
                ) {
                    keyCache.add(event.keyCode)
                    executeTime = System.currentTimeMillis()
                    // When the full sequence is matched, the detection screen opens and progress
                    // resets so the sequence can be entered again.
                    if (keyCache.size == commands.size) {
                        startActivity(
                            Intent(
                                this,
                                ServersDetectionActivity::class.java
                            )
                        )
                        keyCache.clear()
                        executeTime = 0L
                    }
                } else {
                    // A wrong or late key discards all progress, and that key is not counted as
                    // the start of a new attempt.
                    executeTime = 0L
                    keyCache.clear()
                }
            }
        } else {
            keyCheckEnabled = false
        }
        // Every key is still passed to the default handling, whether or not it matched.
        return super.onKeyDown(keyCode, event)
    }
}
