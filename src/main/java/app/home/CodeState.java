/*
 * Home event carrying a single integer code, fixed at construction.
 */
package app.home;

public final class CodeState extends HomeEvent {
    public final int code;

    public CodeState(int code) {
        this.code = code;
    }
}
