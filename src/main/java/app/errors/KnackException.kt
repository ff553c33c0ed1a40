package app.errors

/** The backend answered with an error the user can do nothing about but retry later. */
class KnackException : Exception()
