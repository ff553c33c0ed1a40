/*
 * Base for function objects that hand their parameter count to Kotlin's Lambda, which reports it
 * as the arity.
 */
package lambdas;

import kotlin.jvm.internal.Lambda;

/** The decompiled code's name for Kotlin's lambda base class (a lambda of the given arity). */
public abstract class ArityLambda extends Lambda<Object> {
    protected ArityLambda(int arity) {
        super(arity);
    }
}
