/*
 * Packs many unrelated zero-argument actions into one class. An instance holds a case number, a
 * receiver and a value, and invoke switches on the case number, casts receiver and value to the
 * types that branch expects, and runs it. The general constructor takes all three, while the
 * others fix the case number and fill receiver with a constant or their first argument. A
 * mismatched pairing is only noticed when invoke reaches a failing cast. Branches return Unit, a
 * Boolean or a computed object, and any case number outside 0 to 28 falls to the last branch.
 */
package app.dispatch

import H0.T0_2
import H0.V0_2
import S.a1_2
import V.Q0_2
import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.ViewGroup
import kotlin.ranges.IntRange
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class MultiLambda2 : nc.r_2<Any?>, () -> Any? {
    /**
     * Chooses the branch that invoke takes, and it is fixed once the object is constructed.
     */
    @JvmField
    val caseId: Int
    @JvmField
    val receiver: Any?
    @JvmField
    val value: Any?

    constructor(enumSerializer: Rd.a_2) : super(0) {
        // Case 25 passes receiver as the first argument to C7.h_2.x, so that argument is the
        // string kotlin.Unit here.
        caseId = 25
        receiver = "kotlin.Unit"
        value = enumSerializer
    }

    constructor(controller: S3.o_2, entry: S3.m_2, flag: Boolean) : super(0) {
        // Case 19 passes entry to controller.d when invoked.
        caseId = 19
        receiver = controller
        value = entry
    }

    constructor(receiver: Any?, caseId: Int, value: Any?) : super(0) {
        this.caseId = caseId
        this.receiver = receiver
        this.value = value
    }

    constructor(confirm: Function1<*, *>) : super(0) {
        // Case 16 builds an S.n0_2 from the Closed constant and confirm.
        caseId = 16
        receiver = S.o0_2.Closed
        value = confirm
    }

    override fun invoke(): Any? {
        // These are scratch variables shared by branches. text and result serve case 13, result is
        // also what case 9 returns, and index drives the loop in case 11.
        var text: P0.f_2? = null
        var result: Any? = null
        var index = 0
        val argument = value
        val owner = receiver
        when (caseId) {
            0 -> {
                val channel = owner as Id.j_2
                channel.x(argument)
                return Unit
            }
            1 -> {
                val local = E0.T.a
                // Resolves the value against E0.T.a and stores the result in the reference's d
                // field.
                val resolved = G0.f_2.i(argument as B.P_2, local)
                val ref = owner as nc.I_2
                ref.d = resolved
                return Unit
            }
            2 -> {
                val nodes = (owner as G0.F_2).e0
                // The walk runs only when bit 8 is set in v of nodes.f. Even then, each head on
                // the w chain is searched only when its own i_2 has bit 8.
                if ((nodes.f as h0.o_2).v and 8 != 0) {
                    var head: h0.o_2? = nodes.e as G0.s0_2?
                    while (head != null) {
                        if (head.i_2 and 8 != 0) {
                            var node: h0.o_2? = head
                            // Holds pending nodes for a depth-first search. The 16-slot X.d_2 is
                            // created only once some node has two or more matching children.
                            var stack: X.d_2? = null
                            while (node != null) {
                                if (node is G0.r0_2) {
                                    val configNode: G0.r0_2 = node
                                    val hasOwnConfig = configNode.e0()
                                    // configRef carries the current N0.j_2 between visits. When
                                    // e0() is false it must already hold one, or the cast below
                                    // fails.
                                    val configRef = argument as nc.I_2
                                    if (hasOwnConfig) {
                                        // A node with its own config starts a fresh N0.j_2 with i
                                        // set, replacing the one held in configRef.
                                        val config = N0.j_2()
                                        configRef.d = config
                                        config.i = true
                                    }
                                    if (configNode.f0()) {
                                        val config = configRef.d as N0.j_2
                                        config.e = true
                                    }
                                    val config = configRef.d as N0.j_2
                                    configNode.Y(config)
                                } else if (node.i_2 and 8 != 0 && node is G0.m_2) {
                                    // Only children whose i_2 has bit 8 count. The first match is
                                    // followed directly, and from the second match on, the held
                                    // node and each further match go onto stack. Example: with
                                    // matching children A and C and a non-matching B between them,
                                    // A first becomes node, then C's arrival pushes A and C and
                                    // clears node.
                                    var child = node.W
                                    var count = 0
                                    while (child != null) {
                                        if (child.i_2 and 8 != 0) {
                                            count++
                                            if (count == 1) {
                                                node = child
                                            } else {
                                                if (stack == null) {
                                                    val slots = arrayOfNulls<h0.o_2>(16)
                                                    stack = X.d_2(slots)
                                                }
                                                if (node != null) {
                                                    stack.b(node)
                                                    node = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.N_3
                                    }
                                    // A single match keeps descending into it without touching
                                    // stack. In every other case, the next node comes from
                                    // G0.f_2.f(stack).
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = G0.f_2.f(stack)
                            }
                        }
                        head = head.w
                    }
                }
                return Unit
            }
            3 -> {
                val measurePass = owner as G0.N_2
                val parent = measurePass.a().W
                val parentScope = parent?.Q
                // Uses the parent's Q scope when the parent has one, and otherwise the placement
                // scope of the H0.y_2 returned by G0.I_2.a.
                val scope = parentScope ?: ((G0.I_2.a(measurePass.a) as H0.y_2).getPlacementScope())
                val request = argument as G0.L_2
                val layerBlock = request.j0
                val layer = request.k0
                // A non-null layer wins over layerBlock and goes through c0. Otherwise Z is called
                // with layerBlock, which may be null. All three paths pass the same offset, built
                // from l0 and placeable.w, and the same z-index.
                if (layer != null) {
                    val placeable = measurePass.a()
                    val position = request.l0
                    val zIndex = request.m0
                    E0.U_2.a(scope, placeable)
                    val offset = c1.h_2.d(position, placeable.w)
                    placeable.c0(offset, zIndex, layer)
                } else if (layerBlock == null) {
                    val placeable: E0.V_2 = measurePass.a()
                    val position = request.l0
                    val zIndex = request.m0
                    E0.U_2.a(scope, placeable)
                    val offset = c1.h_2.d(position, placeable.w)
                    placeable.Z(offset, zIndex, null)
                } else {
                    val placeable: E0.V_2 = measurePass.a()
                    val position = request.l0
                    val zIndex = request.m0
                    E0.U_2.a(scope, placeable)
                    val offset = c1.h_2.d(position, placeable.w)
                    placeable.Z(offset, zIndex, layerBlock)
                }
                return Unit
            }
            4 -> {
                val observer = owner as G0.o0_2
                val function = observer.d.o()
                // Nothing runs when observer.d.o() gives no function.
                if (function != null) {
                    val target = argument as G0.Q_2
                    val wrapper = G0.P_2(target)
                    function.invoke(wrapper)
                }
                return Unit
            }
            5 -> {
                val view = owner as H0.y_2
                val event = argument as KeyEvent
                // Returns whatever H0.y_2.b gives for this key event.
                return H0.y_2.b(view, event)
            }
            6 -> {
                val composeView = owner as H0.y_2
                val group: ViewGroup = composeView.`getAndroidViewsHandler$ui_release`()
                val view = argument as f1.g_2
                // removeViewInLayout detaches the view without requesting a new layout pass.
                group.removeViewInLayout(view)
                val layoutNodeToHolder: HashMap<G0.F_2, f1.g_2> =
                    composeView.`getAndroidViewsHandler$ui_release`().getLayoutNodeToHolder()
                val holderToLayoutNode = composeView.`getAndroidViewsHandler$ui_release`().getHolderToLayoutNode()
                // The holder's entry is removed first. The layout node it returned is then used as
                // the key removed from the other map, so both maps lose the same pair.
                val layoutNode = holderToLayoutNode.remove(view)
                nc.O_2.c(layoutNodeToHolder).remove(layoutNode)
                // Zero resets the view to automatic accessibility importance.
                view.setImportantForAccessibility(0)
                return Unit
            }
            7 -> {
                val holder = owner as T0_2
                val horizontal = holder.w
                val vertical = holder.N
                val oldHorizontal = holder.i
                val oldVertical = holder.v
                // Each delta is the current scroll value minus the last one stored in the holder,
                // and it is 0 when either value is missing. Example: a stored 10.0 and a current
                // 25.5 give deltaX 15.5.
                val deltaX: Float = if (horizontal != null && oldHorizontal != null) (horizontal.a.invoke() as Number).toFloat() - oldHorizontal else 0.0f
                val deltaY: Float = if (vertical != null && oldVertical != null) (vertical.a.invoke() as Number).toFloat() - oldVertical else 0.0f
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val id = holder.d
                    val delegate = argument as H0.J_2
                    val virtualId = delegate.G(id)
                    val focused = delegate.u().f(delegate.n) as V0_2?
                    if (focused != null) {
                        try {
                            val nodeInfo = delegate.o
                            if (nodeInfo != null) {
                                val rect: Rect = delegate.l(focused)
                                nodeInfo.a.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    delegate.d.invalidate()
                    val node = delegate.u().f(virtualId) as V0_2?
                    if (node != null) {
                        val semanticsNode = node.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                // Scroll sources are recorded under the virtual id only for a node
                                // that has both a semantics node and a layout node, and B is then
                                // called for that layout node.
                                if (horizontal != null) {
                                    delegate.q.i(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    delegate.r.i(virtualId, vertical)
                                }
                                delegate.B(layoutNode)
                            }
                        }
                    }
                }
                // Stored values are refreshed on every call, even when nothing moved, so the first
                // call with no stored value only records it.
                if (horizontal != null) {
                    holder.i = horizontal.a.invoke() as Float?
                }
                if (vertical != null) {
                    holder.v = vertical.a.invoke() as Float?
                }
                return Unit
            }
            8 -> {
                val current = (owner as Q0_2).getValue() as J.w_2
                val item = argument as J.G_2
                val range = (item.c.N_3 as I.O_2).getValue() as IntRange
                val mapping = A0.A_2(range, current)
                // The item must be both a J.G_2 and a J.e_2, and its range comes from the state
                // held in c.N_3.
                val entry = item as J.e_2
                return J.x_2(entry, current, mapping)
            }
            9 -> {
                val bounds = owner as n0.d_2?
                if (bounds == null) {
                    val coordinates = argument as E0.s_2
                    val attached = if (coordinates.A()) coordinates else null
                    if (attached != null) {
                        result = A9.a_2.i(0L, t7.m_2.l0(attached.F()))
                    }
                } else {
                    result = bounds
                }
                return result
            }
            10 -> {
                val updated = owner as V0.C_2
                val selection = updated.b
                val state = argument as V.X_2
                // The state is written when selection b differs under P0.I_2.a, or when it matches
                // but c differs. When both match, the state is left untouched.
                if (P0.I_2.a(selection, (state.getValue() as V0.C_2).b)) {
                    val composition = (state.getValue() as V0.C_2).c
                    if (updated.c != composition) {
                        state.setValue(updated)
                    }
                } else {
                    state.setValue(updated)
                }
                return Unit
            }
            11 -> {
                val cache = owner as N.K0_2?
                var annotated: P0.f_2?
                if (cache != null) {
                    val transforms = cache.d
                    // With no transforms, the cached c is reused. Otherwise the text is rebuilt
                    // from cache.a by applying every transform, in order, to one N.n0_2 scope over
                    // a single builder.
                    if (transforms.isEmpty()) {
                        annotated = cache.c
                    } else {
                        val builder = P0.c_2()
                        builder.b(cache.a)
                        val scope = N.n0_2(builder)
                        val size = transforms.size
                        while (index < size) {
                            (transforms[index] as (Any?) -> Any?).invoke(scope)
                            index++
                        }
                        annotated = builder.h()
                    }
                    // The rebuilt or reused value is stored back in cache.c. If that value is
                    // null, or the cache itself is null, the branch returns the value argument
                    // instead.
                    cache.c = annotated
                    if (annotated != null) {
                        return annotated
                    }
                }
                annotated = argument as P0.f_2?
                return annotated
            }
            12 -> {
                val onAction = (owner as N.e0_2).u
                val action = (argument as V0.l).e
                onAction.invoke(V0.k_2(action))
                // Always reports true after invoking u.
                return true
            }
            13 -> {
                val size = ((argument as V.X_2).getValue() as c1.j_2).a
                val manager = owner as R.J_2
                val position = manager.i()
                // This value is returned unchanged whenever any lookup below is missing, the text
                // is empty, or the point lies too far from the line.
                var offset = 9205357640488583168L
                if (position != null) {
                    val delegate = manager.d
                    if (delegate != null) {
                        val layoutState = delegate.a
                        if (layoutState != null) {
                            text = layoutState.a
                            result = text
                        }
                    }
                    if (result != null && text!!.d.length != 0) {
                        val handle = manager.p.getValue() as N.P_2?
                        val mapping = if (handle == null) -1 else R.M_2.`$SwitchMap$N$P_2`[handle.ordinal]
                        if (mapping != -1) {
                            val packed: Long
                            // Mappings 1 and 2 take the high 32 bits of the selection, mapping 3
                            // takes the low 32 bits, and anything else throws Zb.o_2. Example:
                            // selection 0x0000000500000009 gives 5 for the first two and 9 for the
                            // third.
                            if (mapping != 1 && mapping != 2) {
                                if (mapping != 3) {
                                    throw Zb.o_2(0)
                                }
                                val selection = manager.l().b
                                P0.I_2.c
                                packed = selection and 0xFFFFFFFFL
                            } else {
                                val selection = manager.l().b
                                P0.I_2.c
                                packed = selection shr 32
                            }
                            val textOffset = packed.toInt()
                            val delegate1 = manager.d
                            if (delegate1 != null) {
                                val textLayout = delegate1.d()
                                if (textLayout != null) {
                                    val delegate2 = manager.d
                                    if (delegate2 != null) {
                                        val layoutHolder = delegate2.a
                                        if (layoutHolder != null) {
                                            val layoutText = layoutHolder.a
                                            if (layoutText != null) {
                                                // The offset goes through manager.b.g and is then
                                                // clamped to the range 0 to text length, so an
                                                // out-of-range result cannot point past the text.
                                                val charOffset = manager.b.g(textOffset).coerceIn(0, layoutText.d.length)
                                                val x = n0.c_2.d(textLayout.d(position.a))
                                                val layout = textLayout.a
                                                val line = layout.f(charOffset)
                                                val lineLeft = layout.g(line)
                                                val lineRight = layout.h(line)
                                                // x is clamped to the horizontal extent of the line,
                                                // and min and max accept the results of g and h in
                                                // either order.
                                                val clampedX = x.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                                // The point is kept when size is zero, or when x
                                                // lies no more than half the width from the clamped
                                                // x, where the width is the high 32 bits of size.
                                                // Example: a width of 40 allows a distance of 20. A
                                                // line spanning 10 to 100 with x at 130 gives a
                                                // distance of 30, so the initial offset is returned.
                                                if (c1.j_2.a(size, 0L) || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                                    val paragraph = layout.b
                                                    val lineTop = paragraph.d(line)
                                                    // The y coordinate is the midpoint between
                                                    // paragraph.d(line) and paragraph.b(line). For 20
                                                    // and 44 it is 32.
                                                    offset = T4.a_2.f(clampedX, (paragraph.b(line) - lineTop) / 2 + lineTop)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return n0.c_2(offset)
            }
            14 -> {
                val draggable = owner as S.s_2
                val holder = draggable.n
                val target = draggable.d().d(argument)
                // A NaN from d skips the state update and the j(null) call, but i is still called
                // with the value.
                if (!target.isNaN()) {
                    val state = holder.a
                    state.j.g(target)
                    state.k.g(0.0f)
                    draggable.j(null)
                }
                draggable.i(argument)
                return Unit
            }
            15 -> {
                val state = owner as S.n0_2
                // Starts S.f0_2 in the given scope only when the check function accepts Closed.
                // The branch returns true either way.
                if (state.a.d.invoke(S.o0_2.Closed) as Boolean) {
                    val block = S.f0_2(state, null)
                    Gd.K_2.t(argument as Gd.I_2, null, 0, block, 3)
                }
                return true
            }
            16 -> {
                val initial = owner as S.o0_2
                val confirm = argument as (Any?) -> Any?
                return S.n0_2(initial, confirm)
            }
            17 -> {
                val target = owner as a1_2
                target.c = argument as c1.b_2
                return Unit
            }
            18 -> {
                me.x_2.e
                val context = owner as Context
                // The file resolved from the context and the a field of the value is passed to
                // c3.y_2.v by its absolute path.
                val absolutePath = T4.a_2.n(context, (argument as S1.b_2).a).absolutePath
                return c3.y_2.v(absolutePath, false)
            }
            19 -> {
                val controller = owner as S3.o_2
                val entry = argument as S3.m_2
                controller.d(entry)
                return Unit
            }
            20 -> {
                val navigator = owner as T3.n_2
                val entry = argument as S3.m_2
                navigator.f(entry, false)
                return Unit
            }
            21 -> {
                val set = owner as x.A_2
                val elements = set.b
                val metadata = set.a
                // The scan stops before the last metadata word, so an array of fewer than two
                // words visits nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    // each metadata word holds 8 slot bytes; a byte below 0x80 marks a filled slot
                    while (true) {
                        var word = metadata[groupIndex]
                        // A group is skipped only when the test result equals the mask. That
                        // cannot happen if any byte is below 0x80, so a group with a filled slot
                        // is always scanned.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every group before the last and 7 for the last. While
                            // groupIndex is below lastIndex, the inverted difference is
                            // non-negative and its shifted sign bit is 0. At lastIndex the
                            // inverted difference is -1, which shifts to 1.
                            val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((word and 0xFFL) < 128L) {
                                    // The slot number is the group index times 8 plus the byte
                                    // position, so group 1, byte 3 reads element 11.
                                    val element = elements[(groupIndex shl 3) + slot]
                                    (argument as V.v_2).A(element)
                                }
                                word = word shr 8
                            }
                            // Only the last group has a count of 7, so this ends the scan there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                return Unit
            }
            22 -> {
                val controller = (owner as V7.h_2).b()
                val entry = (argument as Q0_2).getValue() as S3.m_2
                controller.e(entry, false)
                return Unit
            }
            23 -> {
                val factory = (owner as x4.d_2).d as (Any?) -> Any?
                val serializer = factory.invoke(argument as tc.c_2) as Rd.b_2
                // Wraps, in Vd.j_2, the serializer that the factory returns for the class
                // argument.
                return Vd.j_2(serializer)
            }
            24 -> {
                val enumSerializer = owner as Rd.a_2
                var descriptor = enumSerializer.c as Td.g_2?
                if (descriptor == null) {
                    val constants = enumSerializer.b as Array<Enum<*>>
                    val length = constants.size
                    val serialName = argument as String
                    val generated = Vd.y_2(serialName, length)
                    descriptor = generated
                    for (constant in constants) {
                        generated.m(constant.name, false)
                    }
                }
                return descriptor
            }
            25 -> {
                val kind = Td.m_2.e
                val typeParameters = arrayOf<Td.g_2>()
                val enumSerializer = argument as Rd.a_2
                val builder = Rd.e_2(10, enumSerializer)
                return C7.h_2.x(owner as String, kind, typeParameters, builder)
            }
            26 -> {
                val context = owner as Context
                val name = (argument as X1.b_2).a
                // The file name is the value's a field plus .preferences_pb, so settings becomes
                // settings.preferences_pb.
                return T4.a_2.n(context, name + ".preferences_pb")
            }
            27 -> {
                val map = LinkedHashMap<String, Int>()
                val descriptor = owner as Td.g_2
                // Xd.k_2.n runs on the descriptor and the format argument before any names are
                // collected.
                Xd.k_2.n(descriptor, argument as Wd.b_2)
                val count = descriptor.c()
                for (elementIndex in 0 until count) {
                    val annotations = descriptor.g(elementIndex) as Iterable<*>
                    val list = ArrayList<Wd.u_2>()
                    // Only Wd.u_2 annotations are kept, and ac.I_2.d0 picks at most one of them
                    // for the element.
                    for (annotation in annotations) {
                        if (annotation is Wd.u_2) {
                            list.add(annotation)
                        }
                    }
                    val namesAnnotation = ac.I_2.d0(list) as Wd.u_2?
                    if (namesAnnotation != null) {
                        val names = namesAnnotation.names
                        if (names != null) {
                            for (name in names) {
                                // A name that is already mapped throws Rd.n_2 naming both
                                // properties, and this also covers a name repeated within one
                                // property. Example: element 0 listing a and b, followed by
                                // element 2 listing b, throws on b at element 2.
                                if (map.containsKey(name)) {
                                    throw Rd.n_2("The suggested name '${name}' for property ${descriptor.d(elementIndex)} is already one of the names for property ${descriptor.d((ac.S_2.d(name, map) as Number).toInt())} in ${descriptor}")
                                }
                                map[name] = elementIndex
                            }
                        }
                    }
                }
                // An empty map is replaced by the result of ac.S_2.c().
                return if (map.isEmpty()) ac.S_2.c() else map
            }
            28 -> {
                val flag = owner as V.X_2
                // Flips the Boolean held in the state and then sets the target's v to true.
                flag.setValue(!(flag.getValue() as Boolean))
                val target = argument as i1.s_2
                target.v = true
                return Unit
            }
            else -> {
                // Every case number not listed above, negatives included, lands here and passes
                // the value to node.Y.
                val node = owner as l0.b_2
                node.Y.invoke(argument as l0.c_2)
                return Unit
            }
        }
    }
}
