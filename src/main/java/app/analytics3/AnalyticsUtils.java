/*
 * An empty final class with no fields or methods, so it carries no behavior.
 */
package app.analytics3;

public final class AnalyticsUtils {
}
