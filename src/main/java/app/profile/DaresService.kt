package app.profile

/**
 * What the profile screen asks its view model to do (HandleProfileActionJob carries it out): go to
 * one of its destinations ([ProfileDestination]), open a category's downloads ([CategoryEvent]),
 * rename or delete a playlist.
 */
abstract class DaresService
