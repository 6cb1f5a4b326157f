package alarm;

import gold.prayer.times.service.PrayerAlarm;

/**
 * Injector of the PrayerAlarm receiver, answered by the singleton component.
 */
public interface PrayerAlarmInjector {
    /**
     * The system creates receivers, so their fields are filled through this.
     */
    void injectAlarm(PrayerAlarm alarm);
}
