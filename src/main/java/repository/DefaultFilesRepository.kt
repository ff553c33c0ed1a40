package repository

/** The decompiled code's name for the files repository the DI makes. */
typealias DefaultFilesRepository = app.analytics.FilesRepositoryImpl
