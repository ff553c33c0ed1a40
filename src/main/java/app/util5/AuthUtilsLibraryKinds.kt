// The library kinds of the R8-merged app/util5/AuthUtils.kt that reach internals no public API gives,
// moved here with their lines unchanged: media-session compat's token bundle (ParcelImpl's field),
// kotlin-reflect's descriptor resolution and Firebase components' cycle check (over their shrunk
// names), Compose's text-style defaults, shadow element, window bounds, system dark theme, scale
// factor and lazy-grid item, Glance's async broadcast scope, ktor's byte channel and buffer writes,
// Material Components' theme-attribute colours, and a cached value of a type declared nowhere. This
// file stays out of the build (README, left-out table); the rest of AuthUtils is built.
package app.util5

import Cc.f_2
import Cc.g_2
import Cc.i
import D.e0_2
import E0.b0_2
import Gd.K_2
import P0.B_2
import P0.D_2
import P0.J_2
import P0.s_2
import Pc.G_2
import U0.u_2
import U0.v_2
import U0.y_2
import U5.B0_2
import style.p_2
import style.q_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.versionedparcelable.ParcelImpl
import c1.k_2
import h2.C_2
import app.util5.d_2
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import o0.O_2
import o0.P_2
import rd.m_2
import sd.x_2
import tc.w_2
import u0.e_2
import zc.h_2

object AuthUtilsLibraryKinds {
    @JvmField
    var cachedValue: e_2? = null
    /**
     * Returns null when extras is null or holds no nested bundle, before the nested bundle's class
     * loader is set.
     */
    @JvmStatic
    fun getSessionToken(extras: Bundle?): d_2? {
        return try {
            // This key and the inner key "a" must match those written by putSessionToken.
            val bundle = extras?.getParcelable<Bundle>("android.support.v4.media.session.SESSION_TOKEN2")
                ?: return null
            // The class loader is set before the first read so the ParcelImpl class can be
            // resolved when the inner bundle is unparcelled.
            bundle.classLoader = AuthUtils::class.java.classLoader
            // A missing a entry reads as null, which is not a ParcelImpl, so it also throws and
            // the catch turns it into null.
            when (val parcelable = bundle.getParcelable<Parcelable>("a")) {
                is ParcelImpl -> parcelable.d
                else -> throw IllegalArgumentException("Invalid parcel")
            }
        } catch (e: RuntimeException) {
            // Any RuntimeException, including the Invalid parcel case above, yields null instead
            // of propagating.
            null
        }
    }
    /**
     * Each call writes a fresh nested bundle, so a second call replaces the earlier token under
     * the same key.
     */
    @JvmStatic
    fun putSessionToken(extras: Bundle, session: d_2?) {
        // A null session leaves extras untouched, so getSessionToken then returns null.
        if (session == null) return
        val bundle = Bundle().apply {
            putParcelable("a", ParcelImpl(session))
        }
        extras.putParcelable("android.support.v4.media.session.SESSION_TOKEN2", bundle)
    }
    /**
     * Each zipped pair yields a new Fc.W_2 with newOwner as owner, null as second argument and the
     * new type. The remaining arguments are read from the old parameter, and oldParameter.R
     * decides whether the tenth argument is computed or null.
     */
    @JvmStatic
    fun copyValueParameters(
        newValueParameterTypes: ArrayList<x_2>,
        oldValueParameters: Collection<Fc.W_2>,
        newOwner: Cc.b_2
    ): ArrayList<Fc.W_2> {
        // zip pairs by position and stops at the shorter list, so surplus types or old parameters
        // are dropped. Each old parameter must also be a Dc.b_2, Fc.n_2 and Fc.o_2, or the casts
        // throw ClassCastException.
        val copy = newValueParameterTypes.zip(oldValueParameters).map { (newType, oldParameter) ->
            Fc.W_2(
                newOwner,
                null,
                oldParameter.N,
                (oldParameter as Dc.b_2).i(),
                (oldParameter as Fc.n_2).name,
                newType,
                oldParameter.i1(),
                oldParameter.P,
                oldParameter.Q,
                if (oldParameter.R != null) id.d_2.j(newOwner).t().f(newType) else null,
                (oldParameter as Fc.o_2).l()
            )
        }
        // The mapped List is copied into an ArrayList to match the declared return type. With
        // three types and two old parameters, it holds two copies.
        return ArrayList(copy)
    }

