package functions;

import kotlin.jvm.functions.Function4;

/** The decompiled code's name for a function of four arguments (a lazy list's item content). */
public interface FourArgFunction extends Function4<Object, Object, Object, Object, Object> {
}
