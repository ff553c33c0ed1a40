package media

/** The service component's injector of MediaService (invented name). */
interface ServiceInjector
