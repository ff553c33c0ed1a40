package notification

/** How often the daily quote notification comes: the quotes and "less often" switches together. */
enum class ScheduleAction {
    Daily,
    ReduceFrequency,
    Disabled,
    DisabledWithReduce,
}
