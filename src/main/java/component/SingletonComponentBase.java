/*
 * Joins the interfaces the application-wide component answers: building activity-retained
 * components, initializing the application and injecting the prayer alarm receiver.
 */
package component;

import alarm.PrayerAlarmInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase
        implements
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent,
        ApplicationComponent,
        PrayerAlarmInjector {
}
