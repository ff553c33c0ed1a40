// The library kinds of the R8-merged app/ui/support/UiUtils.kt that reach internals no public API
// gives, moved here with their lines unchanged: androidx.core's key-event dispatch to activities and
// dialogs (reflection on Activity.onMenuKeyEvent and Dialog.mOnKeyListener, ViewCompat's unhandled-key
// manager), Google Sign-In's client over its API settings, Material Components' themed colour lists
// over appcompat's TintTypedArray, androidx.browser's custom-tabs session over its AIDL binder,
// Guava's memoizing suppliers and AbstractFuture's atomic helper, OkHttp's header list and its checks, Compose's
// saveable-state holder and scroll-capture semantics walk, Coil's AsyncImage bodies, kotlin-reflect's
// JVM names, Firebase Messaging's stream read, concurrent-futures' Deferred bridge and a dimension
// value. This file stays out of the build (README, left-out table); the rest of UiUtils is built.
package app.ui.support

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.SparseArray
import android.view.View
import android.view.Window
import apiclient.ApiClientSettings
import httputil.HttpFormat
import futures.FutureState
import futures.ListenerEntry
import futures.WaitingNode
import apierrors.ApiErrorMapper
import asyncwork.DeferredJob
import bridges.FutureCallbackBridge
import classmapping.ClassMapping
import com.torvitor.android.R
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.datepicker.f_2
import com.google.firebase.messaging.d_2
import descriptors.ClassDescriptorRef
import dimension.DimensionValue
import graphics.ColorFilterSpec
import helpers.MixedOps
import http.HeaderList
import id.DescriptorNames
import imagerequest.ImageRequestSpec
import imageviews.AsyncImageRestarter
import imageviews.ImageLoaders
import imageviews.ImageTransforms
import imageviews.PainterImageRestarter
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import jvmnames.JvmNames
import listenable.ListenableHandle
import lookup.ConfigLookups
import measure.ContentScaling
import measure.ContentScalings
import measure.CoordinateOps
import modifier.UiAlignment
import painting.PainterSpec
import preconditions.Checks
import remember.RememberOps
import saveable.HolderFactory
import saveable.SaveableHolder
import saveable.SaveableLocals
import saveable.SaveableRegistry
import scrolling.NodeVisitor
import scrolling.ScrollableNodeInfo
import semantics.ScrollRange
import semantics.SemanticsActions
import semantics.SemanticsItem
import semantics.SemanticsKeys
import signatures.SignatureComponents
import signin.SignInApis
import signinclient.SignInClient
import supply.PlainMemoSupplier
import supply.SerializableMemoSupplier
import supply.ValueSupplier
import support.SharedHolder
import tabcallback.TabCallbackStub
import tabservice.TabCallbackBinder
import tabservice.TabServiceBinder
import tabservice.TabServiceProxy
import tabsession.TabSessionState
import uiutil.Failures
import uiutil.RectConversions
import vectors.NodeVector
import viewcompat.KeyEventHandler
import viewcompat.UnhandledKeyTracker
import viewcompat.ViewHelpers

/**
 * An abstract base with two unrelated halves. Its companion holds static helpers, and its abstract
 * members are atomic field operations on FutureState, WaitingNode and ListenerEntry that each
 * subclass implements. The static helpers never touch the abstract members.
 */
