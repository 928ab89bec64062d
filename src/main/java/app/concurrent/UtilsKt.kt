/*
 * Helpers for mapping a collection in coroutines, for floored percentages and for lenient Long
 * parsing. In parallel, one coroutine feeds the input channel, the workers transform items into
 * the output channel, and the caller collects the results.
 */
package app.concurrent

import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.launch

/**
 * 使用协程将collection转换为新的List
 */
suspend fun <T, R> parallel(
    collection: Collection<T>,
    context: CoroutineDispatcher = Dispatchers.Default,
    workers: Int = 2,
    transform: suspend CoroutineScope.(T) -> R): Iterable<R> {
    return coroutineScope {
        // Returning early is needed because output is closed only after a transform, so an empty
        // collection would leave the loop over output waiting forever.
        if(collection.isEmpty()){
            return@coroutineScope listOf<R>()
        }
        val input = Channel<T>()
        val output = Channel<R>()
        var completed = AtomicInteger(0)
        launch {
            for(x in collection){
                input.send(x)
            }
            input.close()
        }
        repeat(workers){
            launch(context){
                input.consume {
                    for(x in this){
                        output.send(transform(x))
                        // The counter is shared by all workers, so the one finishing the last item
                        // closes output, which ends the collecting loop.
                        if(completed.incrementAndGet() == collection.size){
                            output.close()
                        }
                    }
                }
            }
        }
        var result = ArrayList<R>()
        // Results arrive in completion order, which can differ from input order.
        for(x in output){
            result.add(x)
        }
        return@coroutineScope result
    }
}

/**
 * 计算value占base的百分比，保留两位小数（向下取整）
 */
fun percent(value:Long, base:Long):Double{
    if(base <= 0){
        return 0.0
    }
    // For example, value 1 and base 3 give 100.0/3.0 floored to 33.33, while value -1 floors to
    // -33.34.
    return BigDecimal((value * 100.0).toString()).divide(BigDecimal((base * 1.0).toString()),2, BigDecimal.ROUND_FLOOR).toDouble()
}

fun String.parseLongOrDefault(default:Long):Long{
    var result = default
    try {
        // Non-numeric or out-of-range text keeps the default.
        result = this.toLong()
    }catch (e:NumberFormatException){
    }
    return result
}
