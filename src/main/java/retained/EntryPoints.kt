package retained

/** Marks the activity-retained component (Hilt's, invented name). */
interface RetainedComponent

/** The retained component's entry point for building activity components (invented name). */
interface ActivityBuilderEntryPoint
