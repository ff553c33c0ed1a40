/*
 * Two-value enum telling MANUAL input apart from INFERENCE input.
 */
package app.input;

public enum InputSource {
    MANUAL,
    INFERENCE
}
