/*
 * A mutable box: kind is fixed at creation, and value stays null until a caller sets it.
 */
package holders;

/**
 * A cell a callback can read after it was created: CacheDareFileJob stores its CacheWriter here so
 * the writer's own progress callback can cancel it.
 */
public final class ResultHolder {
    public final int kind;
    public Object value;

    public ResultHolder(int kind) {
        this.kind = kind;
    }
}
