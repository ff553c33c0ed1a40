/*
 * Function object that maps a ConverterRegistration to its converter's toString text, shared
 * through one INSTANCE.
 */
package session.plugin

import kotlin.jvm.internal.Lambda

class ToStringLambda(arity: Int) :
    Lambda<String>(
        arity,
    ),
    Function1<ConverterRegistration, String> {
    override fun invoke(p1: ConverterRegistration): String = p1.converter.toString()

    companion object {
        val INSTANCE = ToStringLambda(1)
    }
}
