/*
 * Bundles many small no-argument jobs into one function object: a TaskDispatcher holds an integer
 * kind and an untyped target, and each invoke call casts the target to the type that kind expects
 * and runs that branch's body. The branches are unrelated to one another, ranging from building a
 * polymorphic serialization descriptor and grouping pending entries by key to resuming a frame
 * awaiter, delivering observed changes, creating a database helper and indexing classpath
 * directories and jar files. No state is kept between calls beyond what the targets hold. Pairing
 * a kind with a target of the wrong type fails with a ClassCastException at that branch's cast.
 */
package app.dispatch2

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.glance.session.SessionWorker
import animation.AnimatedValue
import brush.ShaderBrushState
import composition.CompositeKey
import composition.CompositionScheduler
import composition.CompositionSource
import composition.CompositionValue
import composition.ContentReference
import composition.GroupedEntries
import composition.PendingEntries
import composition.SchedulerState
import contextutil.ContextUtils
import controller.ControllerAction
import controller.ControllerHost
import coroutinesupport.CoroutineHelpers
import datastore.FileRegistry
import datastore.StoreHandle
import deferred.DeferredValue
import descriptor.BuiltDescriptor
import descriptor.ContextBoundDescriptor
import descriptor.Descriptor
import descriptor.PolymorphicKinds
import descriptorbuilder.DescriptorBuilders
import descriptorhash.DescriptorHashing
import drawcache.CacheDrawNode
import drawcache.LayerCache
import fileio.Buffering
import fileio.FileSystems
import fileio.ZipFileView
import framing.FrameTickTask
import framing.FrameTicker
import geometry.PackedSize
import glancestate.LazyHolder
import glancestate.StateStore
import glancestate.StoreProperties
import hashtable.HashTableMap
import indexed.IndexedItem
import layoutitem.LayoutItem
import measure.DensityMeasurer
import measure.MeasureHost
import navigation.GraphHolder
import navigation.NavigationEntry
import navigation.NavigationHost
import node.NodeUtils
import observer.ObservedScope
import observer.ObserverRegistry
import owner.AndroidOwner
import pathing.EndRecord
import pathing.Paths
import popup.PopupWindowLayout
import scopedlist.ItemFilter
import scopedlist.ScopedList
import scopedlist.ScopedListMode
import scopedlist.ScopedListOwner
import sqlite.DatabaseOpenHelper
import sqlite.DatabaseRef
import sqlite.OpenHelperFactory
import textinput.ImeHost
import textinput.InputSession
import tls.SecureConnection
import toggle.ToggleOwner
import zipindex.ClasspathRoots
import zipindex.KeepEntryFilter
import zipindex.ZipEntryRecord
import zipindex.ZipReader
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Shared function object; [kind] selects which body [invoke] runs on [target]. */
class TaskDispatcher(val kind: Int, val target: Any?) : Lambda<Any?>(0), () -> Any? {
    /**
     * Secondary constructor; it always selects kind 10 and keeps the source as target, and the
     * value argument is not stored in the object.
     */
    constructor(source: CompositionSource, value: CompositionValue) : this(10, source)

