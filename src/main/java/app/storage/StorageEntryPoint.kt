package app.storage

/** The application component's entry point for the reminder receiver (invented name). */
interface StorageEntryPoint
