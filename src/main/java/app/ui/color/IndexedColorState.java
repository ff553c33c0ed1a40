/*
 * ColorState carrying an int index, stored as given with no range check.
 */
package app.ui.color;

public final class IndexedColorState extends ColorState {
    public final int index;

    public IndexedColorState(int index) {
        this.index = index;
    }
}
