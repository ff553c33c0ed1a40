/*
 * Installs a ConverterPlugin into a Client by adding an interceptor at the request transform phase
 * and another at the response transform phase, and builds the plugin from a configuration block.
 */
package session.plugin

import app.client.Client
import app.http.AttrKey
import app.plugins.ClientPlugin
import app.request.RequestPhases
import app.response.ResponsePhases

class PluginInstaller : ClientPlugin {
    override fun install(
        instance: Any,
        dispatcher: Client,
    ) {
        // The cast expects the object that prepare returns; any other type throws
        // ClassCastException.
        val plugin = instance as ConverterPlugin
        dispatcher.requestPipeline.intercept(RequestPhases.transform, PluginSuspendLambda(plugin, null, 0))
        dispatcher.responsePipeline.intercept(ResponsePhases.transform, ResponseConverterLambda(plugin, null, 0))
    }

    override fun prepare(block: (ConverterPluginConfig).() -> Unit): ConverterPlugin {
        val builder = ConverterPluginConfig()
        builder.block()
        return ConverterPlugin(builder.registrations, builder.ignoredTypes)
    }

    override fun getKey(): AttrKey<ConverterPlugin> = ConverterPlugin.key
}
