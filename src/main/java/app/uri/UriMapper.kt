package app.uri

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import app.uri.MapperContext
import java.io.File
import java.nio.ByteBuffer

/** Converts request data to another form; [kind] selects which conversion [map] applies. */
class UriMapper(val kind: Int) {
  fun map(data: Any?, mapperContext: MapperContext): Any? {
    return when (kind) {
      0 -> ByteBuffer.wrap(data as ByteArray)
      2 -> (data as FileModel).path
      // Only an absolute path with at least one segment becomes a File; content and asset URIs,
      // other schemes and relative paths yield null.
      1 -> (data as Uri).takeIf { !UriUtils.isContentUri(it) && (it.scheme == null || it.scheme == ContentResolver.SCHEME_FILE) }?.takeIf { (it.path?.startsWith('/') == true) && it.pathSegments.firstOrNull().let { seg -> seg != null && seg != "android_asset" } }?.let {
        File((if (it.scheme != null) it.buildUpon().scheme(null).build() else it).toString())
      }

      3 -> mapperContext.let {
        val context = it.context
        val id = (data as Number).toInt()
        try {
          // Resolving the entry name checks the id exists; an unknown id yields null instead of a
          // URI.
          context.resources.getResourceEntryName(id)
        } catch (e: Resources.NotFoundException) {
          return null
        } ?: return null
        return "android.resource://${context.packageName}/${id}".toUri()
      }

      4 -> (data as Uri).takeIf { it.scheme == "android.resource" && (it.authority?.isNotBlank() == true) && (it.pathSegments.size == 2) }
        ?.let {
          val package1 = it.authority ?: ""
          val resId = mapperContext.context.packageManager.getResourcesForApplication(package1).getIdentifier(it.pathSegments[1], it.pathSegments[0], package1)
          // getIdentifier returns 0 when no such resource exists, which throws here.
          if (resId != 0) "android.resource://$package1/$resId".toUri() else error("Invalid android.resource URI: $it")
        }

      else -> Uri.parse(data as String)
    }
  }
}