    /**
     * Each repeat is a recursive call, so the call stack grows by one frame per step of the walk.
     */
    @JvmStatic
    fun findEnclosingClass(classDescriptor: f_2): G_2? {
        // Candidates for which h_2.x holds are removed before mapping. Only the first CLASS or
        // ENUM_CLASS match is followed, and later matches are never looked at.
        val enclosingClassDescriptor = classDescriptor
            .q()
            .w()
            .d()
            .filterNot(h_2::x)
            .map { it.w().c() }
            .filter { ed.d_2.n(it, g_2.CLASS) || ed.d_2.n(it, g_2.ENUM_CLASS) }
            .map { it as f_2 }
            .firstOrNull() ?: return null
        // When the found class's G0() is not a G_2, the search repeats from that class. It ends
        // with null once no CLASS or ENUM_CLASS candidate remains.
        return enclosingClassDescriptor.G0() as? G_2
            ?: findEnclosingClass(enclosingClassDescriptor)
    }

    /**
     * Checks that the components form no dependency cycle and that no plain key has two providers.
     * It returns nothing and signals either problem only by throwing.
     */
    @JvmStatic
    fun checkDependencyGraph(graph: ArrayList<X9.a_2<*>>) {
        // Map of a provided type to the components that provide it.
        val allDirectDependents = HashMap<X9.g_2, MutableSet<X9.f_2>>(graph.size)

        // Populate the map.
        for (component in graph) {
            // There is one node per component, made before the key loop. A component that provides
            // several keys therefore sits in several sets as the same node, and allNodes later
            // collapses these.
            val node = X9.f_2(component)

            for (key in component.b) {
                // Keys are split by isSet: a set-kind key may have many providers, a plain key
                // only one.
                val isSet = component.e != 0
                // isSet depends only on component.e, so all keys of one component share the same
                // flag.
                val nodeKey = X9.g_2(key, isSet)
                // An empty set is created the first time a key is seen, so the first provider
                // always passes the duplicate check below.
                if (!allDirectDependents.containsKey(nodeKey)) {
                    allDirectDependents[nodeKey] = HashSet()
                }

                val nodes = allDirectDependents[nodeKey]
                // A second provider of a plain key throws, while every provider of a set-kind key
                // is kept.
                if (nodes!!.isNotEmpty() && !isSet) {
                    // The check comes before add, so the first provider of a plain key passes and
                    // the second throws, e.g. when two components both list key K as plain.
                    throw IllegalArgumentException("Multiple components provide $key.")
                }

                // For a set-kind key, each later provider joins the same set, so one key can map
                // to many nodes.
                nodes.add(node)
            }
        }

        // Connect edges.
        for (components in allDirectDependents.values) {
            // A node is visited once for every set it sits in, so its dependencies are scanned
            // once per key it provides.
            for (node in components) {
                // A component that requires entry to a set should depend on every component
                // that provides into a set.
                for (dependency in node.a.c) {
                    // Only dependencies whose c is 0 become edges. The lookup key must be built
                    // the same way as above, with dependency.b == 2 standing for the set flag.
                    if (dependency.c == 0) {
                        // Not an error - it just means there are no components
                        // providing the given dependency.
                        val dependentComponents =
                            allDirectDependents[X9.g_2(dependency.a, dependency.b == 2)]
                                ?: continue
                        // Edges are stored both ways: the node's b lists its providers and each
                        // provider's c lists the node. A provider's c therefore empties only after
                        // all its consumers are processed.
                        for (dependentComponent in dependentComponents) {
                            node.b.add(dependentComponent)
                            dependentComponent.c.add(node)
                        }
                    }
                }
            }
        }

        // This is compared with graph.size below, so each component must be counted exactly once.
        var processedCount = 0
        val allNodes = HashSet<X9.f_2>()
        for (nodes in allDirectDependents.values) {
            allNodes.addAll(nodes)
        }
        // leafNodes holds nodes whose consumers are all processed. Which of several leaves is
        // taken next follows HashSet iteration, so ties have no fixed order.
        val leafNodes = HashSet<X9.f_2>()
        // This is Kahn-style peeling. It starts from nodes nothing depends on (c empty), removes
        // each one from the c of its providers, and queues a provider once its c is empty.
        // Example: A needs B and B needs C gives the order A, B, C and processedCount 3.
        for (componentNode in allNodes) {
            if (componentNode.c.isEmpty()) leafNodes.add(componentNode)
        }
        // The loop ends when no unprocessed node has an empty c. Taking any leaf works because
        // processing one only shrinks other nodes' c sets.
        while (!leafNodes.isEmpty()) {
            val componentNode = leafNodes.iterator().next()
            leafNodes.remove(componentNode)
            processedCount++
            for (dependent in componentNode.b) {
                dependent.c.remove(componentNode)
                if (dependent.c.isEmpty()) {
                    leafNodes.add(dependent)
                }
            }
        }
        // A cycle leaves its nodes with a non-empty c, so fewer than graph.size are processed.
        // Every component must also list at least one key in b, since otherwise it is never placed
        // in a set and is never counted.
        if (processedCount != graph.size) {
            // The stuck components are gathered in allNodes' HashSet iteration order rather than
            // graph order.
            val components = ArrayList<X9.a_2<*>>()
            for (componentNode in allNodes) {
                // Reported nodes still have both consumers and providers left. Nodes the cycle
                // depends on can appear too when they have providers of their own.
                if (componentNode.c.isNotEmpty() && componentNode.b.isNotEmpty()) {
                    components.add(componentNode.a)
                }
            }
            // Arrays.toString renders the list in square brackets, separated by commas.
            throw X9.i("Dependency cycle detected: " + Arrays.toString(components.toTypedArray()))
        }
    }

