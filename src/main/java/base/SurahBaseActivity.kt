package base

import quran.audio.BaseAudioSurahActivity

/**
 * The surah reader's base activity is the app's audio player activity.
 */
typealias SurahBaseActivity = BaseAudioSurahActivity
