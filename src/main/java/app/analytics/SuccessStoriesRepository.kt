package app.analytics

import app.api.SuccessStoryService
import com.torvitor.android.data.source.newtwork.response.DareFile as ProjectMeta
import app.imagecache.ImagePreloader

/** Repository that fetches success stories from the API and pre-warms the file cache. */
class SuccessStoriesRepository(
    private val successStoriesService: SuccessStoryService,
    private val fileCache: ImagePreloader
) {
    /** Fetches the success stories (empty on failure) and preloads them into the cache before returning. */
    suspend fun fetchSuccessStories(): List<ProjectMeta> {
        // Any failure, or a null fetched list, becomes an empty list, so callers never see an
        // exception from here.
        val fetchedTag = (try { successStoriesService.fetchSuccessStories() } catch (t: Throwable) { null })?.data.orEmpty()
        // Preloading happens before returning, so callers wait on it.
        fileCache.preload(fetchedTag)
        return fetchedTag
    }
}
