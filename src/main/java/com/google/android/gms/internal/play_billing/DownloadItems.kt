package com.google.android.gms.internal.play_billing

import app.playback.MediaItem
import app.playback.toMediaItem
import com.torvitor.android.data.source.newtwork.response.DareFile

/** A listed file with no stored copy, as the player streams it. */
fun DareFile.asDownloadItem(): MediaItem = toMediaItem()
