package app.date

/** A date as the server writes it: yyyy-MM-dd HH:mm:ss. */
class ServerDate(val value: String)
