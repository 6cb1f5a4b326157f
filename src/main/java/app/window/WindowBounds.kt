/*
 * Reads an activity's current window bounds via WindowManager.currentWindowMetrics, which is
 * available from API 30.
 */
package app.window

import android.app.Activity
import android.graphics.Rect

fun currentBounds(activity: Activity): Rect = activity.windowManager.currentWindowMetrics.bounds
