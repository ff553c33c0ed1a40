/*
 * Content-type callback for lazy list rows, answering by position in items.
 */
package listadapters

/**
 * A lazy list's content type of each item (declared nowhere; written from its caller,
 * addtoplaylist.state.ComposeEventLambda kinds 1 and 11): item [index] of [items] is looked up (a bad
 * index throws) and no content type is given (null: one type for all rows), as the first commit's
 * app.settings.ArrayIndexer does for arrays; [kind] is the merged class's kind and changes nothing.
 */
class ItemContentTypeAdapter(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // For a three-item list, indices 0 to 2 return null and index 3 throws from get.
        items[index]
        return null
    }
}
