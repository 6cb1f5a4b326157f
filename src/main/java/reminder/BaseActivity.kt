package reminder

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * App base activity. Like a Hilt activity, it owns an activity component (built from the application's
 * SingletonComponentImpl), and its view models (`by viewModels()`) come from that component's view-model map.
 */
open class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    /**
     * Lazy, so the component manager is built on first use, after the activity is attached, and
     * not while fields initialise.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so that view models in the component's map are built from the
     * component. Other view models fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
