package U5

/** The app's webinar (app.category.ScreenContentLambda's `U5.Webinar`). */
typealias Webinar = app.data.Webinar
