package di

/** The activity component's entry point for the Hilt view model keys (invented name). */
interface ActivityEntryPoint

/** The activity component's entry point for the view model factory (invented name). */
interface ActivityCreatorEntryPoint

/** The view model component's entry point for the view model providers (invented name). */
interface ViewModelFactoriesEntryPoint
