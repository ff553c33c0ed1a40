/*
 * Checks that a download recorded through DareFileRemoteSource is then listed by
 * DownloadsRepository over the same signed-in client.
 */
package app.analytics

import androidx.test.core.app.ApplicationProvider
import app.api.CategoryApi
import app.api.DareFileRemoteSource
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.request.RequestDownloads
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadsRepositoryTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aRecordedDownloadIsListed() = runBlocking {
        backend.signIn()
        val source = DareFileRemoteSource(backend.client)
        val downloads = DownloadsRepository(source, ImagePreloader(ImageCache(ApplicationProvider.getApplicationContext())))
        val category = CategoryApi(backend.client).fetchCategory(1).data
        val file = category.products.first().files.first()

        // Records the download on the server; getDownloads reads the list back from there.
        source.downloadFile(file.id, RequestDownloads(file.productId, category.id, file.type))

        assertEquals(listOf(file.id), downloads.getDownloads().map { it.id })
    }
}
