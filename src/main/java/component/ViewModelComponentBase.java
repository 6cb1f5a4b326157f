package component;

import alarm.PrayerAlarmInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import generated.GeneratedComponentMarker;

/**
 * Root application-level component type. It also serves as the injector for PrayerAlarm.
 */
public abstract class ViewModelComponentBase
        implements
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponentMarker,
        ApplicationComponent,
        PrayerAlarmInjector {
}
