package app.logging

/** Timber, under the name the controller's collector logs through (`Logger2.tag(...)`). */
typealias Logger2 = timber.log.Timber
