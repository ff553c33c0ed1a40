package common

import com.torvitor.android.data.source.newtwork.response.DareFile

/** What a file's page asks of its screen: whether the player plays the file. */
class FileCallbacks(val isPlaying: (DareFile) -> Boolean)
