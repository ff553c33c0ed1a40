/*
 * Contract for snap providers: a snap offset from one value and a fling offset from two.
 */
package app.snap;

public interface SnapOffsetCalculator {
  float computeSnapOffset(float f);
  float computeFlingOffset(float f, float f2);
}
