package gold.prayer.times.ui.main

import app.main.coroutines.IntervalTextCoroutine
import model.AyahItem
import model.SurahItem

/**
 * Starts the countdown to a prayer of the day's timings, as the next-prayer card asks for it.
 */
class IntervalTextFunction(private val viewModel: HomeViewModel) : (SurahItem, AyahItem) -> Unit {
    override fun invoke(items: SurahItem, prayer: AyahItem) {
        IntervalTextCoroutine(viewModel, items, prayer).invoke()
    }
}
