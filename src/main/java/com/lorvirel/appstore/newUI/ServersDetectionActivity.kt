package com.lorvirel.appstore.newUI

import android.annotation.SuppressLint
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.json.GlobalConfig
import com.lorvirel.appstore.utils.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * Hidden check screen (key sequence on ReportQuestionsActivity): requests each server the store
 * uses and lists whether it answered, with the time taken.
 */
class ServersDetectionActivity : BaseActivity2() {

    private lateinit var resultText: TextView

    override fun initView() {
        resultText = TextView(this).apply {
            setPadding(60, 60, 60, 60)
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 20f
        }
        setContentView(ScrollView(this).apply { addView(resultText) })
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val servers = listOf(
            "接口地址" to AppConfig.getBaseUrl(),
            "上报地址" to GlobalConfig.REPORT_URL,
            "插件地址" to GlobalConfig.PLUGIN_URL,
            "日志地址" to GlobalConfig.ERROR_LOG_URL
        )
        resultText.text = "正在检测…"
        lifecycleScope.launch {
            val lines = servers.map { (name, url) -> "$name：$url\n" + withContext(Dispatchers.IO) { check(url) } }
            resultText.text = lines.joinToString("\n\n")
        }
    }

    private fun check(url: String?): String {
        if (url.isNullOrEmpty()) return "未配置"
        val start = System.currentTimeMillis()
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            val code = try { connection.responseCode } finally { connection.disconnect() }
            "连接正常（HTTP $code，${System.currentTimeMillis() - start}ms）"
        } catch (e: Exception) {
            "连接失败（${e.javaClass.simpleName}）"
        }
    }
}
