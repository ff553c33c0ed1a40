/*
 * Computes fling results from a starting velocity using friction and coefficient. Both must be set
 * to non-zero values before flingInfo is called, because their product is a divisor.
 */
package app.ui.carousel;

import fling.FlingConstants;
import fling.FlingResult;
import fling.FlingSpline;

public final class SpringAnimationSolver {
    public float friction;
    public float coefficient;

    public SpringAnimationSolver() {
    }

    public SpringAnimationSolver(int marker) {
    }

    public double splineDeceleration(float f) {
        float[] positions = FlingSpline.positions;
        // Takes the natural log of 0.35 times the absolute velocity divided by friction times
        // coefficient; for example, velocity 1000 with a product of 1 gives ln 350, about 5.86.
        return Math.log((double) (Math.abs(f) * 0.35f) / (this.friction * this.coefficient));
    }

    public FlingResult flingInfo(float f) {
        double deceleration = splineDeceleration(f);
        return new FlingResult(f, (float) (Math.exp((((double) FlingConstants.decelerationRate) / (((double) FlingConstants.decelerationRate) - 1.0d)) * deceleration) * (double) (this.friction * this.coefficient)), (long) (Math.exp(deceleration / (((double) FlingConstants.decelerationRate) - 1.0d)) * 1000.0d));
    }
}