    /**
     * Returns null both when resolution fails and when it yields something other than an f_2.
     */
    @JvmStatic
    fun findClassOrNull(module: Cc.C_2, classId: bd.b_2): f_2? {
        return resolveClassDescriptor(module, classId) as? f_2
    }

    @JvmStatic
    fun resolveClassDescriptor(module: Cc.C_2, classId: bd.b_2): i? {
        val major = ed.o_2.a
        com.google.android.material.datepicker.f_2.y(module.J(major))
        val packageView = module.E0(classId.a)
        val segments = classId.b.a.e()
        // The package view must be an Fc.z_2, or the cast throws ClassCastException before any
        // name is looked up.
        val scope = (packageView as Fc.z_2).O
        // The first segment is looked up in the package, the rest in nested class scopes.
        var descriptor: i = scope.b(segments.first(), Kc.c_2.FROM_DESERIALIZATION) ?: return null
        // segments must not be empty, as first() throws NoSuchElementException on an empty list.
        // An intermediate result that is not an f_2, or a missing nested name, gives null.
        for (name in segments.subList(1, segments.size)) {
            // With one segment, the loop is skipped and the package-level result is returned
            // whatever its kind. With two, the first result must be an f_2 to be searched.
            if (descriptor !is f_2) return null
            descriptor = descriptor.B0().b(name, Kc.c_2.FROM_DESERIALIZATION) as? f_2 ?: return null
        }

        return descriptor
    }

    @JvmStatic
    fun invokeBlock(block: m_2, p: w_2): Any? = block.invoke()

