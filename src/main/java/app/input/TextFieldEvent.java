/*
 * Names three kinds of text field event as enum constants.
 */
package app.input;

public enum TextFieldEvent {
    CLICK,
    SELECTED,
    TEXT_CHANGED
}
