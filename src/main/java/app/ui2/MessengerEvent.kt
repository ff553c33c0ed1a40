package app.ui2

/** A one-shot message the app-wide messenger ([SosMessenger]) hands to the screen showing it. */
interface MessengerEvent
