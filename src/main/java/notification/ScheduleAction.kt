/*
 * Enumerates the four schedules the daily quote notification can be set to.
 */
package notification

/** How often the daily quote notification comes: daily, less often, or not at all (with or without the reduced setting). */
enum class ScheduleAction {
    Daily,
    ReduceFrequency,
    Disabled,
    DisabledWithReduce,
}
