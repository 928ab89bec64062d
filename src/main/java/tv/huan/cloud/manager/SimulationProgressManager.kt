/*
 * Shows a fake progress bar. start resets the percent to 0 and launches a coroutine that adds one
 * every 200 ms up to 98, passing each value to the listener. stop reports 100, drops the listener
 * and cancels the loop. start, stop and each loop step lock the same object.
 */
package tv.huan.cloud.manager

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import tv.huan.cloud.inf.IProgressListener
import tv.huan.cloud.utils.LogUtils

/**
 * Reports a simulated progress that climbs up to [maxPercent] until [stop] is called.
 */
object SimulationProgressManager {

    /**
     * Polling never passes this value, so only stop reports 100. From 0 at 200 ms a step, 98 is
     * reached after about 19.6 s.
     */
    private const val maxPercent = 98
    private var percent = 0
    private var job: Job? = null
    private var listener: IProgressListener? = null

    /**
     * Launches the loop as a child and joins it, so the caller's coroutine lasts as long as the
     * loop does.
     */
    private suspend fun poll(period: Long = 10L, context: CoroutineContext = Dispatchers.Default) =
        coroutineScope {
            val loop = launch(context) {
                if (!isActive) return@launch
                delay(period)
                while (true) {
                    synchronized(this@SimulationProgressManager) {
                        // Checking under the lock means a loop cancelled by stop or a newer start
                        // reports nothing more.
                        if (!isActive) return@launch
                        if (percent >= maxPercent) {
                            percent = maxPercent
                        } else {
                            percent++
                        }
                        listener?.progress(percent)
                        LogUtils.e("Simulation poll ---- percent = $percent")
                    }
                    if (isActive) delay(period) else break
                }
            }
            synchronized(this@SimulationProgressManager) {
                // Replaces the outer Job with the loop's own, so a later cancel stops the loop
                // directly.
                if (isActive) job = loop
            }
            loop.join()
        }

    @Synchronized
    fun start(listener: IProgressListener?) {
        // A null listener is ignored, and any running simulation keeps going.
        if (listener == null) return
        LogUtils.e("Simulation start ---- percent = $percent")
        percent = 0
        this.listener = listener
        this.listener?.progress(0)
        job?.cancel()
        job = null
        // poll(200) sets the step period to 200 ms.
        job = CoroutineScope(Dispatchers.Default).launch { poll(200) }
    }

    @Synchronized
    fun stop() {
        percent = 0
        listener?.progress(100)
        LogUtils.e("Simulation stop ---- percent = 100")
        listener = null
        // After listener is cleared, a step that is still running has no one to report to.
        job?.cancel()
        job = null
    }

}
