/*
 * Short aliases for media3 common types, which the player listener in this package uses in its
 * hook signatures, plus a helper that builds AudioAttributes from its five fields through the
 * public builder.
 */
package I2

// The decompiled code's names for media3 classes.
typealias H_2 = androidx.media3.common.MediaItem
typealias J_2 = androidx.media3.common.MediaMetadata
typealias N_2 = androidx.media3.common.PlaybackException
typealias O_2 = androidx.media3.common.PlaybackParameters
typealias Q_2 = androidx.media3.common.Player.Commands
typealias S_2 = androidx.media3.common.TrackSelectionParameters
typealias U_2 = androidx.media3.common.Player.PositionInfo
/**
 * d0_2 here means Timeline, while the N package gives the same short name to KeyboardOptions, so
 * the import decides which type is meant.
 */
typealias d0_2 = androidx.media3.common.Timeline
typealias f_2 = androidx.media3.common.AudioAttributes
typealias j0_2 = androidx.media3.common.Tracks
/**
 * l0_2 and J_2 both name MediaMetadata, so a value typed with either alias fits wherever the other
 * is asked for.
 */
typealias l0_2 = androidx.media3.common.MediaMetadata
typealias n_2 = androidx.media3.common.DeviceInfo
typealias o0_2 = androidx.media3.common.VideoSize
typealias V_2 = androidx.media3.common.Player

/** AudioAttributes(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior): the private constructor of f_2, as the decompiled code calls it. */
fun audioAttributes(contentType: Int, flags: Int, usage: Int, allowedCapturePolicy: Int, spatializationBehavior: Int): androidx.media3.common.AudioAttributes =
    androidx.media3.common.AudioAttributes.Builder()
        .setContentType(contentType)
        .setFlags(flags)
        .setUsage(usage)
        .setAllowedCapturePolicy(allowedCapturePolicy)
        .setSpatializationBehavior(spatializationBehavior)
        .build()
