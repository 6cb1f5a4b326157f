// Stand-in for Hilt's ViewModelComponentBuilder under the name the checked-in component uses.
package builders;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface ViewModelScopeBuilder extends ViewModelComponentBuilder {
}
