// Stand-in for Hilt's GeneratedComponentManager (the application owns the singleton component).
package generated;

import dagger.hilt.internal.GeneratedComponentManager;

public interface GeneratedComponentOwner extends GeneratedComponentManager<Object> {
}
