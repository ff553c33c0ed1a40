package app.subscription

/**
 * An event the subscription screen sends to its view model through the state's eventHandler.
 */
abstract class MoveAction
