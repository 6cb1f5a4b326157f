/*
 * Reports whether the activity is currently in multi-window mode, such as split screen, from API
 * 24 on.
 */
package app.window

import android.app.Activity

fun isInMultiWindow(activity: Activity): Boolean = activity.isInMultiWindowMode
