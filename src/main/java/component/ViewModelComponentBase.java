package component;

import alarm.PrayerAlarmInjector;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import generated.GeneratedComponentMarker;

/**
 * Root application-level component type. It also serves as the injector for PrayerAlarm.
 */
public abstract class ViewModelComponentBase
        implements
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponentMarker,
        ApplicationComponent,
        PrayerAlarmInjector {
}
