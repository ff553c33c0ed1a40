/*
 * Holds two untyped slots, `first` and `second`, plus a `kind` tag, and each constructor fills the
 * slots for one role: a database, a serializer cache, a file with its backup, an emoji-enabled
 * text field, a work operation with a live value and a future, or a lazily copied map. Each method
 * casts the slots to the types its own role needs, so calling it on a holder built for another
 * role fails with a ClassCastException. Roles share no state beyond the two slots. The companion
 * functions build a category string from an id and namespaces, and walk a layout tree to deliver
 * position callbacks.
 */
package app.common

import adapter.InsertionAdapter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.EditText
import androidx.cardview.widget.CardView
import annotations.AnnotationLoader
import auth.AuthException
import binaryclass.AnnotationArgumentVisitor
import binaryclass.AnnotationVisitor
import collection.NodeVector
import com.facebook.login.LoginClient
import com.facebook.login.WebLoginMethodHandler
import com.facebook.login.WebViewLoginMethodHandler
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.o_2
import crash.MarkerFileStore
import database.SqlDatabase
import database.SqlQuery
import dbutil.DbUtils
import decoder.DecoderStats
import dialog.CompletionListener
import emoji.EmojiEditableFactory
import emoji.EmojiWatcher
import events.EventTask
import fileio.Logs
import fileio.SyncedFileOutputStream
import futures.ResultFuture
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import jvmtypes.JvmClasses
import layout.DelegatingNode
import layout.NodeUtils
import layout.PositionAwareNode
import layout.TreeNode
import lifecycle.LiveValue
import modifier.ModifierNode
import names.ClassIdentifier
import rpc.MessagingRpc
import rpc.RpcExecutors
import rpc.RpcResponseContinuation
import reflection.TypeClass
import serialization.CacheEntry
import serialization.SerializerCache
import serializer.Serializer
import solver.GoalVariable
import source.SourceInfo
import statement.SharedStatement
import tasks.PendingTask
import tasks.TaskContinuation
import validation.NamespaceValidator
import work.OperationFailure
import work.OperationSuccess
import work.WorkOperation
import workstate.OperationState

