package timeutil

import java.util.Calendar
import time.DateTime

/**
 * Today's weekday, Sunday = 0 to Saturday = 6.
 */
fun currentDayOfWeek() = dayOfWeek(DateTime.now())

/**
 * The weekday of dateTime, Sunday = 0 to Saturday = 6.
 */
fun dayOfWeek(dateTime: DateTime) = dateTime.toCalendar().get(Calendar.DAY_OF_WEEK) - 1

/**
 * The day of the month, counted from 1.
 */
fun dayOfMonth(dateTime: DateTime) = dateTime.toCalendar().get(Calendar.DAY_OF_MONTH)

/**
 * The hour from 0 to 23, in the default time zone.
 */
fun hourOfDay(dateTime: DateTime) = dateTime.toCalendar().get(Calendar.HOUR_OF_DAY)

fun minuteOfHour(dateTime: DateTime) = dateTime.toCalendar().get(Calendar.MINUTE)
