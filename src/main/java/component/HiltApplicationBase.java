/*
 * Application base that creates the singleton dependency component through Hilt's
 * ApplicationComponentManager. In onCreate it initializes that component before the platform's own
 * onCreate runs, and generatedComponent hands the component to callers.
 */
package component;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import gold.prayer.times.di.AlifApp;

public abstract class HiltApplicationBase extends Application
        implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponentImpl(new ApplicationContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        ApplicationComponent component = (ApplicationComponent) this.generatedComponent();
        // The cast makes onCreate throw ClassCastException unless the concrete application class
        // is an AlifApp.
        AlifApp app = (AlifApp) this;
        component.initialize();
        super.onCreate();
    }
}
