package media

import model.MediaType

/** A media type as the server's `file_type` names it: "audio", "video", "unknown". */
fun MediaType.toFileKind(): String = name.lowercase()
