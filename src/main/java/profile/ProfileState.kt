package profile

/** The profile screen's state under the name the merged restart lambdas give it. */
typealias ProfileState = app.profile.ProfileDataState
