/*
 * Each call returns a new wrapper whose field a is set to a ProviderFactory for the given
 * component and id.
 */
package app.provider

import app.di2.AppComponent
import app.di2.ProviderFactory

/** The app component's providers: each builds its dependency once, through ProviderFactory's id. */
object Providers {
    fun cached(component: AppComponent, id: Int): Yb.a_2<Any> =
        pb.b_2<Any>().also { it.a = ProviderFactory(component, id) }
}
