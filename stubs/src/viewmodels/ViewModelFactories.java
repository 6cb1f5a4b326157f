// Stand-in for Hilt's HiltViewModelFactory entry point in its older, class-name-keyed form; hands the view-model map on to HiltViewModelFactory (keyed by class).
package viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /** The view-model component: its map from view-model class name to provider. */
    public interface MapEntryPoint extends HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent {
        Map<String, Provider<ViewModel>> createViewModelMap();

        @Override
        default Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            for (Map.Entry<String, Provider<ViewModel>> entry : createViewModelMap().entrySet()) {
                map.put(classNamed(entry.getKey(), getClass().getClassLoader()), entry.getValue());
            }
            return map;
        }

        /** No view model here is made through an assisted factory. */
        @Override
        default Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }

    /** The class a view-model key names. */
    public static Class<?> classNamed(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No view model class " + name, e);
        }
    }
}
