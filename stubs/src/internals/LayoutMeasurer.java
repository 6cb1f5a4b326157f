// Shim onto ConstraintLayout-compose 1.1.1: one layout's measurer; it holds the library's own Measurer2, made on the
// first measure-policy request (ConstraintLayoutBridge.rememberConstraintLayoutMeasurePolicy), when the composer gives
// the density.
package internals;

import androidx.constraintlayout.compose.DesignInfoProvider;
import androidx.constraintlayout.compose.Measurer2;

public final class LayoutMeasurer implements DesignInfoProvider {
    public Measurer2 measurer;
    public kotlin.Pair<?, ?> policy;

    @Override
    public String getDesignInfo(int startX, int startY, String args) {
        return measurer == null ? "" : measurer.getDesignInfo(startX, startY, args);
    }
}
