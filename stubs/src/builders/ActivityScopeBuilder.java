// Stand-in for Hilt's ActivityComponentBuilder under the name the checked-in component uses.
package builders;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityScopeBuilder extends ActivityComponentBuilder {
}
