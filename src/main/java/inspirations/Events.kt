/*
 * Aliases that let the view model name the pager's events without their package; SelectPage is
 * PageSelected.
 */
package inspirations

// The view model's names for the pager's events.
typealias Pause = app.vallarel.Pause
typealias Release = app.vallarel.Release
typealias SelectPage = app.vallarel.PageSelected
typealias TogglePlayback = app.vallarel.TogglePlayback
