/*
 * Builds the main screen from the activity's view models. It reads the current times, countdown,
 * tasks, location, countdown target and hijri date, and hands over callable objects bound to the
 * activity.
 */
package gold.prayer.times.ui.main

import androidx.compose.runtime.Composable

import screens.MainScreen

@Composable
fun MainContent(activity: MainActivity) {
    MainScreen(
        activity.homeViewModel.prayerState.value.times,
        activity.homeViewModel.countdownText.value,
        activity.progressViewModel.tasksState.value,
        activity.homeViewModel.locationName.value,
        activity.homeViewModel.countdownTarget.value,
        activity.homeViewModel.hijriDate.value,
        IntervalTextFunction(activity.homeViewModel),
        UpdatePrayerFunction(activity),
        CalendarNavigationFunction(activity),
        MainToProgressRef(activity)
    )
}
