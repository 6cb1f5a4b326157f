// Stand-in for Hilt's DefaultViewModelFactories entry types in their older form (key names, builder); hands on to dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.
package viewmodels;

import android.app.Application;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DefaultFactories {
    private DefaultFactories() {
    }

    /** The activity component: gives the parameters of the activity's view-model factory. */
    public interface ActivityEntry extends DefaultViewModelFactories.ActivityEntryPoint, ActivityComponent {
        FactoryParams viewModelFactoryParams();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            FactoryParams params = viewModelFactoryParams();
            Map<Class<?>, Boolean> keys = new HashMap<>();
            for (String name : params.viewModelKeys) {
                keys.put(ViewModelFactories.classNamed(name, getClass().getClassLoader()), true);
            }
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, params.viewModelBuilder);
        }
    }

    /** The names of the component's view models and the builder of the component that makes them. */
    public static final class FactoryParams {
        final Set<String> viewModelKeys;
        final ViewModelComponentBuilder viewModelBuilder;

        /** The application is not needed by the factory of hilt-android 2.51. */
        public FactoryParams(Application application, Set<String> viewModelKeys, ViewModelComponentBuilder viewModelBuilder) {
            this.viewModelKeys = viewModelKeys;
            this.viewModelBuilder = viewModelBuilder;
        }
    }
}
