/*
 * Wraps this sink in a DeflaterSink using the given or a fresh Deflater.
 */
@file:JvmName("_DeflaterSinkExtensions")

package okio

import java.util.zip.Deflater

fun Sink.deflate(deflater: Deflater = Deflater()): DeflaterSink = DeflaterSink(this, deflater)
