/*
 * Declares an empty interface whose companion object, also empty, can receive extension members.
 */
package app.window

interface MetricsDefaults {
    companion object
}
