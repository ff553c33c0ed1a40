/*
 * A one-argument function object whose call treats its argument as an index into a fixed array,
 * reads that element and returns null; the kind chosen at construction picks a branch, but every
 * branch does the same read.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArrayIndexer extends Lambda implements Function1 {
    public final int kind;

    public final Object[] items;

    public ArrayIndexer(int index, Object[] items) {
        super(1);
        this.kind = index;
        this.items = items;
    }

    // Looks up the indexed item (failing on a bad index) and yields no value for it.
    @Override
    public final Object invoke(Object object) {
        return switch (this.kind) {
            case 1 -> {
                // The cast to Number means a non-numeric argument throws ClassCastException before
                // any lookup; a Long or Double is narrowed by intValue, so 2.9 reads index 2.
                Object item = items[((Number) object).intValue()];
                yield null;
            }
            case 2 -> {
                Object item = items[((Number) object).intValue()];
                yield null;
            }
            case 3 -> {
                Object item = items[((Number) object).intValue()];
                yield null;
            }
            case 4 -> {
                Object item = items[((Number) object).intValue()];
                yield null;
            }
            default -> {
                Object item = items[((Number) object).intValue()];
                yield null;
            }
        };
    }
}
