package listadapters

/**
 * A lazy list's content type of each item (declared nowhere; written from its caller,
 * addtoplaylist.state.ComposeEventLambda kinds 1 and 11): the type of item [index] of [items], as
 * app.settings.ArrayIndexer does for arrays; [kind] is the merged class's kind and changes nothing.
 */
class ItemContentTypeAdapter(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
