/*
 * Runs the launch screen. It asks for phone-state permission when needed, plays a Lottie
 * animation, and opens HomeActivity when the animation ends. Control goes from onCreate to
 * requestPhoneStatePermission; from the permission dialog to onRequestPermissionsResult and
 * saveDeviceId; then to playSplashAnimation, whose end listener calls openHomeActivity. If the
 * animation cannot start, the home screen opens at once. saveDeviceId stores one identifier
 * through SpUtils under "key_deviceid", preferring a formatted device id and otherwise an MD5 hash
 * of device data plus a random number.
 */
package com.lanbefen.appstore.newUI

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.lorvirel.appstore.newUI.HomeActivity
import com.lorvirel.appstore.utils.DeviceUserInfoUtil
import com.lorvirel.appstore.utils.FileUtils2
import com.lorvirel.appstore.utils.ext.applicationContext
import com.lorvirel.appstore.utils.ext.formatMac
import com.lorvirel.appstore.utils.ext.startIntent
import com.lorvirel.common.ext.logInfo
import com.lorvirel.common.utils.CommonConstants
import com.lorvirel.common.utils.SpUtils
import com.lanbefen.appstore.R
import java.util.UUID
import kotlin.random.Random

class SplashActivity : AppCompatActivity() {

    /**
     * Set in onCreate; the listener attached there is what moves on to the home screen.
     */
    private var animationView: LottieAnimationView? = null

    private fun requestPhoneStatePermission() {
        try {
            // Request code 1 must match the check in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf("android.permission.READ_PHONE_STATE"), 1)
            } else {
                playSplashAnimation()
            }
        } catch (e: Throwable) {
            // If the permission check throws, the splash still plays so startup continues.
            e.printStackTrace()
            playSplashAnimation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        animationView = findViewById(R.id.animation_view)
        // Home is opened from this end callback, or from playSplashAnimation when starting the
        // animation throws.
        animationView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                openHomeActivity()
            }
        })

        // Runtime permission is asked for only when both the device and the app's target SDK are
        // at least M; otherwise no device id is saved on this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && applicationContext().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
            requestPhoneStatePermission()
        } else {
            playSplashAnimation()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            animationView?.cancelAnimation()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes neither save an id nor play the animation.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    // saveDeviceId runs for each READ_PHONE_STATE entry with its grant state; the
                    // animation plays afterwards even when denied or when grantResults is empty.
                    if (permissions[i] == Manifest.permission.READ_PHONE_STATE) {
                        saveDeviceId(grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    }
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        this.logInfo(
                            "onRequestPermissionsResult",
                            permissions[i] + " PERMISSION_DENIED"
                        )
                    }
                }
            }
            playSplashAnimation()
        }
    }

    private fun openHomeActivity() {
        startIntent(HomeActivity::class.java)
        // Finishing removes the splash from the back stack, so Back from home does not return
        // here.
        finish()
    }

    @SuppressLint("MissingPermission")
    private fun saveDeviceId(granted: Boolean) {
        var deviceId = ""
        try {
            // The formatted id is kept only if it is non-empty and not the literal "020000000001";
            // storing it returns early and skips the hash.
            deviceId = CommonConstants.DEVICE_VENDOR.formatMac(DeviceUserInfoUtil.getDeviceId(applicationContext())).orEmpty()
            if (deviceId.isNotEmpty() && deviceId != "020000000001") {
                SpUtils.putString(
                    applicationContext(),
                    "key_deviceid",
                    deviceId,
                    "local_key_deviceid"
                )
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // On O and later androidId stays empty, so the hash below uses serial.
        val androidId: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ""
        } else try {
            Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        try {
            val serial: String
            // With permission the TelephonyManager id is read, or empty on exception; without it a
            // dashless UUID of 32 hex characters is used.
            if (granted) {
                serial = try {
                    (applicationContext()
                        .getSystemService(TELEPHONY_SERVICE) as TelephonyManager).deviceId
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    ""
                }
            } else {
                serial = UUID.randomUUID().toString().replace("-", "")
            }
            val deviceModel: String = Build.MODEL
            // The value is 1 to 99999 (upper bound exclusive). Mixing it in makes repeated calls
            // on one device produce different hashes.
            val random: Int = Random.nextInt(1, 100000)
            deviceId = if (androidId.isNotEmpty()){
                FileUtils2.md5("lanbefen$androidId$deviceModel${Build.VERSION.SDK_INT}$random")
            }else {
                FileUtils2.md5("lanbefen$serial$deviceModel${Build.VERSION.SDK_INT}$random")
            }
            // Overwrites any earlier value stored under the same key.
            SpUtils.putString(
                applicationContext,
                "key_deviceid",
                deviceId,
                "local_key_deviceid"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playSplashAnimation() {
        try {
            // Loads splash.json and its images from the "images" asset folder.
            animationView?.setAnimation("splash.json")
            animationView?.setImageAssetsFolder("images")
            animationView?.playAnimation()
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any failure to load or play skips the splash and goes straight home.
            openHomeActivity()
        }
    }

}
