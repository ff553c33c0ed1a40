package storyjobs

/** The success story's load (the view model launches it at start) under the name ViewModelActionLambda kind 8 calls it. */
typealias SuccessStoryCoroutine = app.story.LoadSuccessStoryCoroutine
