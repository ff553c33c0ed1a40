package items

/**
 * An item that `app.ui.sort.ButtonOrderComparator`'s kind 1 orders by the string form of a key that
 * its selector reads; written from that caller, which names no member of it.
 */
interface SortableItem
