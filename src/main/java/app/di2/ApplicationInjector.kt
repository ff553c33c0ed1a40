package app.di2

import dagger.hilt.internal.GeneratedComponent

/** The application component's injector of the Application (invented name). */
interface ApplicationInjector : GeneratedComponent