    /**
     * notFoundClasses.k is reached only when findClassOrNull gives null, and its second argument
     * is built from classId.
     */
    @JvmStatic
    fun findClassOrNotFound(module: Cc.C_2, classId: bd.b_2, notFoundClasses: x4.l): f_2 {
        val classDescriptor = findClassOrNull(module, classId)
        if (classDescriptor != null) return classDescriptor
        return notFoundClasses.k(classId, Ed.y_2.t(Ed.y_2.q(Ed.t_2.g(classId, Cc.t_2.Q), Cc.s_2.e)))
    }
    /**
     * Each call builds a new c1.c_2 with both values 1f; nothing is cached.
     */
    @JvmStatic
    fun unitScale(): c1.c_2 {
        return c1.c_2(1f, 1f)
    }
    // Runs the block on a new scope while the broadcast is kept alive.
    @JvmStatic
    fun launchAsync(receiver: BroadcastReceiver, context: CoroutineContext, block: Function2<*, *, *>) {
        val scope = K_2.c(kotlin.coroutines.g_2.d(context, K_2.e()))
        // goAsync works only while onReceive is running, so this must be called from there. Its
        // result is handed to the coroutine together with the scope.
        val result = receiver.goAsync()
        K_2.t(scope, null, 0, C_2(block, scope, result, null), 3)
    }
    /**
     * For example, an a of a single space with a b of "x" is complete. An empty a returns false
     * without reading b, because && stops early.
     */
    @JvmStatic
    fun isComplete(value: B0_2): Boolean {
        // Both strings must be non-empty, and whitespace counts as content.
        return value.a.length > 0 && value.b.length > 0
    }

    /**
     * For example, uiMode 0x21 masks to 0x20, which is 32, and counts as dark, while 0x11 masks to
     * 0x10 and does not.
     */
    @JvmStatic
    fun isDarkTheme(composer: r_2): Boolean {
        // 0x30 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so an undefined
        // night mode counts as not dark.
        return ((composer.l(AndroidCompositionLocals_androidKt.a) as Configuration).uiMode and 0x30) == 32
    }
    // Replaces every unspecified attribute of the style with its default value.
    @JvmStatic
    fun resolveDefaults(style: J_2, direction: k_2): J_2 {
        // The span attributes are resolved first, then the paragraph ones. Each is checked on its
        // own, so any attribute already set is kept and only the rest get defaults.
        val span = style.a
        val foreground = span.a.c(P0.C_2.d)
        val fontSize = span.b
        // When u8.b_2.M holds for fontSize, D_2.a replaces it. letterSpacing and lineHeight follow
        // the same test with D_2.b and s_2.a.
        val resolvedFontSize = if (u8.b_2.M(fontSize)) D_2.a else fontSize
        val fontWeight = span.c ?: y_2.N
        val fontStyle = span.d
        // A null fontStyle becomes 0 and a null fontSynthesis becomes 1 before wrapping, while a
        // set one keeps its own number.
        val resolvedFontStyle = u_2(if (fontStyle != null) fontStyle.a else 0)
        val fontSynthesis = span.e
        val resolvedFontSynthesis = v_2(if (fontSynthesis != null) fontSynthesis.a else 1)
        val fontFamily = span.f ?: U0.o_2.d
        val featureSettings = span.g ?: ""
        val letterSpacing = span.h
        val resolvedLetterSpacing = if (u8.b_2.M(letterSpacing)) D_2.b else letterSpacing
        val baselineShift = span.i
        val resolvedBaselineShift = a1.a_2(if (baselineShift != null) baselineShift.a else 0f)
        val geometricTransform = span.j ?: a1.o_2.c
        val localeList = span.k ?: W0.d_2.a.b()
        val background = span.l_2
        // Only the exact value 16L is replaced with D_2.c; any other background, including 0, is
        // kept.
        val resolvedBackground = if (background == 16L) D_2.c else background
        val decoration = span.m ?: a1.j_2.b
        val shadow = span.n ?: O_2.d
        val drawStyle = span.p ?: q0.h_2.a
        val platformStyle = span.o
        val resolvedSpan = B_2(
            foreground, resolvedFontSize, fontWeight, resolvedFontStyle, resolvedFontSynthesis, fontFamily,
            featureSettings, resolvedLetterSpacing, resolvedBaselineShift, geometricTransform, localeList,
            resolvedBackground, decoration, shadow, platformStyle, drawStyle
        )
        val paragraph = style.b
        // A textAlign of Int.MIN_VALUE becomes 5; any other value is kept.
        val textAlign = if (a1.i.a(paragraph.a, Int.MIN_VALUE)) 5 else paragraph.a
        val textDirectionValue = paragraph.b
        // Values 3 and Int.MIN_VALUE are resolved by direction: ordinal 0 gives 4 or 1, and
        // ordinal 1 gives 5 or 2. Any other ordinal throws Zb.o_2.
        val textDirection = if (a1.k_2.a(textDirectionValue, 3)) {
            when (direction.ordinal) {
                0 -> 4
                1 -> 5
                else -> throw Zb.o_2(0)
            }
        } else if (a1.k_2.a(textDirectionValue, Int.MIN_VALUE)) {
            when (direction.ordinal) {
                0 -> 1
                1 -> 2
                else -> throw Zb.o_2(0)
            }
        } else {
            textDirectionValue
        }
        val lineHeight = paragraph.c
        val resolvedLineHeight = if (u8.b_2.M(lineHeight)) s_2.a else lineHeight
        val textIndent = paragraph.d ?: p_2.c
        val lineBreak = paragraph.g
        // lineBreak treats 0 as its unset marker, while hyphens uses Int.MIN_VALUE, which becomes
        // 1.
        val resolvedLineBreak = if (lineBreak == 0) a1.e_2.b else lineBreak
        val hyphens = paragraph.h
        val resolvedHyphens = if (a1.d_2.a(hyphens, Int.MIN_VALUE)) 1 else hyphens
        val textMotion = paragraph.i_2 ?: q_2.c
        val platformParagraph = paragraph.e
        val lineHeightStyle = paragraph.f
        val resolvedParagraph = P0.r_2(
            textAlign, textDirection, resolvedLineHeight, textIndent, platformParagraph, lineHeightStyle,
            resolvedLineBreak, resolvedHyphens, textMotion
        )
        // style.c is carried over as it is and a new J_2 is returned, so the input style object is
        // left unchanged.
        return J_2(resolvedSpan, resolvedParagraph, style.c)
    }

