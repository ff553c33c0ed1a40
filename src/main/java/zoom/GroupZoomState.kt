package zoom

/** The Zoom group screen's state: the group's meeting link. */
data class GroupZoomState(val link: String)
