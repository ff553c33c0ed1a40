package A0

import D.l0_2

import G0.t0_2
import G0.u0_2

import kotlin.jvm.internal.Ref

/**
 * Behaviour depends on kind: 0 and 1 test a node and record the result in state, any other value
 * prepares drag and drop targets.
 */
class o_2(val state: Ref.BooleanRef, val kind: Int, val event: jd.b_2? = null) : Function1<Any?, Any?> {

    constructor(event: jd.b_2, node: k0.c_2, state: Ref.BooleanRef) : this(state, 2, event)

    override fun invoke(obj: Any?): Any? {
        val flag = this.state
        when (kind) {
            0 -> {
                // Records a hit in state as false and stops the walk at the first node whose X is
                // set.
                if ((obj as p_2).X) {
                    flag.element = false
                    return t0_2.CancelTraversal
                }
                return t0_2.ContinueTraversal
            }
            1 -> {
                val it2 = obj as u0_2
                // Stays true once any enclosing scrollable container is enabled
                flag.element = flag.element || (it2 as l0_2).V
                // Returning false once the flag is set tells the caller to stop visiting
                // ancestors.
                return !flag.element
            }
            else -> {
                val it3 = obj as k0.c_2
                // Nodes with U unset are passed over together with everything below them.
                if (!it3.U) {
                    return t0_2.SkipSubtreeAndContinueTraversal
                }
                if (it3.W != null) {
                    t7.m_2.f0("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                }
                // Offers the start event to the node: the target it returns (none when it declines)
                // is its self reference for this session, and one accepting node sets the flag.
                it3.W = it3.onDragAndDropStart(event!!)
                flag.element = flag.element || it3.W != null
                return t0_2.ContinueTraversal
            }
        }
    }
}
