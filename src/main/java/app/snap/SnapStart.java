/*
 * Shared singleton marking a start snap position; its text form is Start.
 */
package app.snap;

public final class SnapStart {
  public final static SnapStart INSTANCE = new SnapStart();

  public SnapStart() {
  }

  @Override
  public final String toString() {
    return "Start";
  }
}
