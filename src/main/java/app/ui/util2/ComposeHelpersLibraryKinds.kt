// The library kinds of the R8-merged app/ui/util2/ComposeHelpers.kt that reach internals no public
// API gives, moved here with their lines unchanged: cast's internal J1_2, kotlin-reflect's descriptor
// internals, Compose UI's LayoutNode semantics, DataStore's internal singleton delegate, the Facebook
// SDK's instrument-report files and requests (s7.r_2, I7.I_2, c3.y_2), CleverTap's product-config tag,
// an H5 connection lock and kotlinx-coroutines-play-services' Task.await. This file stays out of the
// build (README, left-out table); the rest of ComposeHelpers is built.
package app.ui.util2

import android.content.Context
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.core.Preferences
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.internal.cast.J1_2
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Only toString reads kind here, and kind 18 assumes the object is a J1_2; the companion's helpers
 * are static utilities that use no instance state at all.
 */
public abstract class ComposeHelpersLibraryKinds(@JvmField public val kind: Int) {

    /**
     * Kind 18 is cast to J1_2 and prints its field i. Every other kind uses the default object
     * string.
     */
    override fun toString(): String = when (kind) {
        // The cast throws ClassCastException when an object with kind 18 is not a J1_2.
        18 -> (this as J1_2).i.toString()
        else -> super.toString()
    }

