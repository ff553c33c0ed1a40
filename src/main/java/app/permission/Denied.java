/*
 * Permission result for a refused request, carrying whether a rationale should be shown. Two
 * results are equal exactly when their flags match.
 */
package app.permission;

import text.StringBuilderUtil;

public final class Denied implements PermissionResult {
    public final boolean shouldShowRationale;

    public Denied(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof Denied && shouldShowRationale == ((Denied) other).shouldShowRationale;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, which keeps equal results on equal hashes.
        return shouldShowRationale ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Builds text of the form Denied(shouldShowRationale=true), closed by the parenthesis
        // passed in.
        return StringBuilderUtil.appendAndClose(new StringBuilder("Denied(shouldShowRationale="), shouldShowRationale, ')');
    }
}
