package app.api

import app.reflect.ReflectionFactory
import app.request.HttpMethod
import gesture.HttpRequestBuilder
import app.request.RequestHelper
import app.request.RequestOptions
import app.rest.ClientExtensions
import app.rest.RestClient
import com.torvitor.android.data.source.newtwork.response.DareAcademy
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.DataResponse
import com.torvitor.android.data.source.newtwork.response.Webinar

/**
 * Fetches academy, webinar and history listings; only webinar histories are also handed to the
 * file cache.
 */
class ContentRemoteSource(
    private val restClient: RestClient,
    private val fileCache: app.imagecache.ImagePreloader
) {

    suspend fun fetchAcademies(): DataResponse<List<DareAcademy>> {
        val client = restClient.anonymousClient
        // The trailing slash is kept in these paths; "webinars/" and "academies/" are passed to
        // buildUrl as written.
        val request = HttpRequestBuilder.create(restClient.buildUrl("academies/" ))
        RequestHelper.configure(request, RequestOptions.DEFAULT)
        val call = ClientExtensions.newCall(client, HttpMethod.GET, request)
        // Blocks on the network while suspended, so this should be called off the main thread.
        val httpResponse = call.execute()
        val converter = httpResponse.body()
        val dataType = typeToken<DataResponse<List<DareAcademy>>>()
        // The cast assumes the shared factory is a ReflectionFactoryImpl and throws otherwise.
        val builder = (ReflectionFactory.instance as app.reflect.ReflectionFactoryImpl).newBuilder()
        return converter.convert(builder.converter(app.reflect.TypeUtils.javaType(dataType),ReflectionFactory.instance.kotlinClass(DataResponse::class),dataType)) as DataResponse<List<DareAcademy>>
    }

    suspend fun fetchWebinars(): DataResponse<List<Webinar>> {
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder.create(restClient.buildUrl("webinars/" ))
        RequestHelper.configure(request, RequestOptions.DEFAULT)
        val call = ClientExtensions.newCall(client, HttpMethod.GET, request)
        val httpResponse = call.execute()
        val converter = httpResponse.body()
        val dataType = typeToken<DataResponse<List<Webinar>>>()
        val builder = (ReflectionFactory.instance as app.reflect.ReflectionFactoryImpl).newBuilder()
        return converter.convert(builder.converter(app.reflect.TypeUtils.javaType(dataType),ReflectionFactory.instance.kotlinClass(DataResponse::class),dataType)) as DataResponse<List<Webinar>>
    }

    /**
     * Histories decode as DareFile entries, the same element type as downloads and favorites, not
     * as Webinar.
     */
    suspend fun fetchWebinarHistories(): DataResponse<List<DareFile>> {
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder.create(restClient.buildUrl("webinar-histories/" ))
        RequestHelper.configure(request, RequestOptions.DEFAULT)
        val call = ClientExtensions.newCall(client, HttpMethod.GET, request)
        val httpResponse = call.execute()
        val converter = httpResponse.body()
        val dataType = typeToken<DataResponse<List<DareFile>>>()
        val builder = (ReflectionFactory.instance as app.reflect.ReflectionFactoryImpl).newBuilder()
        val response = converter.convert(builder.converter(app.reflect.TypeUtils.javaType(dataType),ReflectionFactory.instance.kotlinClass(DataResponse::class),dataType)) as DataResponse<List<DareFile>>

        // Hand the fetched files to the file cache
        fileCache.preload(response.data)

        return response
    }
}
