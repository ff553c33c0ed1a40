/*
 * Home event carrying one boxed Boolean flag, which may be null.
 */
package app.home;

public final class FlagState extends HomeEvent {
    public final Boolean flag;

    public FlagState(Boolean flag) {
        this.flag = flag;
    }
}
