/*
 * ComposeNavHost subclass carrying a single immutable integer status code.
 */
package app.cache2;

import app.analytics3.ComposeNavHost;

public final class StatusMetadata extends ComposeNavHost {
    public final int code;

    public StatusMetadata(int code) {
        this.code = code;
    }
}
