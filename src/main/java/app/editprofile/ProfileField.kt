/*
 * Two plain enums that carry no data; an event names one entry and nothing more.
 */
package app.editprofile

/** The edit-profile screen's fields (app.home.EventLambda sends which one was acted on). */
enum class ProfileField {
    FirstName,
    LastName,
    Email,
}

/** The edit-profile screen's dialog choices (app.home.EventLambda). */
enum class DialogChoice {
    Second,
    Third,
    Delete,
}
