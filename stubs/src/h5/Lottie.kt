// Shim onto lottie-compose 5.2.0: the pieces of rememberLottieComposition that R8 inlined into the calling code
// (spec, default retry policy, result holder, cache warm-up and the loading effect), under their R8 names.
package h5

import android.content.Context
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object l_2 {
    fun e_2(resId: Int): LottieCompositionSpec = LottieCompositionSpec.RawRes(resId)
}

/** The default onRetry: never retries. */
class s_2(unused: Continuation<*>?) : suspend (Int, Throwable) -> Boolean {
    override suspend fun invoke(failedCount: Int, error: Throwable) = false
}

typealias k_2 = LottieCompositionResult

fun k_2(): k_2 = LottieBridge.newResult()

object u_2 {
    /** Starts loading a raw-resource composition into Lottie's cache (the library's lottieTask for the default key). */
    fun e(context: Context, spec: LottieCompositionSpec, cacheKey: String?, isWarmingCache: Boolean) =
        LottieCompositionFactory.fromRawRes(context, (spec as LottieCompositionSpec.RawRes).resId)
}

/** The loading effect: loads the composition with the library's own loader and completes the result with it. */
class t_2(
    private val onRetry: suspend (Int, Throwable) -> Boolean,
    private val context: Context,
    private val spec: LottieCompositionSpec,
    private val imageAssetsFolder: String?,
    private val fontAssetsFolder: String?,
    private val fontFileExtension: String,
    private val cacheKey: String?,
    private val result: MutableState<k_2>,
    unused: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var error: Throwable? = null
        var failedCount = 0
        while (!result.value.isSuccess && (failedCount == 0 || onRetry(failedCount, error!!))) {
            try {
                LottieBridge.complete(result.value, suspendCoroutineUninterceptedOrReturn {
                    LottieBridge.load(context, spec, imageAssetsFolder, fontAssetsFolder, fontFileExtension, cacheKey, it)
                })
            } catch (e: Throwable) {
                error = e
                failedCount++
            }
        }
        if (!result.value.isComplete && error != null) LottieBridge.fail(result.value, error)
    }
}
