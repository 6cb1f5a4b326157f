// Stand-in for Hilt's GeneratedComponent marker under the name the checked-in component uses.
package generated;

import dagger.hilt.internal.GeneratedComponent;

public interface GeneratedComponentMarker extends GeneratedComponent {
}
