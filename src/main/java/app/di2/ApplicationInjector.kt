package app.di2

/** The application component's injector of the Application (invented name). */
interface ApplicationInjector
