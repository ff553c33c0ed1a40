package app.main

/** A route's name, under the name the decompiled view models read (MainRoute.FILE_LIST.id). */
val Route.id: String get() = routeName
