/*
 * Four request outcome constants, one success and three error kinds, with no fields or methods.
 */
package app.analytics3;

public enum RequestResult {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR;

}
