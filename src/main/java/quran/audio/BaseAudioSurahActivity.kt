/*
 * Base activity that plays a surah's audio with a MediaPlayer and pushes playback progress into a
 * SurahViewModel. initMediaPlayer builds the player, a main-looper Handler and a progress
 * runnable. onMediaStart then prepares or seeks, and startPlayback starts the player and the
 * runnable. The runnable reposts itself every millisecond until progress reaches 0.99.
 * onMediaPause pauses and passes the current position to setAyahIndex, and onDestroy releases the
 * player and drops pending callbacks.
 */
package quran.audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import gold.prayer.times.data.model.Surah
import gold.prayer.times.ui.quran.SurahViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reminder.BaseActivity

/**
 * initMediaPlayer must run before onMediaPause, onMediaStart or onDestroy, or the lateinit fields throw.
 */
abstract class BaseAudioSurahActivity : BaseActivity() {
    private val viewModel: SurahViewModel by viewModels()
    lateinit var mediaPlayer: MediaPlayer
    lateinit var handler: Handler
    lateinit var runnable: Runnable

    fun getSurahViewModel() = viewModel

    fun initMediaPlayer(surah: Surah) {
        val player = MediaPlayer()
        val audioAttributes: AudioAttributes.Builder =
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
        player.setAudioAttributes(audioAttributes.build())
        // A blank audio string leaves the player without a data source.
        if (!surah.audio.isBlank()) {
            player.setDataSource(surah.audio)
        }
        this.mediaPlayer = player
        this.handler = Handler(mainLooper)
        // Reports playback progress until the end, then resets the player state.
        this.runnable = object : Runnable {
            override fun run() {
                val position: Float = mediaPlayer.currentPosition.toFloat()
                // Progress is a fraction of the duration: 30000 ms of a 60000 ms track gives 0.5.
                val progress = position / mediaPlayer.duration
                viewModel.setProgress(progress)
                // Below 0.99 the runnable reposts itself after 1 ms; 59500 of 60000 gives about
                // 0.9917, which stops polling and runs the reset below.
                if (progress < 0.99) {
                    handler.postDelayed(this, 1L)
                } else {
                    // Sets playing to true, progress to a near-zero value and the ayah index to 0,
                    // then after 500 ms clears playing to null and progress to 0.
                    lifecycleScope.launch {
                        viewModel.setPlaying(true)
                        viewModel.setProgress(0.00001f)
                        viewModel.setAyahIndex(0)
                        delay(500)
                        viewModel.setPlaying(null)
                        viewModel.setProgress(0.0f)
                    }
                }
            }
        }
    }

    fun onMediaPause() {
        mediaPlayer.pause()
        viewModel.setAyahIndex(mediaPlayer.currentPosition)
    }

    fun onMediaStart(startProgress: Float, startPosition: Int) {
        val mediaPlayer = mediaPlayer
        try {
            // At progress 0 the player is prepared; otherwise it seeks to startPosition milliseconds and
            // resumes.
            if (startProgress == 0.0f) {
                mediaPlayer.prepare()
            } else {
                mediaPlayer.seekTo(startPosition)
                mediaPlayer.start()
                runnable.run()
            }
            // The listener is registered after the prepare or seek call has already returned.
            mediaPlayer.setOnPreparedListener { startPlayback(mediaPlayer) }
        } catch (_: Exception) {
            // Any exception from prepare, seek, start or listener setup goes straight to
            // startPlayback.
            startPlayback(mediaPlayer)
        }
    }

    fun startPlayback(mediaPlayer: MediaPlayer) {
        // Playing is set to null before the player starts.
        viewModel.setPlaying(null)
        mediaPlayer.start()
        runnable.run()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
        // Removing callbacks stops any pending progress poll from touching the released player.
        handler.removeCallbacks(runnable)
    }
}
