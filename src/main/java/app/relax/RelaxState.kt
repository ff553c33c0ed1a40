package app.relax

/** The relax screen's content state (its category, products and event handler) under the name the restart lambda app.home.ScreenContent uses. */
typealias RelaxState = relaxing.ScreenEvents
