/*
 * Thin wrapper that returns only the data payload of the ContentRemoteSource academies and
 * webinars fetches.
 */
package app.analytics

import app.api.ContentRemoteSource

class ExternalLinksHandler(private val externalLinksService: ContentRemoteSource) {

    suspend fun getExternalLinks() = externalLinksService.fetchAcademies().data

    suspend fun getExternalLinkStatus() = externalLinksService.fetchWebinars().data
}
