/*
 * Hosts the Quran screen. On creation it prepares the shared Quran view model and starts
 * collecting and loading its state in the activity's lifecycle scope. It then registers media
 * callbacks on the surah view model, primes the player with the first surah and sets the Compose
 * content. The nested classes are callable objects that ViewModelLazy and the screens invoke in
 * place of lambdas, each forwarding to one activity member.
 */
package gold.prayer.times.ui.quran

import android.app.Activity
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras

import base.QuranBaseActivity

import kotlinx.coroutines.launch

import theme.AppTheme

class QuranActivity : QuranBaseActivity() {

    /**
     * ViewModelLazy calls the store, factory and extras providers only when the property is first
     * read, so the view model resolves against this activity's store at that point.
     */
    private val viewModel by ViewModelLazy(QuranViewModel::class, QuranStoreProvider(this), QuranFactoryProvider(this), QuranExtrasProvider(this))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(getViewModel()) {
            // The view model's player state gets a back handler that finishes this activity.
            playerState.onBack = { finish() }
            mutableState.value = playerState
            // Both launches run in this activity's scope, so a configuration change ends them with
            // the activity they hold.
            lifecycleScope.launch { collectQuranState(state) }
            lifecycleScope.launch { loadQuranSurahs(this@with) }
        }
        getSurahViewModel().setMediaCallbacks(
            onBack = QuranBackRef(this),
            onStart = QuranMediaStartRef(this),
            onPause = QuranMediaPauseRef(this)
        )
        // Indexes the first surah directly, so the state's list must be non-empty here or this
        // throws.
        initMediaPlayer(getViewModel().state.value.listSurah[0])
        setContent {
            AppTheme(content = { QuranScreenContent(this) })
        }
    }

    @JvmName("quranViewModel") // the private delegated property above has its own getViewModel() on the JVM
    fun getViewModel() = viewModel
    class QuranBackRef(private val activity: Activity) : () -> Unit {
        override fun invoke() {
            activity.finish()
        }
    }

    class QuranFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    }

    class QuranStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = activity.viewModelStore
    }

    class QuranExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
        override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
    }

    class QuranMediaPauseRef(private val activity: QuranActivity) : () -> Unit {
        override fun invoke() {
            activity.onMediaPause()
        }
    }

    class QuranMediaStartRef(private val activity: QuranActivity) : (Float, Int) -> Unit {
        override fun invoke(progress: Float, playIndex: Int) {
            activity.onMediaStart(progress, playIndex)
        }
    }
}
