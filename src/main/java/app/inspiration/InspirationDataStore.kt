/*
 * Gives Glance the widget state from one DataStore of Inspiration kept in a file named
 * inspiration. Both overrides return that same file and store and ignore fileKey, so every widget
 * instance shares one quote.
 */
package app.inspiration

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File

object InspirationDataStore : GlanceStateDefinition<Inspiration> {
    /**
     * The delegate yields one store per process, run on IO; SupervisorJob keeps the scope alive
     * when one child job fails.
     */
    val Context.datastore by dataStore<Inspiration>(
        "inspiration",
        InspirationDataStoreSerializer,
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    )

    /**
     * Must name the same file the delegate uses.
     */
    override fun getLocation(context: Context, fileKey: String): File {
        return context.dataStoreFile("inspiration")
    }

    override suspend fun getDataStore(
        context: Context,
        fileKey: String
    ): DataStore<Inspiration> {
        return context.datastore
    }
}
