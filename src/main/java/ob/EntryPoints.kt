package ob

/** The application component's entry point for broadcast receivers (Hilt's, invented name). */
interface a_2