    @JvmStatic
    fun shadow(
        modifier: h0.p_2,
        elevation: Float,
        shape: P_2,
        ambientColor: Long,
        spotColor: Long,
        defaults: Int
    ): h0.p_2 {
        // Bits of defaults choose each default: 2 for shape, 4 for clip, 8 for ambientColor, 16
        // for spotColor. The default clip is true exactly when elevation is above zero.
        val resolvedShape = if ((defaults and 2) != 0) o0.K_2.a else shape
        // For example, defaults 6 with elevation 4f takes the default shape and sets clip true.
        // Defaults 2 with elevation 0f keeps clip false and returns modifier unchanged.
        val clip = if ((defaults and 4) != 0) java.lang.Float.compare(elevation, 0f) > 0 else false
        val resolvedAmbientColor = if ((defaults and 8) != 0) o0.B_2.a else ambientColor
        val resolvedSpotColor = if ((defaults and 0x10) != 0) o0.B_2.a else spotColor
        // No layer is added when elevation is not positive and clip is false. Float.compare ranks
        // NaN above 0f, so a NaN elevation still adds the layer.
        return if (java.lang.Float.compare(elevation, 0f) > 0 || clip) {
            modifier.G(ShadowGraphicsLayerElement(elevation, resolvedShape, clip, resolvedAmbientColor, resolvedSpotColor))
        } else {
            modifier
        }
    }

    @JvmStatic
    fun transformedBounds(coordinates: E0.s_2): n0.d_2 {
        val localBounds = b0_2.f(coordinates)
        // Only the top-left and bottom-right corners are mapped through coordinates.e, and the
        // result is built from those two points.
        val topLeft = coordinates.e(T4.a_2.f(localBounds.a, localBounds.b))
        val bottomRight = coordinates.e(T4.a_2.f(localBounds.c, localBounds.d))
        return n0.d_2(n0.c_2.d(topLeft), n0.c_2.e(topLeft), n0.c_2.d(bottomRight), n0.c_2.e(bottomRight))
    }

    @JvmStatic
    fun byteChannelOf(content: ByteArray): io.ktor.utils.io.m_2 {
        // The whole array from index 0 is wrapped, so an empty array gives a buffer with no
        // remaining bytes.
        val length = content.size
        // ByteBuffer.wrap shares content without copying, so later writes to the array show
        // through the channel.
        val buffer = ByteBuffer.wrap(content, 0, length)
        return io.ktor.utils.io.m_2(buffer)
    }

