package util

import com.torvitor.android.data.source.newtwork.response.DareFile

/** A file with no stored copy, as the player streams it: from its address on the server. */
fun DareFile.toPlayerFile(): DareFile = copy(isLocal = false)
