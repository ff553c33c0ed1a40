/*
 * A single object whose e() hands straight on to LogTree.debug().
 */
package b3

import logtree.LogTree

/** The app's debug log (LogTree) under the decompiled code's invented name: `b3.c_2.e()` logs a line. */
object c_2 {
    fun e() = LogTree.debug()
}