    @JvmStatic
    fun createDefault(): Hb.B_2 {
        return Hb.B_2(8)
    }

    @JvmStatic
    fun writeBytes(buffer: Vb.a_2, source: ByteBuffer) {
        val size = source.remaining()
        val memory = buffer.a
        val start = buffer.c
        val available = buffer.e - start

        // The check runs before anything moves. With e 100 and c 90, a 12-byte source throws, and
        // both source and buffer stay unchanged.
        if (available < size) {
            throw Ab.a_2(
                "Not enough free space to write buffer content of " + size +
                        " bytes, available " + available + " bytes."
            )
        }

        // array() throws for a read-only buffer, and a direct buffer has no array, so both take
        // the put branch instead.
        if (source.hasArray() && !source.isReadOnly) {
            val array = source.array()
            // arrayOffset is added because source may be a slice of a larger array. For example,
            // arrayOffset 4 and position 2 start the copy at index 6.
            val offset = source.arrayOffset() + source.position()
            val length = source.remaining()
            // The slice starts at the source's current position. Copying from the array does not
            // advance source, so its position is then set to limit by hand. The cast to Buffer
            // lets that call link on runtimes where ByteBuffer has no covariant position.
            val wrapped = ByteBuffer.wrap(array, offset, length).slice().order(ByteOrder.BIG_ENDIAN)
            Tb.b_2.a(wrapped, memory, 0, length, start)

            (source as Buffer).position(source.limit())
        } else {
            // put advances source to its limit by itself.
            x4.e_2.F(memory, start, source.remaining()).put(source)
        }

        // Commits size bytes only after the copy, using the count read before source was consumed.
        buffer.a(size)
    }
    @JvmStatic
    fun resolveThemeAttrInt(attrResId: Int, context: Context, defaultValue: Int): Int {
        val resolvedValue = x4.e_2.A(context, attrResId)
        val color: Int? = if (resolvedValue != null) {
            // A resourceId of 0 means the attribute held an inline value, read from data.
            // Otherwise the resource is resolved through x1.b_2.a, and a null lookup returns
            // defaultValue.
            if (resolvedValue.resourceId != 0) {
                x1.b_2.a(context, resolvedValue.resourceId)
            } else {
                resolvedValue.data
            }
        } else {
            // A null resolvedValue leaves color null, so it falls back to defaultValue the same
            // way a failed resource lookup does.
            null
        }
        return color ?: defaultValue
    }
    /**
     * Get a themed attribute value from a view's context.
     */
    @JvmStatic
    fun View.getThemeAttrValue(attr: Int): Int {
        // The view's canonical class name goes along with the attribute; Class.getCanonicalName
        // gives null for anonymous and local classes.
        val typedValue = x4.e_2.C(
            context,
            attr,
            javaClass.canonicalName,
        )
        // As in resolveThemeAttrInt, a resourceId of 0 means data holds the value. Unlike there,
        // no default value is involved.
        return if (typedValue.resourceId != 0) {
            x1.b_2.a(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    /**
     * Builds a J.k_2 for one item from the provider's type for key and the placeables for
     * keyCandidate and key. Every other argument is passed on, with index moved to second place.
     */
    @JvmStatic
    fun createLazyItem(
        pagerState: I.N_2,
        key: Int,
        keyCandidate: Long,
        itemProvider: J.x_2,
        scrollOffset: Long,
        slotsPerLine: e0_2,
        fillParentMaxSize: h0.e_2,
        fillParentMaxSizeComposable: h0.f_2,
        verticalAlignment: k_2,
        onMeasured: Boolean,
        index: Int
    ): J.k_2 {
        // type is read from key alone, while placeables use both keyCandidate and key.
        val type = itemProvider.a(key)
        val placeables = pagerState.c(keyCandidate, key)
        return J.k_2(
            key, index, placeables, scrollOffset, type, slotsPerLine, fillParentMaxSize,
            fillParentMaxSizeComposable, verticalAlignment, onMeasured
        )
    }
}