    public companion object {

        /**
         * Goes through getInstrumentReportDir, so a call may create the report directory as a side
         * effect; the result of delete is ignored, so a missing file passes silently.
         */
        @JvmStatic
        public fun deleteInstrumentFile(fileName: String?) {
            val dir = getInstrumentReportDir()
            // Does nothing for a null name or a missing directory.
            if (dir != null && fileName != null) {
                File(dir, fileName).delete()
            }
        }
        /**
         * A linear scan that returns the first annotation whose fqName equals the argument, so
         * with duplicates the earliest wins; an empty set or no match gives null.
         */
        @JvmStatic
        public fun findAnnotation(annotations: Annotations, fqName: FqName): AnnotationDescriptor? {
            for (annotation in annotations) {
                if (annotation.fqName == fqName) {
                    return annotation
                }
            }
            return null
        }

        @JvmStatic
        public fun classIdFromString(string: String, isLocal: Boolean): ClassId {
            // A backtick marks where a quoted name begins. Only slashes before it split the
            // package, so "a/b/`c/d`" gives package a.b and class c/d.
            val backtickIndex = string.indexOf('`')
            // The search for the last slash stops at the backtick, or covers the whole string when
            // there is none.
            val lastSlashIndex = string.lastIndexOf("/", if (backtickIndex == -1) string.length else backtickIndex)
            var packageName = ""
            val className: String
            // Without a slash the package stays "" and the whole string, minus backticks, is the
            // class name.
            if (lastSlashIndex == -1) {
                className = string.replace("`", "")
            } else {
                // Slashes become dots, so "kotlin/collections/Map.Entry" gives package
                // kotlin.collections and class Map.Entry.
                packageName = string.substring(0, lastSlashIndex).replace('/', '.')
                // The substring after lastSlashIndex drops the slash itself: for "a/b/`c/d`" the
                // backtick is at 4 and the last slash before it at 3, so the package part is "a/b"
                // and the class part "`c/d`" becomes "c/d".
                className = string.substring(lastSlashIndex + 1).replace("`", "")
            }
            return ClassId(FqName(packageName), FqName(className), isLocal)
        }
        /**
         * The cast to H5.V_2 throws ClassCastException for any other H5.M_2; the result is
         * whatever c(false) returns, passed on unchanged.
         */
        @JvmStatic
        public suspend fun readUnlocked(connection: H5.M_2): Any? = (connection as H5.V_2).c(false)
        /**
         * The directory is "instrument" under the cacheDir of what s7.r_2.a() returns; the read,
         * write and delete helpers all resolve file names inside it.
         */
        @JvmStatic
        public fun getInstrumentReportDir(): File? {
            val cacheDir = s7.r_2.a().cacheDir
            val dir = File(cacheDir, "instrument")
            // Returns null only when the directory is missing and cannot be created. Callers treat
            // that as no storage and do nothing.
            return if (!dir.exists() && !dir.mkdirs()) null else dir
        }
        /**
         * A null config contributes nothing, so the tag is just "[Product Config]"; otherwise
         * config.d comes first with no separator before the suffix.
         */
        @JvmStatic
        public fun getProductConfigLogTag(config: CleverTapInstanceConfig?): String =
            StringBuilder().append(if (config != null) config.d else "").append("[Product Config]").toString()

        /**
         * Walks the node chain from its head and returns the first semantics node whose
         * shouldMergeDescendantSemantics is true, or null when none has it.
         */
        @JvmStatic
        public fun findOuterMergingSemantics(layoutNode: LayoutNode): SemanticsModifierNode? =
            layoutNode.nodes.firstFromHead(Nodes.Semantics) { it.shouldMergeDescendantSemantics }
        /**
         * Calls the findAnnotation of Annotations itself, not the companion's scan above, and
         * reports only whether a match exists.
         */
        @JvmStatic
        public fun hasAnnotation(annotations: Annotations, fqName: FqName): Boolean =
            annotations.findAnnotation(fqName) != null
        /**
         * Both conditions must hold: a plain object or nested class fails the first check, and a
         * companion nested in a class outside CompanionObjectMapping's set fails the second.
         */
        @JvmStatic
        public fun isMappedIntrinsicCompanionObject(classDescriptor: ClassDescriptor): Boolean {
            if (DescriptorUtils.isCompanionObject(classDescriptor)) {
                val classId = classDescriptor.classId
                // A null classId yields a null outer id, which makes the check false.
                if (classId?.outerClassId in CompanionObjectMapping.allClassesWithIntrinsicCompanions) {
                    return true
                }
            }
            return false
        }
        /**
         * Each call builds a fresh scope, so separate delegates never share a job; the returned
         * delegate creates its DataStore on first access and hands back that same instance
         * afterwards. With the defaults there is no corruption handler and no migration.
         */
        @JvmStatic
        public fun preferencesDataStore(
            name: String,
            corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
            produceMigrations: (Context) -> List<DataMigration<Preferences>> = { listOf() }
        ): ReadOnlyProperty<Context, DataStore<Preferences>> {
            // SupervisorJob keeps one failed child from cancelling the shared scope. The IO
            // dispatcher keeps file access off the main thread.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return PreferenceDataStoreSingletonDelegate(name, corruptionHandler, produceMigrations, scope)
        }
        @JvmStatic
        public fun readInstrumentFile(fileName: String?): JSONObject? {
            val dir = getInstrumentReportDir()
            // A null name, or a directory that cannot be created, gives null without touching any
            // file.
            if (dir != null && fileName != null) {
                val file = File(dir, fileName)
                return try {
                    // Any failure, including a missing file or content that is not JSON, deletes
                    // the file and returns null. A bad report is therefore read only once.
                    val content = I7.I_2.L(FileInputStream(file))
                    // JSONObject throws JSONException for text that is not a single JSON object,
                    // and that exception lands in the catch below too.
                    JSONObject(content)
                } catch (e: Exception) {
                    // The delete resolves the report directory again through deleteInstrumentFile
                    // before removing the file.
                    deleteInstrumentFile(fileName)
                    null
                }
            }
            return null
        }

        /**
         * The reports travel as one string value, the array's JSON text, rather than as a nested
         * JSON array; a null callback is passed on as it is.
         */
        @JvmStatic
        public fun sendInstrumentReports(key: String?, reports: JSONArray, callback: s7.v_2?) {
            // An empty array sends no request at all.
            if (reports.length() == 0) {
                return
            }
            val params = JSONObject()
            try {
                // The reports go in first under the given key. App info keys copied after them
                // replace any entry with the same name.
                params.put(key, reports.toString())
                val appInfo = I7.I_2.o()
                // When no app info is returned, the request carries only the reports entry.
                if (appInfo != null) {
                    val keys = appInfo.keys()
                    while (keys.hasNext()) {
                        val appInfoKey = keys.next()
                        params.put(appInfoKey, appInfo.get(appInfoKey))
                    }
                }
            } catch (e: JSONException) {
                // Any JSON error drops the whole send rather than posting partial params.
                return
            }
            // The params are posted to the instruments path under the base from s7.r_2.b(), with
            // the caller's callback.
            c3.y_2.I(null, String.format("%s/instruments", s7.r_2.b()), params, callback).d()
        }
        /**
         * Splits at the last segment: kotlin.collections.List gives package kotlin.collections and
         * class name List.
         */
        @JvmStatic
        public fun classIdTopLevel(topLevelFqName: FqName): ClassId =
            ClassId(topLevelFqName.parent(), topLevelFqName.shortName())
        /**
         * FileOutputStream opens without append, so an existing file of that name is replaced by
         * the UTF-8 bytes of content; an empty content leaves an empty file.
         */
        @JvmStatic
        public fun writeInstrumentFile(fileName: String?, content: String?) {
            val dir = getInstrumentReportDir()
            // Writing is skipped when any input is null. Write errors are swallowed, so callers
            // get no sign of failure.
            if (dir != null && fileName != null && content != null) {
                val file = File(dir, fileName)
                try {
                    val stream = FileOutputStream(file)
                    stream.write(content.toByteArray(Charsets.UTF_8))
                    stream.close()
                } catch (e: Exception) {
                }
            }
        }
        /**
         * Unlike findOuterMergingSemantics, this takes the first semantics node from the head
         * whether or not it merges, and pairs it with the layout node's collapsed semantics
         * configuration.
         */
        @JvmStatic
        public fun createSemanticsNode(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode {
            // Both non-null assertions throw when the layout node has no semantics node.
            val semanticsModifierNode = layoutNode.nodes.head(Nodes.Semantics)!!
            return SemanticsNode(
                semanticsModifierNode.node,
                mergingEnabled,
                layoutNode,
                layoutNode.collapsedSemantics!!
            )
        }
        /**
         * Suspends until the task completes, then returns its result or throws its failure; a
         * cancelled task ends the wait with a cancellation exception.
         */
        @JvmStatic
        public suspend fun awaitTask(task: Task<Any?>): Any? = task.await()
        /**
         * For Function2 with type parameters P1 and P2 of IN variance followed by R, the
         * descriptor gets value parameters p1 at index 0 and p2 at index 1, returns R, and takes
         * the function class as its dispatch receiver.
         */
        @JvmStatic
        public fun createFunctionInvokeDescriptor(
            functionClass: FunctionClassDescriptor,
            isSuspend: Boolean
        ): FunctionInvokeDescriptor {
            // The leading IN-variance type parameters become the value parameters. The last type
            // parameter becomes the return type.
            val typeParameters = functionClass.declaredTypeParameters
            // The descriptor exists before its parameters so each ValueParameterDescriptorImpl can
            // name it as owner; initialize fills it in afterwards.
            val result = FunctionInvokeDescriptor(
                functionClass,
                null,
                CallableMemberDescriptor.Kind.DECLARATION,
                isSuspend
            )
            val receiver = functionClass.thisAsReceiverParameter
            // takeWhile stops at the first type parameter that is not IN, so only the leading run
            // becomes parameters, and each one's position gives its index.
            val valueParameters = typeParameters
                .takeWhile { it.variance == Variance.IN_VARIANCE }
                .withIndex()
                .map { (index, typeParameter) ->
                    val typeParameterName = typeParameter.name.asString()
                    // The parameter for T is named instance and the one for E is named receiver.
                    // Any other name is lowercased, so P1 becomes p1.
                    val parameterName = if (typeParameterName == "T") {
                        "instance"
                    } else if (typeParameterName == "E") {
                        "receiver"
                    } else {
                        typeParameterName.lowercase()
                    }
                    // The three false flags mean no default value, not crossinline and not
                    // noinline; the null marks the parameter as not a vararg.
                    ValueParameterDescriptorImpl(
                        result,
                        null,
                        index,
                        Annotations.EMPTY,
                        Name.identifier(parameterName),
                        typeParameter.defaultType,
                        false,
                        false,
                        false,
                        null,
                        SourceElement.NO_SOURCE
                    )
                }
            // typeParameters.last() throws when the function class declares no type parameters.
            result.initialize(
                null,
                receiver,
                emptyList(),
                emptyList(),
                valueParameters,
                typeParameters.last().defaultType,
                Modality.ABSTRACT,
                DescriptorVisibilities.PUBLIC
            )
            // The parameter names are marked as synthesized because they are built from the type
            // parameter names.
            result.setHasSynthesizedParameterNames(true)
            return result
        }
    }
}
