package app.api

import app.reflect.ReflectionFactory
import app.request.EmptyBody
import app.request.HttpMethod
import gesture.HttpRequestBuilder
import app.request.RequestDownloads
import app.request.RequestHelper
import app.request.RequestOptions
import app.rest.ClientExtensions
import app.rest.RestClient
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.DataResponse
import com.torvitor.android.data.source.newtwork.response.Response

/**
 * Remote calls for the user's downloadable files; every request goes through the anonymous client,
 * so no per-user credentials are attached here.
 */
class DareFileRemoteSource(private val restClient: RestClient) {

    suspend fun fetchDownloadFiles(): DataResponse<List<DareFile>> {
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder.create(restClient.buildUrl("user/download/files" ))
        RequestHelper.configure(request, RequestOptions.DEFAULT)
        val call = ClientExtensions.newCall(client, HttpMethod.GET, request)
        // The call runs synchronously inside the suspend function, so the caller's dispatcher must
        // allow blocking.
        val httpResponse = call.execute()
        val converter = httpResponse.body()
        val dataType = typeToken<DataResponse<List<DareFile>>>()
        // The cast to ReflectionFactoryImpl throws if the shared factory is another
        // implementation.
        val builder = (ReflectionFactory.instance as app.reflect.ReflectionFactoryImpl).newBuilder()
        // The converter needs the full generic type, not just DataResponse, or the list elements
        // lose their DareFile type.
        return converter.convert(builder.converter(app.reflect.TypeUtils.javaType(dataType),ReflectionFactory.instance.kotlinClass(DataResponse::class),dataType)) as DataResponse<List<DareFile>>
    }

    /**
     * A null body still sends a POST: the empty body is set and then run through the same JSON
     * step as a real one.
     */
    suspend fun downloadFile(id:Long,files: RequestDownloads?): Response {
        // The id is formatted with %d, so "downloads/files/42" for an id of 42; negative ids keep
        // their sign.
        val requestUri = "downloads/files/%d".format(id)
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder.create(restClient.buildUrl(requestUri))
        RequestHelper.configure(request, RequestOptions.DEFAULT)
        // Both branches register the JSON body under the RequestDownloads type, so only the value
        // set beforehand differs.
        if (files == null) {
            request.setBody(EmptyBody)
            val t = typeToken<RequestDownloads>()
            val jt = app.reflect.TypeUtils.javaType(t)
            app.request.RequestHelper.setJsonBody(ReflectionFactory.instance, RequestDownloads::class, jt, t, request)
        } else {
            request.setBody(files)
            val t = typeToken<RequestDownloads>()
            val jt = app.reflect.TypeUtils.javaType(t)
            app.request.RequestHelper.setJsonBody(ReflectionFactory.instance, RequestDownloads::class, jt, t, request)
        }
        val call = ClientExtensions.newCall(client, HttpMethod.POST, request)
        val httpResponse = call.execute()
        val converter = httpResponse.body()
        val dataType = typeToken<Response>()
        val builder = (ReflectionFactory.instance as app.reflect.ReflectionFactoryImpl).newBuilder()
        return converter.convert(builder.converter(app.reflect.TypeUtils.javaType(dataType),ReflectionFactory.instance.kotlinClass(Response::class),dataType)) as Response
    }

}
