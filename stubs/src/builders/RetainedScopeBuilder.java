// Stand-in for Hilt's ActivityRetainedComponentBuilder under the name the checked-in component uses.
package builders;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface RetainedScopeBuilder extends ActivityRetainedComponentBuilder {
}
