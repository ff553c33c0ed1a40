/*
 * Checks that a file's deep link, wrapped in a dynamic-link address and delivered as a VIEW
 * intent, comes out of DeepLinksRepository's flow unchanged and carries the file's ids.
 */
package app.analytics

import android.content.Intent
import android.net.Uri
import app.api.CategoryApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinksRepositoryTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aFilesLinkOpeningTheAppReachesTheHomeScreenWithTheFile() = runBlocking {
        val links = DeepLinksRepository()
        val category = CategoryApi(backend.client).fetchCategory(1).data
        val file = category.products.first().files.first()
        val link = links.createDeepLink(file)
        // The app link goes into the dynamic-link address as its link query parameter, the form
        // handleIntent unwraps.
        val dynamicLink = Uri.parse("https://dare.page.link/").buildUpon().appendQueryParameter("link", link.toString()).build()

        links.handleIntent(Intent(Intent.ACTION_VIEW, dynamicLink))

        // Takes the first emission after handleIntent.
        val opened = links.flow.first()
        assertEquals(link, opened)
        // Each id is checked as a query parameter, with the type given by its code.
        assertEquals(file.id.toString(), opened.getQueryParameter("fileId"))
        assertEquals(file.productId.toString(), opened.getQueryParameter("productId"))
        assertEquals(category.id.toString(), opened.getQueryParameter("categoryId"))
        assertEquals(file.type.code.toString(), opened.getQueryParameter("type"))
    }
}
