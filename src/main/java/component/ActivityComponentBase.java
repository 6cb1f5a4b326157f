package component;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import generated.GeneratedComponentMarker;

import retained.RetainedComponentMarker;

/**
 * Base type for the retained per-activity component. It exposes the activity builder and the
 * retained lifecycle through Hilt's entry points.
 */
public abstract class ActivityComponentBase
        implements RetainedComponentMarker,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponentMarker {
}
