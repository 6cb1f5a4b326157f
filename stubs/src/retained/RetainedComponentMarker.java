// Stand-in for Hilt's ActivityRetainedComponent marker under the name the checked-in component uses.
package retained;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface RetainedComponentMarker extends ActivityRetainedComponent {
}