open class MultiTypeHolder : CompletionListener, AnnotationVisitor, SerializerCache, C_2, WorkOperation,
    TaskContinuation {
    val kind: Int
    var first: Any?
    var second: Any?

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        first = null
        second = value
    }

    /**
     * Database role (kind 0): `first` keeps the database that getTagsForWorkSpecId casts back, and
     * `second` holds an InsertionAdapter over it.
     */
    constructor(aid: SqlDatabase) {
        this.kind = 0
        this.first = aid
        this.second = InsertionAdapter(aid, 10)
        SharedStatement(aid, 22)
    }

    /**
     * Serializer-cache role (kind 10): `get` calls the function in `first` on a miss and stores
     * the result in the map in `second`, keyed by Java class.
     */
    constructor(compute: Function1<Any?, Any?>) {
        this.kind = 10
        this.first = compute
        this.second = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * File role (kind 5) for startWrite: the backup path is the base path with ".bak" appended, so
     * "data.xml" pairs with "data.xml.bak".
     */
    constructor(file: File) {
        this.kind = 5
        this.first = file
        this.second = File("${file.path}.bak")
    }

    /**
     * Text-field role (kind 11): registers the EmojiWatcher as a text listener, then installs the
     * one shared EmojiEditableFactory on the field.
     */
    constructor(editText: EditText) {
        this.kind = 11
        this.first = editText
        this.second = EmojiWatcher(editText)
        editText.addTextChangedListener(second as EmojiWatcher)
        // Lazily creates the shared editable factory (double-checked under its lock).
        if (EmojiEditableFactory.instance == null) {
            // The second null check inside the lock stops two threads that both passed the outer
            // check from creating two factories.
            synchronized(EmojiEditableFactory.LOCK) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // Passing false for initialization loads the class without running its
                        // static initializers; any failure is swallowed, so the factory is still
                        // published and watcherClass stays as it was.
                        EmojiEditableFactory.watcherClass =
                            Class.forName(
                                "android.text.DynamicLayout\$ChangeWatcher",
                                false,
                                EmojiEditableFactory::class.java.classLoader
                            )
                    } catch (ignored: Throwable) {
                    }
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    constructor(a: Any?, kind: Int, b: Any?) {
        this.kind = kind
        this.first = a
        this.second = b
    }

    /**
     * Kind 6 puts a HashMap in `first` for asReadOnlyMap, kind 4 leaves both slots null, and every
     * other kind except 16 gets a NodeVector with room for 16 entries.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.first = null
        this.second = null
        when (kind) {
            6 -> first = HashMap<Any?, Any?>()
            16 -> {
                this.first = LiveValue()
                this.second = ResultFuture()
                // Both slots must be set before this call, because markState casts `first` and
                // `second`.
                markState(WorkOperation.IN_PROGRESS)
            }
            4 -> {}
            else -> first = NodeVector(arrayOfNulls<TreeNode>(16))
        }
    }

    override fun visitEnd() {
    }

    /**
     * Delegates to the loader in `first`, passing the list held in `second` as its target.
     */
    override fun visitAnnotation(classId: ClassIdentifier, source: SourceInfo): AnnotationArgumentVisitor? {
        return (first as AnnotationLoader).loadAnnotation(classId, source, second as ArrayList<*>)
    }

    /**
     * Forwards the result bundle and any error to the handler in `first`, together with the
     * request kept in `second`.
     */
    override fun onComplete(media: Bundle?, item: AuthException?) {
        val handler: WebLoginMethodHandler = first as WebViewLoginMethodHandler
        val request = second as LoginClient.Request
        handler.p(request, media, item)
    }

    /**
     * A miss computes the serializer, and putIfAbsent then decides the winner: if two threads miss
     * at once, both compute, but both return the entry stored first. The CacheEntry wrapper lets a
     * null serializer be cached, since ConcurrentHashMap refuses null values.
     */
    override fun get(key: TypeClass): Serializer? {
        val map = second as ConcurrentHashMap<Any?, Any?>
        val javaClass = JvmClasses.javaClassOf(key)
        var value = map[javaClass]

        if (value == null) {
            val new = CacheEntry((first as Function1<TypeClass, Serializer?>).invoke(key))
            val existing = map.putIfAbsent(javaClass, new)
            if (existing != null) {
                value = existing
            } else {
                value = new
            }
        }
        return (value as CacheEntry).serializer
    }

    /**
     * Creates an empty file named by `first` in the directory of the store in `second`. An
     * existing file is left alone, and an IOException is logged, not thrown.
     */
    fun createMarker() {
        val caller = first as String
        try {
            val db = second as MarkerFileStore
            val marker = File(db.directory as File, caller)
            marker.createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $caller", e)
        }
    }

    fun dispatchDisabled(config: DecoderStats) {
        synchronized(config) { }
        (first as Handler?)?.post(EventTask(this, config, 1))
    }

    /**
     * Copies the map in `first` once and caches that unmodifiable copy in `second`, so later
     * changes to the original never show. The lock keeps two callers from each building a copy.
     */
    @Synchronized
    fun asReadOnlyMap(): Map<*, *> {
        if (second == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<*, *>))
        }
        return second as Map<*, *>
    }

    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        val input = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (id == null) {
            // A null id binds SQL NULL, and `work_spec_id = NULL` matches no row, so the result is
            // an empty list.
            input.bindNull(1)
        } else {
            input.bindString(1, id)
        }
        val db = first as SqlDatabase
        db.assertNotSuspendingTransaction()
        val cursor = DbUtils.query(db, input, false)
        try {
            // Sized from the row count, so the list never grows while it is filled.
            val values = ArrayList<String?>(cursor.getCount())
            while (cursor.moveToNext()) {
                values.add(
                    if (cursor.isNull(0))
                        null
                    else
                        cursor.getString(0)
                )
            }
            return values
        } finally {
            // Runs even if reading throws, so the cursor is closed and the pooled query released
            // on every path.
            cursor.close()
            input.release()
        }
    }

    /**
     * Every state is posted to the live value. A success also completes the future with that
     * state, a failure completes it with its throwable, and any other state, such as IN_PROGRESS,
     * leaves the future pending.
     */
    fun markState(b: OperationState) {
        (first as LiveValue).postValue(b)
        val isSuccess = b is OperationSuccess
        val future = second as ResultFuture
        if (isSuccess) {
            future.set(b as OperationSuccess)
        } else if (b is OperationFailure) {
            val c = b.throwable
            future.setException(c)
        }
    }

    /**
     * Stores the raw values in card.v_3 and passes each one plus the matching side of card.i to
     * CardView.a. For example, paddingTop 4 with i.top 6 gives 10.
     */
    fun setShadowPadding(paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int) {
        val card = second as CardView
        card.v_3.set(paddingStart, paddingTop, paddingEnd, paddingBottom)
        val padding = card.i
        CardView.a(
            card,
            paddingStart + padding.left,
            paddingTop + padding.top,
            paddingEnd + padding.right,
            paddingBottom + padding.bottom
        )
    }

    @Throws(IOException::class)
    fun startWrite(): SyncedFileOutputStream {
        val baseName = first as File
        // If no backup exists, the current file is renamed to become the backup. If one already
        // exists, it is kept and the current file is deleted. A failed rename only logs a warning.
        if (baseName.exists()) {
            val backupName = second as File
            if (!backupName.exists()) {
                if (!baseName.renameTo(backupName)) {
                    Logs.warn("AtomicFile", "Couldn't rename file $baseName to backup file $backupName")
                }
            } else {
                baseName.delete()
            }
        }
        var fo: SyncedFileOutputStream
        try {
            fo = SyncedFileOutputStream(baseName)
        } catch (exception: FileNotFoundException) {
            // Opening failed, possibly because directories are missing: create them, then retry
            // once. A missing parent or a false result from mkdirs ends with an IOException.
            val parent = baseName.parentFile
            if (parent == null || !parent.mkdirs()) {
                throw IOException("Couldn't create $baseName", exception)
            }
            try {
                fo = SyncedFileOutputStream(baseName)
            } catch (exception2: FileNotFoundException) {
                throw IOException("Couldn't create $baseName", exception2)
            }
        }
        return fo
    }

    /**
     * Only a successful task whose result bundle contains "google.messenger" is replaced by the
     * chained send of the bundle in `second`. Failed tasks and any other result return the
     * original task unchanged.
     */
    override fun then(name: PendingTask): Any? {
        var result = name
        val service = first as MessagingRpc

        if (name.isSuccessful()) {
            val opts = result.getResult() as Bundle?
            if (opts != null && opts.containsKey("google.messenger")) {
                val caller = service.send(second as Bundle)
                result = caller.continueWithTask(RpcExecutors.direct, RpcResponseContinuation.INSTANCE)
            }
        }

        return result
    }

    override fun t(c: o_2?): EvalScope? {
        // Creates a child of the scope in `first`, binds the name in `second` to `c` in that
        // child, and returns the child.
        val next = (this.first as EvalScope).createChild()
        next.declare(this.second as String?, c)
        return next
    }

    public override fun toString(): String {
        // Only kind 15 gets custom text: nine strength entries, then the variable. With `first`
        // null the result is "[ ] null".
        if (this.kind != 15) {
            return super.toString()
        }
        var result = "[ "
        if (this.first != null) {
            run {
                var i = 0
                while (i < 9) {
                    result = result + (this.first as GoalVariable).strengthVector[i] + " "
                    i++
                }
            }
        }
        return result + "] " + (this.first as GoalVariable?)
    }

    companion object {
        @JvmStatic
        fun buildCastCategory(r: MultiTypeHolder): String {
            val builder = StringBuilder("com.google.android.gms.cast.CATEGORY_CAST")
            val applicationId = r.first as String?
            if (applicationId != null) {
                // Locale.ROOT keeps the case mapping independent of the device locale. Because the
                // check runs after uppercasing, lowercase hex is accepted, while an empty id fails
                // the "+" in the pattern.
                val uppercaseId = applicationId.uppercase(Locale.ROOT)

                if (!(uppercaseId.matches(Regex("[A-F0-9]+")))) {
                    throw IllegalArgumentException("Invalid application ID: $applicationId")
                }

                builder.append("/").append(uppercaseId)
            }
            val namespaces = r.second as Collection<String>?
            if (namespaces != null) {
                // An empty collection is rejected; only null means no namespaces.
                if (namespaces.isEmpty()) {
                    throw IllegalArgumentException("Must specify at least one namespace")
                }

                if (applicationId == null) {
                    builder.append("/")
                }

                builder.append("/")
                var isFirst: Boolean = true

                for (namespace in namespaces) {
                    // Validation runs on the raw namespace, before any encoding.
                    NamespaceValidator.validate(namespace)
                    if (!isFirst) {
                        builder.append(",")
                    }

                    var encodedNamespace = namespace
                    // A namespace that does not match PATTERN is percent-encoded character by
                    // character. Letters, digits and _ - . : stay as they are, and anything else
                    // becomes "%" plus four hex digits of its code, so a space becomes "%0020".
                    if (!NamespaceValidator.PATTERN.matcher(namespace).matches()) {
                        val out = StringBuilder(namespace.length)

                        for (i in 0..<namespace.length) {
                            val c = namespace[i]

                            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.' || c == ':') {
                                out.append(c)
                            } else {
                                out.append(String.format("%%%04x", c.code))
                            }
                        }

                        encodedNamespace = out.toString()
                    }

                    builder.append(encodedNamespace)
                    isFirst = false
                }
            }

            if (applicationId == null && namespaces == null) {
                builder.append("/")
            }

            if (namespaces == null) {
                builder.append("/")
            }

            builder.append("//ALLOW_IPV6")
            return builder.toString()
        }

        /**
         * For an idle, attached node, notifies every modifier node of kind 0x100 (global position
         * aware) in its chain, walking delegates through a stack; then repeats for all children.
         */
        @JvmStatic
        fun dispatchNodeTree(node: TreeNode) {
            val layoutState = node.layoutState
            if (layoutState.state == 5 && !layoutState.measurePending && !layoutState.layoutPending &&
                !node.isDeactivated && node.isAttached()
            ) {
                var current: ModifierNode? = node.nodeChain.head as ModifierNode
                // If the head's aggregateKindSet lacks bit 0x100, the chain is skipped entirely.
                if ((current!!.aggregateKindSet and 0x100) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x100) != 0) {
                            var candidate: ModifierNode? = current
                            var stack: NodeVector? = null
                            while (candidate != null) {
                                if (candidate is PositionAwareNode) {
                                    candidate.onGloballyPositioned(NodeUtils.requireCoordinator(candidate, 256))
                                } else if ((candidate.kindSet and 0x100) != 0 && candidate is DelegatingNode) {
                                    // The first matching delegate becomes the next candidate
                                    // directly, without a stack. From the second match on, the
                                    // stack is created on first use, and the pending candidate and
                                    // each further match are pushed and later taken out one at a
                                    // time by NodeUtils.pop.
                                    var delegate: ModifierNode? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x100) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        // Exactly one matching delegate: loop again on it instead
                                        // of popping.
                                        continue
                                    }
                                }
                                candidate = NodeUtils.pop(stack)
                            }
                        }
                        if ((current.aggregateKindSet and 0x100) == 0) {
                            break
                        }
                        current = current.child
                    }
                }
            }
            // The flag is cleared and the children are visited even when the node itself was not
            // eligible, so the whole subtree is always walked.
            node.needsOnPositionedDispatch = false
            val children = node.children()
            val size = children.size
            if (size > 0) {
                val content = children.content
                var currentIndex = 0
                do {
                    dispatchNodeTree(content[currentIndex] as TreeNode)
                } while (++currentIndex < size)
            }
        }
    }
}
