package layoutstate

/** Where the main screen's bottom bar stands (its height), as the scaffold measures it. */
typealias BarPositionHolder = bottombar.BottomBarOptions
