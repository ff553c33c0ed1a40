package app.main

/** A banner's content: its title and message, its icon (a drawable) and its type (how it is coloured). */
data class BannerData(val title: String, val message: String, val icon: Int, val type: Int)
