/*
 * Gathers four small roles in one class: get reads the current value from FlagStore.INSTANCE,
 * parse hands the reader and scale to JsonValues.readValue, and create returns a fresh ArrayList.
 * The companion adds three instances, three Android attribute arrays and a helper that emits one
 * value and then aborts collection.
 */
package ui.resources

import com.airbnb.lottie.parser.moshi.JsonReader
import factory.InstanceFactory
import flags.FlagStore
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import measurement.ValueSupplier
import parser.JsonValues
import parser.ValueParser

class DefaultRegistry : Registry, ValueParser, ValueSupplier, InstanceFactory {

    override fun get(): Any? = FlagStore.INSTANCE.get().value()

    /**
     * IOException from the reader propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader, scale: Float): Any? = JsonValues.readValue(reader, scale)

    /**
     * Each call returns a new list, so no two callers share one.
     */
    override fun create(): Any = ArrayList<Any?>()

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        @JvmField
        val INSTANCE = DefaultRegistry()

        @JvmField
        val ditherAttrs = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )

        @JvmField
        val idAttrs = intArrayOf(
            android.R.attr.id,
            android.R.attr.drawable
        )

        @JvmField
        val transitionAttrs = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )

        // INSTANCE, SHARED and DEFAULT are three separate objects with the same behaviour, so they
        // differ only by identity.
        @JvmField
        val SHARED = DefaultRegistry()

        @JvmField
        val DEFAULT = DefaultRegistry()

        /** Emits [value] to [collector] and then aborts the flow collection. */
        @JvmStatic
        suspend fun <T> emitAndAbort(collector: FlowCollector<T>, value: T) {
            collector.emit(value)
            // Throwing right after the emit stops the collection at this value; the exception
            // carries the collector.
            throw AbortFlowException(collector)
        }
    }
}