abstract class UiUtilsLibraryKinds {
    companion object {
        /**
         * Set once the reflective lookup has run, even if it found nothing, so a missing method or
         * field is not searched for again on every key event. The flag is shared across the
         * process.
         */
        @JvmField
        var menuKeyLookupDone = false

        /**
         * Holds the action bar's onMenuKeyEvent method once it has been found. It stays null when
         * the lookup failed, and dispatchKeyEventFromActivity then skips the hook.
         */
        @JvmField
        var menuKeyEventMethod: Method? = null

        /**
         * The same once-only guard as menuKeyLookupDone, used for the Dialog field lookup in
         * dispatchKeyEventFromDialog.
         */
        @JvmField
        var dialogKeyLookupDone = false

        /**
         * Holds Dialog's mOnKeyListener field, already made accessible, or null when the field was
         * not found.
         */
        @JvmField
        var dialogKeyListenerField: Field? = null
        /**
         * Builds a SignInClient for the given options by pairing SignInApis.api with settings made
         * from a fresh ApiErrorMapper and the main looper. The context is passed through as given,
         * null included.
         */
        @JvmStatic
        fun buildSignInClient(
            context: Context?,
            options: GoogleSignInOptions,
        ): SignInClient {
            Checks.requireNonNull(options)
            val mapper = ApiErrorMapper()
            val mainLooper = Looper.getMainLooper()
            val settings = ApiClientSettings(mapper, mainLooper)
            val api = SignInApis.api
            return SignInClient(context, api, options, settings)
        }
        /**
         * Same rule, but the TypedArray is held in array.secondaryValue and the fallback comes
         * from array.colorStateListAt.
         */
        @JvmStatic
        fun resolveThemedColorStateList(context: Context?, array: SharedHolder, index: Int): ColorStateList? {
            // The cast throws ClassCastException unless the holder's secondaryValue is a
            // TypedArray.
            val typedArray = array.secondaryValue as TypedArray
            if (typedArray.hasValue(index)) {
                // getResourceId returns the default 0 when the attribute holds no resource
                // reference, such as an inline colour. The themed lookup is then skipped and the
                // holder's own fallback resolves the attribute.
                val resourceId = typedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    // A themed list found from the resource id is returned. If ColorResources
                    // gives null, the code drops through to the fallback as well.
                    val list = ColorResources.colorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return array.colorStateListAt(index)
        }
        /**
         * Connects first, so that a session exists if one can be created. With no session the hint
         * is dropped, and a RemoteException from the service is swallowed the same way. The lock
         * is held across the binder call.
         */
        @JvmStatic
        fun mayLaunchUrl(url: Uri) {
            // Runs before the lock below is taken. connectCustomTabsService takes and releases
            // that lock itself, so the session read below already sees any session it stored.
            connectCustomTabsService()
            TabSessionState.lock.lock()
            val session = TabSessionState.session
            if (session != null) {
                try {
                    val service = session.primaryValue as TabServiceBinder
                    val callback = session.secondaryValue as TabCallbackBinder
                    (service as TabServiceProxy).mayLaunchUrl(callback as TabCallbackStub, url)
                } catch (e: RemoteException) {
                }
            }
            // Reached in the same way whether the session was null, the call returned or a
            // RemoteException was swallowed.
            TabSessionState.lock.unlock()
        }
        /**
         * Values that are already a PlainMemoSupplier or SerializableMemoSupplier come back
         * unchanged, so repeated calls do not nest wrappers. Serializable inputs get the
         * serializable wrapper; any other input gets a PlainMemoSupplier delegating to it.
         */
        @JvmStatic
        fun toSerializableSafe(value: ValueSupplier): ValueSupplier {
            if (value !is PlainMemoSupplier && value !is SerializableMemoSupplier) {
                val wrapped: ValueSupplier
                // Serializable is the java.io marker interface, so this tests the runtime class of
                // value.
                if (value is Serializable) {
                    wrapped = SerializableMemoSupplier(value)
                } else {
                    // The plain wrapper gets its delegate through a field assigned after
                    // construction, while the serializable one gets its delegate through the
                    // constructor.
                    val memo = PlainMemoSupplier()
                    wrapped = memo
                    memo.delegate = value
                }
                return wrapped
            }
            return value
        }
        /**
         * Takes names and values alternately, for example ("Accept", "text/plain", "X-Id", "7").
         * An odd count or any null element is rejected before anything is validated.
         */
        @JvmStatic
        fun buildHeaders(vararg namesAndValues: String?): HeaderList {
            // Checked first, so buildHeaders("A") fails with this message even though "A" alone
            // would be a valid header name.
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            // Works on a clone, so the caller's array is never rewritten by the conversion below.
            val values = namesAndValues.clone()
            for (i in values.indices) {
                // The null check runs element by element inside the conversion loop. Earlier
                // elements have already been converted when a later null throws, but those writes
                // go only into the clone.
                val value = values[i] ?: throw IllegalArgumentException("Headers cannot be null")
                // Each element is replaced by kotlin.text.v_2.W applied to it and turned back into
                // a String. The checks below run on these converted strings, not on the caller's
                // originals.
                values[i] = kotlin.text.v_2.W(value).toString()
            }
            // Even indices hold names and odd indices hold values. Each pair is checked only after
            // every element has been converted.
            for (i in 0..values.size - 1 step 2) {
                // These !! assertions cannot fail: the loop above already threw on any null, and
                // an even size keeps i + 1 in bounds.
                val name = values[i]!!
                val value = values[i + 1]!!
                // The name is checked before the value, so a pair that is bad in both reports the
                // name. For ("X Id", "v"), the space at index 1 of the name is rejected.
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            // The unchecked cast holds because every slot was replaced by a non-null String.
            // HeaderList keeps the converted clone.
            @Suppress("UNCHECKED_CAST")
            return HeaderList(values as Array<String>)
        }
        /**
         * A session is created at most once: this runs only while no session is stored and a
         * client is present. If newSession returns false or throws RemoteException, null is stored
         * and the next call tries again.
         */
        @JvmStatic
        fun connectCustomTabsService() {
            // The whole check-and-create sequence runs under TabSessionState.lock, so two callers
            // cannot both see no session and each open one.
            TabSessionState.lock.lock()
            if (TabSessionState.session == null) {
                val client = TabSessionState.client
                if (client != null) {
                    val service = client.service as TabServiceBinder
                    val callback = TabCallbackStub()
                    // attachInterface makes queryLocalInterface with this descriptor return the
                    // stub itself, which is the usual setup for a Binder-based AIDL stub.
                    callback.attachInterface(callback, "android.support.customtabs.ICustomTabsCallback")
                    Handler(Looper.getMainLooper())
                    var session: SharedHolder? = null
                    try {
                        if ((service as TabServiceProxy).newSession(callback)) {
                            // The holder keeps the service as primaryValue and the callback as
                            // secondaryValue; mayLaunchUrl reads them back in that order.
                            session = SharedHolder(service, callback, client.componentName as ComponentName, 27)
                        }
                    } catch (e: RemoteException) {
                    }
                    TabSessionState.session = session
                }
            }
            TabSessionState.lock.unlock()
        }
        /**
         * The holder is saved with an empty key array, so no input ever resets it. Its registry is
         * reassigned on every call, so it follows whatever SaveableLocals.registry currently
         * provides.
         */
        @JvmStatic
        fun rememberHolderState(composer: UiComposer): SaveableHolder {
            // The integer keys passed to the start-group calls identify each call site's slots.
            // Changing a key discards whatever was remembered under it.
            composer.startReplaceGroup(-796080049)
            // The call is bracketed by the replace group above and the endGroup below, so its
            // remembered slot always sits at the same place within this call site's group.
            val holder = RememberOps.rememberSaved(
                arrayOf<Any?>(),
                SaveableHolder.saver,
                HolderFactory.create,
                composer,
                3072,
                4,
            ) as SaveableHolder
            holder.registry = composer.consume(SaveableLocals.registry) as SaveableRegistry
            // Closes the group started at the top of this method. Every path through the method
            // reaches it before returning.
            composer.endGroup(false)
            return holder
        }
        /**
         * A class id found by ClassMapping wins over the name derived from the descriptor. The
         * result joins the internal name and the member descriptor with a dot, so
         * "java/lang/Object" and "hashCode()I" give "java/lang/Object.hashCode()I".
         */
        @JvmStatic
        fun getJvmInternalName(classDescriptor: ClassDescriptorRef, jvmDescriptor: String): String {
            val packagePrefix = ClassMapping.packagePrefix
            // The key that ClassMapping is asked about is the fully qualified name of the
            // descriptor, in its unsafe form.
            val unsafeName = DescriptorNames.fqNameOf(classDescriptor).toUnsafe()
            val classId = ClassMapping.lookupClassId(unsafeName)
            val internalName: String
            if (classId != null) {
                internalName = JvmNames.internalNameByClassId(classId)
            } else {
                // When no class id is mapped, the internal name comes from the descriptor itself
                // under SignatureComponents.typeMapping.
                internalName = MixedOps.internalNameOf(classDescriptor, SignatureComponents.typeMapping)
            }
            return internalName + "." + jvmDescriptor
        }
        /**
         * Reads the stream to its end and returns the bytes as one array. Chunk sizes quadruple
         * while below 4096 and double after that: 128, 512, 2048, 8192, 16384 and so on. A
         * 10,000-byte stream fills chunks of 128, 512 and 2048, then puts the remaining 7,312
         * bytes into an 8192 chunk before read returns -1, and joinChunks copies the 10,000 valid
         * bytes once. A stream that ends exactly on a chunk boundary leaves an empty last chunk in
         * the deque.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: d_2): ByteArray {
            val chunks = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the first chunk is always max(128, 0) = 128 bytes, well
            // under the 8192 ceiling.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            // Counts only bytes actually read, so it is also the valid length handed to
            // joinChunks.
            var total = 0
            // Reads into a series of growing chunks instead of one doubling array, so no byte is
            // copied until the final join. The cap 2147483639 is Int.MAX_VALUE minus 8, leaving
            // headroom because some VMs refuse arrays right at the limit. The outer loop ends once
            // that many bytes are held.
            while (total < 2147483639) {
                // The chunk is trimmed so that total can never pass the cap.
                val size = Math.min(bufferSize, 2147483639 - total)
                // Near the cap, the trim takes effect. After 21 full chunks running from 128 up to
                // 2^30 bytes, 2,147,478,144 bytes are held, so the 22nd chunk is cut from
                // Int.MAX_VALUE down to 5,495 bytes.
                val chunk = ByteArray(size)
                chunks.add(chunk)
                var offset = 0
                while (offset < size) {
                    // read may return fewer bytes than asked for, so the inner loop keeps filling
                    // the same chunk from offset until the chunk is full or the stream ends.
                    val read = input.read(chunk, offset, size - offset)
                    // End of stream. Only total bytes are valid and the current chunk may be only
                    // partly filled; joinChunks trims it.
                    if (read == -1) {
                        return joinChunks(chunks, total)
                    }
                    offset += read
                    total += read
                }
                // Grow the next buffer, clamped to the int range.
                val next = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                // A 2^30 chunk gives next = 2^31, one more than Int.MAX_VALUE, so this branch
                // clamps it. Every earlier value fits in an Int.
                if (next > 2147483647L) {
                    bufferSize = Int.MAX_VALUE
                } else {
                    if (next < -2147483648L) {
                        bufferSize = Int.MIN_VALUE
                        continue
                    }
                    bufferSize = next.toInt()
                }
            }
            // Exactly cap bytes were read. One more byte means the stream is longer than any array
            // can hold, so it throws OutOfMemoryError rather than truncating silently.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            // Here the chunks together hold exactly the cap, so the cap is the length to join.
            return joinChunks(chunks, 2147483639)
        }
        /**
         * Wraps the float in a DimensionValue with the fixed first argument 2. The value itself is
         * stored unchanged.
         */
        @JvmStatic
        fun toDpValue(value: Float): DimensionValue {
            return DimensionValue(2, value)
        }
        /**
         * Walks the semantics subtree below node depth-first and reports each node that can scroll
         * vertically. A scrollable node is reported with depth + 1, and its own subtree is
         * searched by a recursive call at that depth. Called with depth 0, an outer list is
         * reported at 1 and a list nested in it at 2. The local stack never descends past a
         * scrollable node.
         */
        @JvmStatic
        fun forEachNestedNode(node: SemanticsItem, depth: Int, visitor: NodeVisitor) {
            // An explicit stack keeps long chains of non-scrollable nodes off the call stack; only
            // scrollable nodes recurse. 16 is just the initial capacity.
            val stack = NodeVector(arrayOfNulls<SemanticsItem>(16))
            // Only the start node's direct children seed the walk. The start node itself is never
            // tested, so a scrollable node passed in is not reported by its own call.
            var children = node.children(false, false, false)
            outer@ while (true) {
                // Children are appended and then taken from the end, so siblings are visited last
                // child first.
                stack.addAll(stack.size, children)
                while (stack.isNotEmpty()) {
                    // Popping from the end makes the walk depth-first: a non-scrollable node's
                    // children are pushed on top and explored before its remaining siblings.
                    val current = stack.removeAt(stack.size - 1) as SemanticsItem
                    val coordinator = current.findCoordinator()
                    // A node with no coordinator passes this check and then reaches the
                    // Failures.illegalState call below.
                    if (if (coordinator != null) !coordinator.isHidden() else true) {
                        val excluded = SemanticsKeys.excludedKey
                        val config = current.config
                        // A node carrying the excluded or the skipped key is dropped together with
                        // its whole subtree, because its children are never pushed.
                        if (!config.entries.containsKey(excluded)) {
                            val skipped = SemanticsKeys.skippedKey
                            val entries = config.entries
                            if (entries.containsKey(skipped)) {
                                continue
                            }
                            val nodeCoordinator = current.findCoordinator()
                            var range: Any? = null
                            if (nodeCoordinator == null) {
                                Failures.illegalState("Expected semantics node to have a coordinator.")
                            }
                            // Bounds are taken in window coordinates, so the rectangles reported
                            // for nested lists can be compared with each other directly.
                            val bounds = RectConversions.toBounds(CoordinateOps.windowBounds(nodeCoordinator))
                            // A node with zero width or zero height is likewise dropped along with
                            // its subtree.
                            if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                                val scrollAction =
                                    ConfigLookups.valueOrNull(config, SemanticsActions.scrollAction) as Function2<*, *, *>?
                                val rangeValue = entries.get(SemanticsKeys.verticalRangeKey)
                                if (rangeValue != null) {
                                    range = rangeValue
                                }
                                // This needs both a scroll action and a vertical range whose
                                // maximum is above zero. A container that cannot actually scroll
                                // is treated like any other node and searched through.
                                val scrollRange = range as ScrollRange?
                                if (scrollAction != null && scrollRange != null &&
                                    (scrollRange.maxValue.invoke() as Number).toFloat() > 0.0f
                                ) {
                                    val childDepth = depth + 1
                                    // The visitor runs before the recursion, so an outer list is
                                    // always reported before any list nested inside it.
                                    visitor.invoke(ScrollableNodeInfo(current, childDepth, bounds, nodeCoordinator))
                                    forEachNestedNode(current, childDepth, visitor)
                                    // This continue returns to the inner loop without pushing the
                                    // scrollable node's children, because the recursive call has
                                    // already walked them.
                                    continue
                                }
                                // Not scrollable: its children go onto the same stack and the walk
                                // resumes. The outer loop exists only to make that push.
                                children = current.children(false, false, false)
                                continue@outer
                            }
                        }
                    }
                }
                // Reached once the stack is empty. The outer loop repeats only through
                // continue@outer after a push.
                return
            }
        }
        /**
         * A composable that draws model through MixedOps.asyncImage with the loader taken from
         * ImageLoaders.shared. Defaulted parameters are filled from the defaults mask: bit 2
         * selects the root modifier, bit 5 Alignments.center and bit 6 ContentScalings.standard.
         * For example, defaults = 0x64 sets bits 2, 5 and 6 and takes all three.
         */
        @JvmStatic
        fun renderImageContent(
            model: Any?,
            modifier: UiModifier?,
            transform: Function1<*, *>?,
            onState: Function1<*, *>?,
            alignment: UiAlignment?,
            contentScale: ContentScaling?,
            alpha: Float,
            colorFilter: ColorFilterSpec?,
            filterQuality: Int,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            // The integer is this call site's group key. The matching endRestartGroup below closes
            // the group on the only path through the method.
            composer.startRestartGroup(-941517612)
            val resolvedModifier = if ((defaults and 4) != 0) ModifierRoot.instance else modifier
            val transformFlags = ImageTransforms.identity
            val resolvedAlignment = if ((defaults and 0x20) != 0) Alignments.center else alignment
            val resolvedScale = if ((defaults and 0x40) != 0) ContentScalings.standard else contentScale
            // Clears onState's slot (bits 10 to 12), which is not forwarded, together with bits 28
            // to 30.
            val maskedChanged = changed and 0x8fffe3ff.toInt()
            val loader = RememberOps.rememberLoader(ImageLoaders.shared, composer)
            // asyncImage takes a loader right after the model, so from the modifier onward each
            // caller slot k lands in callee slot k + 1, three bits higher.
            val shifted = maskedChanged shl 3
            // The field 0x70 of changed passes through unshifted, while higher fields come from
            // the shifted copy, each masked to its three bits from 0x1c00 up to 0x70000000, with
            // 0x208 OR-ed in as a constant. For example, a field at 0x380 in changed appears at
            // 0x1c00.
            MixedOps.asyncImage(
                model, loader, resolvedModifier, transformFlags, null, resolvedAlignment, resolvedScale, 1.0f,
                null, 1, composer,
                (changed and 0x70) or 0x208 or (shifted and 0x1c00) or (0x70000 and shifted) or
                    (0x380000 and shifted) or (0x1c00000 and shifted) or (0xe000000 and shifted) or
                    (shifted and 0x70000000),
                0,
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // A non-null scope gets a restarter holding the resolved values together with the
                // original changed and defaults masks, so a restart repeats this call with the
                // same inputs.
                scope.block = AsyncImageRestarter(
                    model, resolvedModifier, transformFlags, null, resolvedAlignment, resolvedScale, 1.0f, null, 1,
                    changed, defaults,
                )
            }
        }

        /**
         * Follows the same pattern as renderImageContent but draws request through
         * MixedOps.painterImage. Bit 2 of defaults, the modifier, is the only default this method
         * resolves itself.
         */
        @JvmStatic
        fun renderPainterContent(
            request: ImageRequestSpec,
            modifier: UiModifier?,
            placeholder: PainterSpec?,
            errorPainter: PainterSpec?,
            fallbackPainter: PainterSpec?,
            transform: Function1<*, *>?,
            onState: Function1<*, *>?,
            onSuccess: Function1<*, *>?,
            alignment: UiAlignment?,
            contentScale: ContentScaling?,
            alpha: Float,
            colorFilter: ColorFilterSpec?,
            filterQuality: Int,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(2027616330)
            val resolvedModifier = if ((defaults and 4) != 0) ModifierRoot.instance else modifier
            // Clears the field 0x70000 before shifting. Fields at bits 28 to 30 are carried
            // separately in the second mask argument as (maskedChanged shr 27) and 0xe, so
            // 0x30000000 in changed becomes 0x6 there.
            val maskedChanged = changed and 0x70000.inv()
            val loader = RememberOps.rememberLoader(ImageLoaders.shared, composer)
            val shifted = maskedChanged shl 3
            MixedOps.painterImage(
                request, loader, resolvedModifier, placeholder, null, null, null, null, null, alignment,
                contentScale, 1.0f, null, 1, composer,
                (changed and 0x70) or 0x248208 or (shifted and 0x1c00) or (0x1c00000 and shifted) or
                    (0xe000000 and shifted) or (shifted and 0x70000000),
                ((maskedChanged shr 27) and 0xe) or 0x30,
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PainterImageRestarter(
                    request, resolvedModifier, placeholder, null, null, null, null, null, alignment, contentScale,
                    1.0f, null, 1, changed, defaults,
                )
            }
        }
        /**
         * Wraps the deferred in a FutureCallbackBridge tagged "Deferred.asListenableFuture" and
         * returns the handle that StateAndFutures.futureOf builds from it.
         */
        @JvmStatic
        fun asListenableFuture(deferred: DeferredJob): ListenableHandle {
            return StateAndFutures.futureOf(FutureCallbackBridge(deferred, 26, "Deferred.asListenableFuture"))
        }
        /**
         * Below API 28 this stands in for the platform's unhandled-key listeners, which exist only
         * from API 28. On API 28 and later it always returns false.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun handleUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            val tagMap = ViewHelpers.tagMap
            var handled = false
            if (Build.VERSION.SDK_INT < 28) {
                val registry = UnhandledKeyTracker.registry
                // Each view gets one tracker, kept in a view tag and created on first use.
                var tracker = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyTracker?
                if (tracker == null) {
                    tracker = UnhandledKeyTracker()
                    tracker.trackedViews = null
                    tracker.keyTargets = null
                    tracker.lastEvent = null
                    view.setTag(R.id.tag_unhandled_key_event_manager, tracker)
                }
                val lastEvent = tracker.lastEvent
                // The same KeyEvent instance can arrive more than once. A weak reference to the
                // last one lets repeats be ignored without keeping the event alive.
                if (lastEvent == null || lastEvent.get() !== event) {
                    tracker.lastEvent = WeakReference(event)
                    // keyTargets is created the first time a new event arrives, so a tracker that
                    // never sees one keeps it null.
                    if (tracker.keyTargets == null) {
                        tracker.keyTargets = SparseArray()
                    }
                    val components = tracker.keyTargets
                    var reference: Reference<*>? = null
                    // On key up, the target stored for that key code is removed as it is read, so
                    // it serves only the press it belongs to.
                    if (event.action == KeyEvent.ACTION_UP) {
                        // On key down nothing is removed; the stored target for the key code is
                        // only read. Repeated downs therefore keep reaching the same target until
                        // the matching up.
                        val indexOfKey = components.indexOfKey(event.keyCode)
                        if (indexOfKey >= 0) {
                            reference = components.valueAt(indexOfKey) as WeakReference<*>
                            components.removeAt(indexOfKey)
                        }
                    }
                    if (reference == null) {
                        // Reached for a key down, and for a key up with no stored entry. In the
                        // second case get finds nothing either, and handled stays false.
                        reference = components.get(event.keyCode) as WeakReference<*>?
                    }
                    if (reference != null) {
                        // A target that is gone or detached still counts as handled. Only an
                        // attached view with a listener list has the last entry of that list used.
                        val root = reference.get() as View?
                        if (root != null && root.isAttachedToWindow) {
                            val listeners =
                                root.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    // Only the last listener in the view's list is passed to
                                    // f_2.y; earlier entries are not passed to it.
                                    f_2.y(listeners[last])
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
            // Also false when the event is the same instance as the last one seen, or when no
            // target is stored for its key code.
            return handled
        }

        /**
         * With no handler, nothing is consumed; on API 28 and later, the handler alone decides.
         * Below API 28, an Activity or Dialog callback takes its own path and the handler is not
         * consulted. Any other callback first offers the event to the view's unhandled-key
         * listeners, then to the handler.
         */
        @JvmStatic
        fun dispatchKeyEventToHost(
            handler: KeyEventHandler?,
            view: View?,
            callback: Window.Callback?,
            event: KeyEvent,
        ): Boolean {
            if (handler == null) return false

            if (Build.VERSION.SDK_INT >= 28) {
                return handler.dispatchKey(event)
            }

            var consumed = false

            // Checked before the view path, so the view argument is never used for an Activity or
            // Dialog callback.
            if (callback is Activity) {
                return dispatchKeyEventFromActivity(callback, event)
            }

            if (callback is Dialog) {
                return dispatchKeyEventFromDialog(callback, event)
            }

            // A null view goes straight to the handler. Otherwise the handler is asked only when
            // the view's unhandled-key listeners did not take the event.
            if (view == null || !ViewHelpers.dispatchUnhandled(view, event)) {
                consumed = handler.dispatchKey(event)
            } else {
                consumed = true
            }

            return consumed
        }

        /**
         * The order is onUserInteraction, the action bar's menu-key hook, the window's view
         * hierarchy, the unhandled-key listeners on the decor, and finally the activity's own
         * KeyEvent.Callback methods.
         */
        @Suppress("DEPRECATION")
        private fun dispatchKeyEventFromActivity(
            activity: Activity,
            event: KeyEvent,
        ): Boolean {
            var consumed = false
            // Called first for every key, whether or not anything later consumes it.
            activity.onUserInteraction()
            val window = activity.window
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                val actionBar = activity.actionBar
                // The reflective hook is tried only for KEYCODE_MENU on a window with the action
                // bar feature and a non-null action bar. Every other key goes straight to the
                // window.
                if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    if (!menuKeyLookupDone) {
                        try {
                            // onMenuKeyEvent is looked up by reflection and skipped when it is
                            // absent or when invoking it fails.
                            menuKeyEventMethod =
                                actionBar.javaClass.getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java,
                                )
                        } catch (e: NoSuchMethodException) {
                            // Do nothing as the method does not exist.
                        }
                        menuKeyLookupDone = true
                    }
                    val method = menuKeyEventMethod
                    if (method != null) {
                        try {
                            val result = method.invoke(actionBar, event)
                            // A null return, as from a method declared void, leaves consumed
                            // false.
                            if (result != null) {
                                consumed = result as Boolean
                            }
                        } catch (e: IllegalAccessException) {
                            // Do nothing
                        } catch (e: InvocationTargetException) {
                            // Do nothing
                        }
                    }
                    // Only a true result ends dispatch here. A false result falls through to the
                    // window like any other key.
                    if (consumed) {
                        return true
                    }
                }
            }
            // superDispatchKeyEvent offers the event to the window's view hierarchy. The decor's
            // unhandled-key listeners are tried only if no view took it.
            if (window.superDispatchKeyEvent(event)) {
                consumed = true
            } else {
                val decor = window.decorView
                if (ViewHelpers.dispatchUnhandled(decor, event)) {
                    consumed = true
                } else if (event.dispatch(activity, decor?.keyDispatcherState, activity)) {
                    consumed = true
                }
            }
            return consumed
        }

        /**
         * The dialog's OnKeyListener sits in the field mOnKeyListener, which has no getter, so it
         * is read by reflection. When found, the listener gets the event first, followed by the
         * window, the decor's unhandled-key listeners and the dialog's callbacks.
         */
        @Suppress("DEPRECATION")
        private fun dispatchKeyEventFromDialog(dialog: Dialog, event: KeyEvent): Boolean {
            var consumed = false
            // Uses the same once-only caching as the activity path, through dialogKeyLookupDone
            // and dialogKeyListenerField.
            if (!dialogKeyLookupDone) {
                try {
                    dialogKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    // mOnKeyListener is not public, so without this call field.get below throws
                    // IllegalAccessException.
                    dialogKeyListenerField!!.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    // Do nothing as the field does not exist
                }
                dialogKeyLookupDone = true
            }
            val field = dialogKeyListenerField
            var listener: DialogInterface.OnKeyListener? = null
            if (field != null) {
                try {
                    // Reads the listener the dialog holds right now, so a listener set after the
                    // lookup is still seen.
                    listener = field.get(dialog) as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) {
                    // Do nothing
                }
            }
            // A listener that returns false has the same effect as no listener: the event
            // continues to the window.
            if (listener != null && listener.onKey(dialog, event.keyCode, event)) {
                return true
            }
            // A dialog without a window fails here with a NullPointerException.
            val window = dialog.window!!
            if (window.superDispatchKeyEvent(event)) {
                consumed = true
            } else {
                val decor = window.decorView
                if (!ViewHelpers.dispatchUnhandled(decor, event)) {
                    // KeyEvent.dispatch sends the event to the dialog's own onKeyDown, onKeyUp and
                    // related callbacks.
                    if (event.dispatch(dialog, decor?.keyDispatcherState, dialog)) {
                        consumed = true
                    }
                } else {
                    consumed = true
                }
            }
            return consumed
        }
        /**
         * A name must be non-empty and may use only '!' (0x21) through '~' (0x7E). Space, control
         * characters, DEL and non-ASCII characters are rejected, and the message gives the
         * offending char and its index.
         */
        @JvmStatic
        fun checkHeaderName(name: String) {
            // An empty name must be caught here, because the character loop below would accept it
            // simply by never running.
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            for (i in 0 until name.length) {
                val ch = name[i]
                // For example, a tab (below '!') or 'é' (above '~') fails here, while '!' and '~'
                // themselves pass.
                if ('!' > ch || ch >= '\u007f') {
                    val message = HttpFormat.format("Unexpected char %#04x at %d in header name: %s", ch.code, i, name)
                    throw IllegalArgumentException(message)
                }
            }
        }

        /**
         * A value may contain tab plus ' ' (0x20) through '~' (0x7E); an empty value passes.
         */
        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in 0 until value.length) {
                val ch = value[i]
                // Tab is the one control character a value may contain. The range test matches the
                // name check but starts at space, so "a b" passes as a value yet would fail as a
                // name.
                if (ch != '\t' && (' ' > ch || ch >= '\u007f')) {
                    val message = HttpFormat.format("Unexpected char %#04x at %d in %s value", ch.code, i, name)
                    // The value is left out of the message for sensitive headers.
                    val fullMessage = (if (HttpFormat.isSensitiveName(name)) "" else value + ": ") + message
                    throw IllegalArgumentException(fullMessage)
                }
            }
        }
    }

    // Atomic field operations on nodes and their owning state, supplied by subclasses.
    abstract fun setNextNode(node: WaitingNode?, next: WaitingNode?)

    abstract fun setNodeThread(node: WaitingNode?, thread: Thread?)

    /**
     * Each compareAndSet member reports whether owner's field held expected and was replaced by
     * update. Subclasses choose how that atomic swap is done.
     */
    abstract fun compareAndSetEntry(owner: FutureState?, expected: ListenerEntry?, update: ListenerEntry?): Boolean

    abstract fun compareAndSetValue(owner: FutureState?, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetNode(owner: FutureState?, expected: WaitingNode?, update: WaitingNode?): Boolean

    /**
     * entryOf and nodeOf read owner's current listener entry and waiting node.
     */
    abstract fun entryOf(owner: FutureState?): ListenerEntry?

    abstract fun nodeOf(owner: FutureState?): WaitingNode?
}
