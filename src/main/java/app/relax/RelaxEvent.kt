package app.relax

/** The relax screen's retry (app.home.EventLambda's last kind): its view model loads the category again. */
typealias RelaxEvent = relaxing.RelaxEvent.Reload
