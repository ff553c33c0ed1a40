package app.api

import app.reflect.ReflectionFactory
import app.request.EmptyBody
import app.request.HttpMethod
import gesture.HttpRequestBuilder
import app.request.RequestFavorites
import app.request.RequestHelper
import app.request.RequestOptions
import app.rest.ClientExtensions
import app.rest.RestClient
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.DataResponse
import com.torvitor.android.data.source.newtwork.response.Response

/**
 * Favorite calls also go through the anonymous client, so any user identity must come from the URL
 * or body.
 */
class FavoriteRemoteSource(private val restClient: RestClient) {

    suspend fun setFavoriteFile(id:Long,files: RequestFavorites?): Response {
        // The id goes straight into the path, so "favorites/files/7" for an id of 7.
        val requestUri = "favorites/files/${id}"
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder.create(restClient.buildUrl(requestUri))
        RequestHelper.configure(request, RequestOptions.DEFAULT)
        // A null RequestFavorites still produces a POST with an empty body passed through the JSON
        // step.
        if (files == null) {
            request.setBody(EmptyBody)
            val t = typeToken<RequestFavorites>()
            val jt = app.reflect.TypeUtils.javaType(t)
            app.request.RequestHelper.setJsonBody(ReflectionFactory.instance, RequestFavorites::class, jt, t, request)
        } else {
            request.setBody(files)
            val t = typeToken<RequestFavorites>()
            val jt = app.reflect.TypeUtils.javaType(t)
            app.request.RequestHelper.setJsonBody(ReflectionFactory.instance, RequestFavorites::class, jt, t, request)
        }
        val call = ClientExtensions.newCall(client, HttpMethod.POST, request)
        // execute() blocks the current thread until the server answers.
        val httpResponse = call.execute()
        val converter = httpResponse.body()
        val dataType = typeToken<Response>()
        // The cast throws if the shared factory is not a ReflectionFactoryImpl.
        val builder = (ReflectionFactory.instance as app.reflect.ReflectionFactoryImpl).newBuilder()
        return converter.convert(builder.converter(app.reflect.TypeUtils.javaType(dataType),ReflectionFactory.instance.kotlinClass(Response::class),dataType)) as Response
    }

    suspend fun fetchFavoriteFiles(): DataResponse<List<DareFile>> {
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder.create(restClient.buildUrl("user/favorite/files" ))
        RequestHelper.configure(request, RequestOptions.DEFAULT)
        val call = ClientExtensions.newCall(client, HttpMethod.GET, request)
        val httpResponse = call.execute()
        val converter = httpResponse.body()
        // The full generic type lets the converter build DareFile elements instead of untyped
        // maps.
        val dataType = typeToken<DataResponse<List<DareFile>>>()
        val builder = (ReflectionFactory.instance as app.reflect.ReflectionFactoryImpl).newBuilder()
        return converter.convert(builder.converter(app.reflect.TypeUtils.javaType(dataType),ReflectionFactory.instance.kotlinClass(DataResponse::class),dataType)) as DataResponse<List<DareFile>>
    }
}
