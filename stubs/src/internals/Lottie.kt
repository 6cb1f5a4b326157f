// Shim onto lottie-compose 5.2.0: the pieces of rememberLottieComposition that the calling code holds inlined and
// that are not public there (default retry policy, cache warm-up and the loading effect).
package internals

import android.content.Context
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The default onRetry: never retries. */
class NeverRetry(unused: Continuation<*>?) : suspend (Int, Throwable) -> Boolean {
    override suspend fun invoke(failedCount: Int, error: Throwable) = false
}

/** Starts loading a raw-resource composition into Lottie's cache (the library's lottieTask for the default key). */
fun lottieTask(context: Context, spec: LottieCompositionSpec, cacheKey: String?, isWarmingCache: Boolean) =
    LottieCompositionFactory.fromRawRes(context, (spec as LottieCompositionSpec.RawRes).resId)

/** The loading effect: loads the composition with the library's own loader and completes the result with it. */
class LoadCompositionEffect(
    private val onRetry: suspend (Int, Throwable) -> Boolean,
    private val context: Context,
    private val spec: LottieCompositionSpec,
    private val imageAssetsFolder: String?,
    private val fontAssetsFolder: String?,
    private val fontFileExtension: String,
    private val cacheKey: String?,
    private val result: MutableState<LottieCompositionResult>,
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