    /**
     * Each branch casts target itself, so callers must pair every kind with the matching target
     * type. Branches that only act return Unit, and the rest return the object they build or the
     * value they compute. Any kind outside 0 to 28 falls to the else branch.
     */
    override fun invoke(): Any? =
        when (kind) {
        0 ->
                run {
                    // Builds a descriptor named kotlinx.serialization.Polymorphic of the open
                    // polymorphic kind with an empty type-parameter array, passing a BuilderLambda
                    // of kind 0 that holds the serializer as the builder body, then binds the
                    // result to the serializer's base class.
                    val openKind = PolymorphicKinds.open
                    val typeParameters = arrayOf<Descriptor>()
                    val serializer = target as PolymorphicTypeSerializer
                    val descriptor = DescriptorBuilders.buildDescriptor("kotlinx.serialization.Polymorphic", openKind, typeParameters, BuilderLambda(0, serializer))
                    val baseClass = serializer.baseClass
                    ContextBoundDescriptor(descriptor, baseClass)
                }
        1 ->
                run {
                    ScopedListOwner.current(target as ScopedListOwner).withMode(ScopedListMode.standard)
                }
            2 ->
                run {
                    val scopedList = target as ScopedList
                    // Only a list whose key is non-null is pruned: items matching ItemFilter(1,
                    // 10) are removed, and the scope's owner is then asked to invalidate that
                    // scope.
                    if (null != scopedList.key) {
                        val items = scopedList.items
                        items.removeAll(ItemFilter(1, 10))
                        val scope = scopedList.scope
                        // When the scope or its owner is null, the safe calls skip invalidation
                        // and the removal still stands.
                        scope?.owner?.invalidate(scope, null)
                    }
                    Unit
                }
            3 ->
                run {
                    val host = target as NavigationHost
                    GraphHolder()
                }
            4 ->
                run {
                    // The shared activeFiles set is changed only while holding its lock, and
                    // removal matches only an entry stored under exactly this file's absolute path
                    // string.
                    val lock = FileRegistry.activeFilesLock
                    val file = target as File
                    synchronized(lock) {
                        FileRegistry.activeFiles.remove(file.absolutePath)
                    }
                    Unit
                }
            5 ->
                run {
                    val context = target as Context
                    ContextUtils.wrap(context)
                }
            6 ->
                run {
                    (target as NavigationEntry).refresh()
                    Unit
                }
            7 ->
                run {
                    val descriptor = target as BuiltDescriptor
                    // Hashes the descriptor together with its own type parameters, so two
                    // descriptors that differ only in type parameters can hash differently.
                    DescriptorHashing.hashOf(descriptor, descriptor.typeParameters)
                }
            8 ->
                run {
                    val owner = target as ToggleOwner
                    // Flips the Boolean in toggleState and writes it back; a stored value that is
                    // not a Boolean fails the cast.
                    val toggled = !(owner.toggleState.value as Boolean)
                    owner.toggleState.value = toggled
                    Unit
                }
            9 ->
                run {
                    val host = target as ControllerHost
                    // Wraps the host in a ControllerAction of kind 0 and returns it without
                    // invoking it.
                    ControllerAction(0, host)
                }
            10 -> throw NullPointerException()
            11 ->
                run {
                    // Groups ContentReference entries by key: the first reference under a key is
                    // stored alone, a second turns the slot into a two-element list, and later
                    // ones are appended. Example: A(key 5), B(key 5), C(key 7) give 5 to [A, B]
                    // and 7 to C.
                    val pending = target as PendingEntries
                    val size = pending.entries.size
                    val grouped = HashTableMap(size)
                    val entries = pending.entries
                    val entryCount = entries.size
                    var index = 0
                    while (index < entryCount) {
                        val reference = entries[index] as ContentReference
                        var value: Any? = reference
                        val objectKey = reference.objectKey
                        val groupKey = reference.key
                        // A reference with an objectKey is grouped under a CompositeKey of its
                        // group key and objectKey, so equal group keys with different object keys
                        // stay apart.
                        val key: Any = if (objectKey != null) CompositeKey(groupKey, reference.objectKey) else groupKey
                        // A negative slot is the inverted insert position of a missing key
                        val slot = grouped.findSlot(key)
                        // For a missing key, existing stays null and the stored value is the
                        // reference itself.
                        val isNew = slot < 0
                        val existing = if (isNew) null else grouped.valueSlots[slot]
                        if (existing != null) {
                            value =
                                    if (existing is MutableList<*>) {
                                        @Suppress("UNCHECKED_CAST")
                                        val list = existing as MutableList<Any?>
                                        list.add(value)
                                        list
                                    } else
                                            mutableListOf(existing, value)
                        }
                        if (isNew) {
                            // slot.inv() undoes the inverted position, so a findSlot result of -4
                            // inserts at index 3.
                            val insertAt = slot.inv()
                            grouped.keySlots[insertAt] = key
                            grouped.valueSlots[insertAt] = value
                        } else {
                            grouped.valueSlots[slot] = value
                        }
                        index++
                    }
                    GroupedEntries(grouped)
                }
            12 ->
                run {
                    val scheduler = target as CompositionScheduler
                    // The awaiter is obtained and the state checked under the scheduler lock, but
                    // it is resumed only after the lock is released, so the continuation's work
                    // does not run inside that lock.
                    val awaiter = synchronized(scheduler.stateLock) {
                        val pendingAwaiter = scheduler.takeFrameAwaiter()
                        // A state at or below ShuttingDown throws a cancellation exception
                        // carrying closeCause, and the awaiter obtained above is then not resumed.
                        if ((scheduler.state.value as SchedulerState) <= SchedulerState.ShuttingDown)
                                throw CoroutineHelpers.cancellationException("Recomposer shutdown; frame clock awaiter will never resume", scheduler.closeCause)
                        pendingAwaiter
                    }
                    // A null awaiter means nothing was waiting, and the call just returns Unit.
                    awaiter?.resume(Unit)
                    Unit
                }
            13 ->
                run {
                    // Looks up the input method service through the host view's context; a host
                    // view that is not a View fails the cast.
                    val host = target as ImeHost
                    (host.view as View).context.getSystemService("input_method") as InputMethodManager
                }
            // Creates a BaseInputConnection on the session's view with fullEditor set to false.
            14 ->
                run {
                    (target as InputSession).view.let { BaseInputConnection(it, false) }
                }
            15 ->
                run {
                    val item = target as LayoutItem
                    // Only IndexedItem layout items carry an index; other items and a null stored
                    // index both yield null.
                    val indexedItem = item as? IndexedItem
                    if (indexedItem != null) indexedItem.indexState.value as Int? else null
                }
            16 ->
                run {
                    val brushState = target as ShaderBrushState
                    // The packed value marks an unspecified size
                    if ((brushState.sizeState.value as PackedSize).packed != 9205357640488583168L) {
                        val sizeState = brushState.sizeState
                        // A size that is specified but empty also yields no shader; only a
                        // specified, non-empty packed size reaches createShader.
                        if (!PackedSize.isEmpty((sizeState.value as PackedSize).packed)) {
                            val packedSize = (sizeState.value as PackedSize).packed
                            brushState.brush.createShader(packedSize)
                        } else
                                null
                    } else
                            null
                }
            17 ->
                run {
                    (target as DeferredValue).compute()
                }
            18 ->
                run {
                    // The !! throws when the connection has no handshake yet; each peer
                    // certificate is cast to X509Certificate, so any other certificate type throws
                    // ClassCastException.
                    val handshake = (target as SecureConnection).handshake!!
                    @Suppress("UNCHECKED_CAST")
                    val certificates = handshake.peerCertificates() as Iterable<Certificate>
                    certificates.map { it as X509Certificate }
                }
            19 ->
                run {
                    val animated = target as AnimatedValue
                    val converter = animated.converter
                    // An uninitialized currentValue throws IllegalArgumentException with this
                    // message; otherwise the converter receives the animated value and its current
                    // value.
                    val current = animated.currentValue ?: throw IllegalArgumentException("Value should be initialized")
                    converter.convert(animated, current)
                }
            20 ->
                run {
                    // Delivers pending values to each scope's onChanged, repeating until
                    // drainChanges returns false. The sending flag is set and checked under the
                    // scopes lock, and the finally block clears it even when a callback throws.
                    do {
                        val registry = target as ObserverRegistry
                        synchronized(registry.scopes) {
                            // When sending is already true, for example when a callback re-enters
                            // on the same thread, this pass skips delivery and only loops on
                            // drainChanges.
                            if (!registry.sending)
                                    run {
                                        registry.sending = true
                                        try {
                                            val scopes = registry.scopes
                                            val scopeCount = scopes.size
                                            if (scopeCount > 0) {
                                                val content = scopes.content
                                                var scopeIndex = 0
                                                do {
                                                    val scope = content[scopeIndex] as ObservedScope
                                                    val pending = scope.pendingValues
                                                    val elements = pending.elements
                                                    val metadata = pending.metadata
                                                    // metadata packs one byte per slot, eight slots per
                                                    // word; lastGroup = metadata.size - 2 is the final
                                                    // group index scanned, and a negative value means
                                                    // this scope has nothing to scan.
                                                    val lastGroup = metadata.size - 2
                                                    if (lastGroup >= 0) {
                                                        var group = 0
                                                        while (true) {
                                                            var word = metadata[group]
                                                            val inverted = word.inv()
                                                            val masked = (inverted shl 7) and word
                                                            val highBits = -9187201950435737472L
                                                            // Skip groups whose eight slots are all empty or deleted
                                                            if ((masked and highBits) != highBits) {
                                                                // slotsInGroup is 8 for every group before lastGroup
                                                                // and 7 for lastGroup itself. With lastGroup 2,
                                                                // group 0 gives (-2).inv() = 1, whose top bit is 0,
                                                                // so 8; group 2 gives 0.inv() = -1, whose top bit is
                                                                // 1, so 7.
                                                                val slotsInGroup = 8 - ((group - lastGroup).inv().ushr(31))
                                                                var slot = 0
                                                                while (slot < slotsInGroup) {
                                                                    // Only slots whose low metadata byte is below 128
                                                                    // have their element passed to onChanged; the
                                                                    // element index is group * 8 + slot, so group 2,
                                                                    // slot 3 reads elements[19], and shifting right by 8
                                                                    // brings the next slot's byte down.
                                                                    if ((word and 255L) < 128L) {
                                                                        val element = elements[(group shl 3) + slot]
                                                                        val onChanged = scope.onChanged
                                                                        onChanged.invoke(element)
                                                                    }
                                                                    word = word shr 8
                                                                    slot++
                                                                }
                                                                // Fewer than eight slots happen only in lastGroup,
                                                                // so the scan ends there.
                                                                if (slotsInGroup != 8) {
                                                                    break
                                                                }
                                                            }
                                                            if (group == lastGroup) {
                                                                break
                                                            }
                                                            group++
                                                        }
                                                    }
                                                    // The pending set is cleared after its values are
                                                    // sent, so the next pass starts with it empty.
                                                    pending.clear()
                                                    scopeIndex++
                                                } while (scopeIndex < scopeCount)
                                            }
                                        } finally {
                                            registry.sending = false
                                        }
                                    }
                        }
                    } while (ObserverRegistry.drainChanges(target as ObserverRegistry))
                    Unit
                }
            21 ->
                run {
                    val layout = target as PopupWindowLayout
                    val coordinates = PopupWindowLayout.parentCoordinatesOf(layout)
                    // True only when parent coordinates exist, are attached and the popup content
                    // size is known; the && chain stops at the first failing check.
                    coordinates != null && coordinates.isAttached() && layout.popupContentSize != null
                }
            22 ->
                run {
                    val holder = target as LazyHolder
                    // Reads the lazy value only for its effect; the result is discarded and Unit
                    // returned.
                    holder.lazyValue.value
                    Unit
                }
            23 ->
                run {
                    val store = target as StateStore
                    val handle: StoreHandle
                    // The handle is cached in a static field under StateStore.lock, so the
                    // delegate is asked only when nothing is cached, and later calls return that
                    // same handle whatever store they come from.
                    synchronized(StateStore.lock) {
                        handle = StateStore.cachedStore ?: (StateStore.storeDelegate.getValue(store.context, StoreProperties.properties[0]) as StoreHandle).let {
                            StateStore.cachedStore = it
                            it
                        }
                    }
                    handle
                }
            24 ->
                run {
                    val factory = target as OpenHelperFactory
                    val name = factory.name
                    val helper: SQLiteOpenHelper =
                            if (name != null && factory.useNoBackupDirectory) {
                                val context = factory.context
                                val noBackupFilesDir = context.noBackupFilesDir
                                val absolutePath = File(noBackupFilesDir, name).absolutePath
                                DatabaseOpenHelper(
                                        factory.context,
                                        absolutePath,
                                        DatabaseRef(),
                                        factory.callback,
                                        factory.allowDataLossOnRecovery
                                )
                            } else {
                                DatabaseOpenHelper(
                                        factory.context,
                                        name,
                                        DatabaseRef(),
                                        factory.callback,
                                        factory.allowDataLossOnRecovery
                                )
                            }
                    // Write-ahead logging is set right after construction, before the helper is
                    // returned to the caller.
                    helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
                    helper
                }
            25 ->
                run {
                    val host = target as MeasureHost
                    DensityMeasurer(host.density)
                }
            26 ->
                run {
                    val node = target as CacheDrawNode
                    // The first call creates a LayerCache and stores it on the node, so later
                    // calls reuse the same cache.
                    val cache = node.layerCache ?: LayerCache().also { node.layerCache = it }
                    // A cache without a graphics context is released and then given the owner's;
                    // an owner that is not an AndroidOwner fails the cast.
                    if (cache.graphicsContext == null) {
                        val graphicsContext = (NodeUtils.requireOwner(node) as AndroidOwner).graphicsContext
                        cache.release()
                        cache.graphicsContext = graphicsContext
                    }
                    cache
                }
            27 ->
                run {
                    // Collects classpath roots as pairs: file-protocol resource roots paired with
                    // the system file system, then each jar that has a manifest, opened as an
                    // indexed read-only zip view paired with ClasspathRoots.root.
                    val classLoader = target as ClassLoader
                    // Only file-protocol URLs are kept, each turned into a path through its URI;
                    // every other protocol maps to null and is dropped.
                    val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                        if (url.protocol != "file") null
                        else
                                FileSystems.system to
                                        Paths.fromFile(File(url.toURI()))
                    }
                    val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                        val urlString = url.toString()
                        if (!urlString.startsWith("jar:file:")) return@mapNotNull null
                        val bangIndex = urlString.lastIndexOf("!")
                        if (bangIndex == -1) return@mapNotNull null
                        // substring(4, bangIndex) drops the leading jar: and cuts at the last !,
                        // so jar:file:/x/lib.jar!/META-INF/MANIFEST.MF yields file:/x/lib.jar.
                        val zipPath = Paths.fromFile(File(URI.create(urlString.substring(4, bangIndex))))
                        val fileSystem = FileSystems.system
                        val entryFilter = KeepEntryFilter.instance
                        // use closes the file handle once the index is built; the returned view
                        // holds the path and file system, not the open handle.
                        val zipView = fileSystem.openReadOnly(zipPath).use { handle ->
                            // Scan backwards for the end of central directory record
                            var scanOffset = handle.size() - 22
                            // A file smaller than 22 bytes is rejected before any record is read.
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + handle.size())
                            }
                            // The search moves back one byte per try from size - 22 and stops
                            // 65536 bytes lower or at 0; a 100,000-byte file is searched from
                            // 99,978 down to 34,442.
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                            lateinit var record: EndRecord
                            var commentByteCount = 0
                            while (true) {
                                val source = Buffering.buffer(handle.source(scanOffset))
                                try {
                                    // On a signature match, the disk fields and both entry counts
                                    // are read as unsigned 16-bit values; differing counts or a
                                    // nonzero disk number are refused as spanned.
                                    if (source.readIntLe() == 101010256) {
                                        val diskNumber = source.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Four bytes are skipped, then the central directory
                                        // offset is read as an unsigned 32-bit value.
                                        source.skip(4L)
                                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                        commentByteCount = source.readShortLe().toInt() and 0xffff
                                        record = EndRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                        // The archive comment is read only to consume it, while
                                        // commentByteCount is kept for the zip64 record.
                                        source.readUtf8(commentByteCount.toLong())
                                        break
                                    }
                                } finally {
                                    // Each try opens a fresh buffered source at the new offset,
                                    // closed in finally whether or not it matched.
                                    source.close()
                                }
                                scanOffset--
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            // A zip64 locator, when present, replaces the record's counts and offset
                            val zip64LocatorOffset = scanOffset - 20
                            // The locator is read 20 bytes before the record found, and only when
                            // that offset is above zero.
                            if (zip64LocatorOffset > 0L) {
                                Buffering.buffer(handle.source(zip64LocatorOffset)).use { locator ->
                                    if (locator.readIntLe() == 117853008) {
                                        val diskWithZip64Record = locator.readIntLe()
                                        val zip64RecordOffset = locator.readLongLe()
                                        // The last int must be 1 and the locator's disk field 0;
                                        // anything else is refused as spanned.
                                        if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        Buffering.buffer(handle.source(zip64RecordOffset)).use { zip64 ->
                                            val signature = zip64.readIntLe()
                                            // A wrong signature at the offset the locator names is
                                            // reported with both values in hex.
                                            if (signature != 101075792) {
                                                throw IOException(
                                                        "bad zip: expected " + ZipReader.hex(101075792) + " but was " + ZipReader.hex(signature)
                                                )
                                            }
                                            // The zip64 counts and offset are full 64-bit values,
                                            // and the comment length found earlier is carried into
                                            // the new record.
                                            zip64.skip(12L)
                                            val diskNumber = zip64.readIntLe()
                                            val diskWithCentralDirectory = zip64.readIntLe()
                                            val entryCount = zip64.readLongLe()
                                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            zip64.skip(8L)
                                            val centralDirectoryOffset = zip64.readLongLe()
                                            record = EndRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                        }
                                    }
                                }
                            }
                            val centralDirectoryOffset = record.centralDirectoryOffset
                            val entries = ArrayList<ZipEntryRecord>()
                            Buffering.buffer(handle.source(centralDirectoryOffset)).use { source ->
                                val entryCount = record.entryCount
                                var entryIndex = 0L
                                while (entryIndex < entryCount) {
                                    val entry = ZipReader.readEntry(source)
                                    // Each entry's local header offset must lie before the central
                                    // directory, else the file is rejected; only entries the
                                    // filter accepts are kept for the index.
                                    if (entry.offset >= centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    if (entryFilter.invoke(entry) as Boolean) {
                                        entries.add(entry)
                                    }
                                    entryIndex++
                                }
                            }
                            ZipFileView(zipPath, fileSystem, ZipReader.buildIndex(entries))
                        }
                        zipView to ClasspathRoots.root
                    }
                    // Directory roots come first in the result, followed by jar roots.
                    directoryRoots + jarRoots
                }
            28 ->
                run {
                    val ticker = target as FrameTicker
                    // Elapsed time since the last frame and the frame interval are taken together
                    // under the ticker lock, then a FrameTickTask is launched in the ticker's
                    // scope. Integer division gives 16,666,666 ns at 60 frames per second; a
                    // framesPerSecond of 0 throws ArithmeticException.
                    val now = (ticker.nanoTime.invoke() as Number).toLong()
                    // Ref boxes let the values assigned inside the lock reach the launched task.
                    val elapsed = Ref.LongRef()
                    val frameInterval = Ref.LongRef()
                    synchronized(ticker.lock) {
                        elapsed.element = now - ticker.lastFrameNanos
                        frameInterval.element = 1000000000L / ticker.framesPerSecond
                    }
                    CoroutineHelpers.launch(ticker.scope, null, 0, FrameTickTask(elapsed, frameInterval, ticker, now, null), 3)
                    Unit
                }
            else ->
                run {
                    // Returns a new job; the target is only cast, so a target that is not a
                    // SessionWorker throws ClassCastException.
                    val job = CoroutineHelpers.newJob()
                    target as SessionWorker
                    job
                }
        }
}
