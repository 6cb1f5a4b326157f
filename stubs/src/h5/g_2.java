// Shim onto lottie-compose 5.2.0: h5.g_2.a is LottieAnimation(composition, modifier, ...), called with its Composer.
package h5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieClipSpec;
import com.airbnb.lottie.compose.LottieDynamicProperties;

public final class g_2 {
    private g_2() {
    }

    public static void a(LottieComposition composition, Modifier modifier, boolean isPlaying, boolean restartOnPlay,
                         LottieClipSpec clipSpec, float speed, int iterations, boolean outlineMasksAndMattes,
                         boolean applyOpacityToLayers, boolean enableMergePaths, RenderMode renderMode,
                         boolean reverseOnRepeat, LottieDynamicProperties dynamicProperties, Alignment alignment,
                         ContentScale contentScale, boolean clipToCompositionBounds, Composer composer, int changed,
                         int changed1, int defaults) {
        LottieAnimationKt.LottieAnimation(composition, modifier, isPlaying, restartOnPlay, clipSpec, speed, iterations,
                outlineMasksAndMattes, applyOpacityToLayers, enableMergePaths, renderMode, reverseOnRepeat,
                dynamicProperties, alignment, contentScale, clipToCompositionBounds, composer, changed, changed1, defaults);
    }
}
