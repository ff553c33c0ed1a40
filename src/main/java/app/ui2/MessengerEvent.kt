package app.ui2

/** What the app-wide messenger sends to the screen. */
interface MessengerEvent
