package mb

/** The application component's entry point for activity components (Hilt's, invented name). */
interface c_2

/** The application component's entry point for service components (Hilt's, invented name). */
interface g_2
