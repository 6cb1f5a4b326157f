/*
 * Extension shortcuts that give a DateTime's hour of day and day of month through the timeutil
 * functions.
 */
package dates

import time.DateTime
import timeutil.dayOfMonth
import timeutil.hourOfDay

fun DateTime.currentHour() = hourOfDay(this)

fun DateTime.currentDay() = dayOfMonth(this)
