// Shim onto lottie-compose 5.2.0: Java calls for its result holder and composition loader (internal to Kotlin), and
// LottieAnimation called with its Composer.
package internals;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieClipSpec;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionResultImpl;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.LottieDynamicProperties;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.coroutines.Continuation;

public final class LottieBridge {
    private LottieBridge() {
    }

    public static LottieCompositionResult newResult() {
        return new LottieCompositionResultImpl();
    }

    /** The library's own (suspending) loader; its accessor is synthetic, so javac reaches it only by reflection. */
    public static Object load(Context context, LottieCompositionSpec spec, String imageAssetsFolder,
                              String fontAssetsFolder, String fontFileExtension, String cacheKey,
                              Continuation<? super LottieComposition> continuation) throws Throwable {
        // The accessor returns either the composition or the coroutine-suspended marker, and both
        // go back unchanged, so suspendCoroutineUninterceptedOrReturn can wait on the
        // continuation.
        Method loader = RememberLottieCompositionKt.class.getMethod("access$lottieComposition", Context.class,
                LottieCompositionSpec.class, String.class, String.class, String.class, String.class, Continuation.class);
        try {
            return loader.invoke(null, context, spec, imageAssetsFolder, fontAssetsFolder, fontFileExtension, cacheKey,
                    continuation);
        } catch (InvocationTargetException e) {
            // Rethrows the loader's own exception rather than the reflection wrapper, so callers
            // see the same failure the library's suspending call would raise.
            throw e.getCause();
        }
    }

    public static void complete(LottieCompositionResult result, LottieComposition composition) {
        ((LottieCompositionResultImpl) result).complete$lottie_compose_release(composition);
    }

    public static void fail(LottieCompositionResult result, Throwable error) {
        ((LottieCompositionResultImpl) result).completeExceptionally$lottie_compose_release(error);
    }

    public static void lottieAnimation(LottieComposition composition, Modifier modifier, boolean isPlaying,
                                       boolean restartOnPlay, LottieClipSpec clipSpec, float speed, int iterations,
                                       boolean outlineMasksAndMattes, boolean applyOpacityToLayers,
                                       boolean enableMergePaths, RenderMode renderMode, boolean reverseOnRepeat,
                                       LottieDynamicProperties dynamicProperties, Alignment alignment,
                                       ContentScale contentScale, boolean clipToCompositionBounds, Composer composer,
                                       int changed, int changed1, int defaults) {
        LottieAnimationKt.LottieAnimation(composition, modifier, isPlaying, restartOnPlay, clipSpec, speed, iterations,
                outlineMasksAndMattes, applyOpacityToLayers, enableMergePaths, renderMode, reverseOnRepeat,
                dynamicProperties, alignment, contentScale, clipToCompositionBounds, composer, changed, changed1, defaults);
    }
}
