/*
 * Lets code treat ExoPlayer.Builder's settings as plain properties. Each of k, l, m and x reads
 * and writes one builder field through BuilderFields, and holds no value of its own. y_2 asks
 * BuilderFields for the player made from those settings, so values set through these properties
 * are the ones that player starts with.
 */
package R2

import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.BuilderFields
import androidx.media3.exoplayer.ExoPlayer

// Invented names of the decompiled code for media3 ExoPlayer's builder: the class, the fields that
// its R8 form set directly (k audioAttributes, l handleAudioFocus, m wakeMode, x buildCalled), and
// the player it builds.
typealias p_2 = ExoPlayer.Builder

var ExoPlayer.Builder.k: AudioAttributes
    get() = BuilderFields.audioAttributes(this)
    set(value) = BuilderFields.audioAttributes(this, value)

var ExoPlayer.Builder.l: Boolean
    get() = BuilderFields.handleAudioFocus(this)
    set(value) = BuilderFields.handleAudioFocus(this, value)

var ExoPlayer.Builder.m: Int
    get() = BuilderFields.wakeMode(this)
    set(value) = BuilderFields.wakeMode(this, value)

var ExoPlayer.Builder.x: Boolean
    get() = BuilderFields.buildCalled(this)
    set(value) = BuilderFields.buildCalled(this, value)

/** The player over the builder's settings (the end of ExoPlayer.Builder.build, once its flag is set). */
fun y_2(builder: ExoPlayer.Builder): ExoPlayer = BuilderFields.player(builder)
