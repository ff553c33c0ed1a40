/*
 * ComposeNavHost subclass that adds no fields or behaviour of its own.
 */
package app.cache2;

import app.analytics3.ComposeNavHost;

public final class EmptyMetadata extends ComposeNavHost {
}
