package com.lorvirel.appstore.utils.timer

import android.os.CountDownTimer

/**
 * Runs [count] ticks of [interval] ms on the main looper and reports them to a [TimerCallback].
 * Each accessor starts the timer and returns it, so callers can cancel it.
 */
object CountdownTimer {

    interface TimerCallback {
        /** Milliseconds left until the end. */
        fun onTick(millisUntilFinished: Long) {}

        fun onFinish() {}

        /** Ticks elapsed since the start (0 on the first tick). */
        fun onDurationTime(time: Long) {}

        fun onFinishTime() {}
    }

    @JvmStatic
    fun start(interval: Long, count: Int, callback: TimerCallback): CountDownTimer {
        val total = interval * count
        return object : CountDownTimer(total, interval) {
            override fun onTick(millisUntilFinished: Long) {
                callback.onTick(millisUntilFinished)
                callback.onDurationTime((total - millisUntilFinished + interval / 2) / interval)
            }

            override fun onFinish() {
                callback.onFinish()
                callback.onFinishTime()
            }
        }.start()
    }
}
