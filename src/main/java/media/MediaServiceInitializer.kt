/*
 * Builds one of two media objects for the service on each call. Kind 0 configures a fresh p_2
 * builder and wraps it in y_2. Any other kind passes the service's cast context and a new d_2 to
 * j_2.
 */
package media

import H2.j_2
import I2.audioAttributes as f_2
import R2.p_2
import R2.y_2
import R2.k
import R2.l
import R2.m
import R2.x
import com.torvitor.android.data.media.service.MediaService
import wa.d_2

class MediaServiceInitializer(
    val service: MediaService,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val builder = p_2(service)
            val audioAttributes = f_2(2, 0, 1, 1, 0)
            // Each write is preceded by a call with !builder.x. x is set to true only after all
            // three writes, so each of those calls receives true.
            L2.c_2.j(!builder.x)
            builder.k = audioAttributes
            builder.l = true
            L2.c_2.j(!builder.x)
            builder.m = 2
            L2.c_2.j(!builder.x)
            builder.x = true
            y_2(builder)
        }
        else -> j_2(service.castContext, d_2())
    }
}
