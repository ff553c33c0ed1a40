/*
 * Packs many unrelated roles into one class: the integer kind chosen by a constructor decides what
 * the untyped delegate holds. Most methods cast delegate to the one type they expect, so calling a
 * method meant for another role fails with a ClassCastException. One group of methods turns
 * declaration descriptors into text through a DescriptorPrinter, with class, function, constructor
 * and accessor rendering reading the printer's options. Other groups keep a consent-source map
 * that round-trips through a string, a display-unit cache, a data-store state flow, crash and
 * analytics breadcrumb forwarding, list item bounds, swipe dismissal, UPC-A encoding and billing
 * result forwarding. Within this class, only the constructors and registerBreadcrumbHandler write
 * delegate.
 */
package app.bridge

import analytics.AnalyticsEventReceiver
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import annotations.AnnotationArgumentVisitor
import annotations.ArrayArgumentVisitor
import annotations.FlexibleTypeDeserializer
import audio.AudioErrorTask
import audio.AudioRenderer
import barcode.BarcodeWriter
import behavior.ViewCommand
import billing.ProductQuery
import bitmatrix.BitGrid
import breadcrumbs.BreadcrumbSource
import builtins.BuiltInNames
import builtins.BuiltIns
import checks.Preconditions
import classdata.ClassDataFinder
import collections.CollectionsUtilKt
import collections.EmptyCollectionList
import com.android.billingclient.api.ProxyBillingActivityV2
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.google.android.material.behavior.SwipeDismissBehavior
import compat.CompatVariant
import constantloading.AnnotationLoader
import constants.ClassLiteral
import crash.BreadcrumbHandler
import crash.CrashController
import crash.DailyQuoteRepository
import crash.LogWriteTask
import crash.UncaughtExceptionTask
import datastore.DataStoreDataState
import datastore.DataStoreEmptyState
import datastore.DataStoreErrorState
import datastore.DataStoreState
import datastore.DataStoreStateMarker
import descriptorimpl.AccessorImpl
import descriptorimpl.FunctionImpl
import descriptorimpl.GetterImpl
import descriptorimpl.ModuleImpl
import descriptorimpl.PackageFragmentImpl
import descriptorimpl.PackageViewImpl
import descriptorimpl.ReceiverParameterImpl
import descriptorimpl.SetterImpl
import descriptorimpl.TypeAliasImpl
import descriptorimpl.ValueParameterImpl
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ConstructorDescriptor
import descriptors.DescriptorVisitor
import descriptors.FunctionDescriptor
import descriptors.Modality
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.PackageViewDescriptor
import descriptors.PropertyAccessorDescriptor
import descriptors.PropertyDescriptor
import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import deserialization.ContractDeserializers
import deserialization.DeserializationComponents
import deserialization.DeserializationConfig
import deserialized.DeserializedTypeAlias
import errors.UnmatchedBranchException
import events.EventCallback
import extensions.AdditionalPartsProvider
import extensions.DeclarationFilter
import extensions.Defaults
import flow.MutableStateFlow
import flow.StateFlowKt
import formats.FormatNames
import fragment.DialogHost
import fragment.FragmentHostActivity
import incremental.LookupTracker
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import jvm.JvmBuiltIns
import lazylayout.LazyItemContent
import lifecycle.LifecycleHolder
import lifecycle.LifecycleOwner
import logging.LogLevels
import logging.SdkLogger
import measurement.ConsentSource
import measurement.ConsentType
import measurement.FavoritesService
import measurement.MeasurementComponent
import measurement.PlaylistService
import medialog.MediaLog
import metadata.ArrayCollector
import names.ClassReference
import names.Identifier
import names.SpecialNames
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import outer.OuterHost
import packages.PackageFragmentProvider
import platform.PlatformVariant
import recycler.BoundsCallback
import recycler.ItemLayoutParams
import recycler.ListLayoutManager
import renderer.AccessorRenderingPolicy
import renderer.DescriptorPrinter
import renderer.RenderedModifier
import renderer.RendererOptions
import renderer.SupertypeRenderer
import renderer.ValueParameterNames
import reporting.ErrorReporter
import resolve.DescriptorChecks
import result.ResultCallback
import sam.SamConversionResolver
import serialization.SerializerProtocol
import settings.SettingsProvider
import storage.StorageManager
import support.NotFoundClasses
import text.TextViewHelper
import threads.NamedThreadFactory
import typeattributes.AttributeTranslators
import typechecking.TypeChecker
import types.TypeRef
import upc.Ean13Encoder
import viewcompat.ViewSupport

class MultiDispatcher : ResultCallback<ActivityResult>, AnnotationArgumentVisitor, BarcodeWriter,
    EventCallback<Boolean>, BoundsCallback, BreadcrumbSource, AnalyticsEventReceiver,
    LifecycleOwner<LifecycleHolder?>, DescriptorVisitor<Unit, StringBuilder>, ViewCommand, LazyItemContent {

    // Selects which role this instance plays; the type of the delegate depends on it.
    @JvmField
    val kind: Int

    /**
     * Holds the object the current role works on. It stays null after the (kind, flag)
     * constructor, and after the (kind, delegate) constructor when that is given null. Because it
     * is typed Any?, every cast made from it below is checked only at run time.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores the given delegate without checking it against kind, so the caller must pass the type
     * that the methods for that role cast to.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(name: String, params: Bundle): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in params.keySet()) {
                parameters.put(key, params.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        // Parses "1" followed by one source code character per consent type.
        @JvmStatic
        fun fromConsentString(value: String): MultiDispatcher {
            val sources = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            // The string needs the leading "1" and at least one more character than there are
            // consent types; anything shorter or with another first character gives an instance
            // with an empty map.
            if (value.length > ConsentType.values().size && value[0] == '1') {
                val types = ConsentType.values()
                var index = 1
                for (type in types) {
                    // The length check leaves room for one code per type after the leading
                    // character, so value[index] stays within the string on the last type
                    // as well.
                    val next = index + 1
                    val code = value[index]
                    var source = ConsentSource.UNSET
                    // Each character is compared with the code of every source. A character that
                    // no source uses leaves UNSET in place, so an unknown code never makes parsing
                    // fail.
                    for (candidate in ConsentSource.values()) {
                        if (candidate.code == code) {
                            source = candidate
                            break
                        }
                    }
                    sources[type] = source
                    index = next
                }
                // The map goes through the EnumMap constructor below, which copies it into a new
                // kind-15 instance.
                return MultiDispatcher(sources)
            }
            // Invalid input still gives a kind-15 instance, but its delegate is the empty EnumMap
            // made by the Int constructor, so toString then writes UNSET for every type.
            return MultiDispatcher(15)
        }
    }

    /**
     * Writes a class-like declaration. Unless startFromName is set, annotations, context
     * receivers, visibility, modality, modifiers and the keyword come first. Then the name or the
     * companion text follows. For anything but enum entries, the type parameters, the primary
     * constructor, the supertypes and the where clause come after that.
     */
    override fun visitClassDescriptor(descriptor: ClassDescriptor, builder: StringBuilder) {
        val printer = delegate as DescriptorPrinter
        val isEnumEntry = descriptor.classKind() == ClassKind.ENUM_ENTRY
        if (!printer.startFromName()) {
            printer.renderAnnotations(builder, descriptor, null)
            printer.renderContextReceivers(builder, descriptor.contextReceivers())
            if (!isEnumEntry) {
                printer.renderVisibility(descriptor.visibility(), builder)
            }
            // Modality is skipped for an abstract interface and for a final singleton. For
            // example, an object whose modality is FINAL shows no modality, while other cases go
            // to renderModality together with the descriptor's default modality.
            if ((descriptor.classKind() != ClassKind.INTERFACE || descriptor.modality() != Modality.ABSTRACT) &&
                (!descriptor.classKind().isSingleton() || descriptor.modality() != Modality.FINAL)
            ) {
                printer.renderModality(descriptor.modality(), builder, DescriptorPrinter.defaultModality(descriptor))
            }
            printer.renderMemberModifiers(descriptor, builder)
            // Each of these modifiers is written only when the printer's modifier set allows it
            // and the descriptor also has that property.
            printer.renderModifier(builder, printer.modifiers().contains(RenderedModifier.INNER) && descriptor.isInner(), "inner")
            printer.renderModifier(builder, printer.modifiers().contains(RenderedModifier.DATA) && descriptor.isData(), "data")
            printer.renderModifier(builder, printer.modifiers().contains(RenderedModifier.INLINE) && descriptor.isInline(), "inline")
            printer.renderModifier(builder, printer.modifiers().contains(RenderedModifier.VALUE) && descriptor.isValue(), "value")
            printer.renderModifier(builder, printer.modifiers().contains(RenderedModifier.FUN) && descriptor.isFun(), "fun")
            val keyword = if (descriptor is TypeAliasDescriptor) {
                "typealias"
            } else if (descriptor.isCompanionObject()) {
                "companion object"
            } else {
                // The keyword depends on the order of ClassKind's constants, so reordering that
                // enum changes the output. An ordinal above 5 throws UnmatchedBranchException.
                when (descriptor.classKind().ordinal) {
                    0 -> "class"
                    1 -> "interface"
                    2 -> "enum class"
                    3 -> "enum entry"
                    4 -> "annotation class"
                    5 -> "object"
                    else -> throw UnmatchedBranchException(0)
                }
            }
            builder.append(printer.renderKeyword(keyword))
        }
        // A companion is written differently from other classes. With renderCompanionObjectName
        // on, "of " and the containing declaration's name are added. Its own name is added only in
        // verbose mode or when it differs from the default companion name.
        val isCompanion = DescriptorChecks.isCompanion(descriptor)
        val options = printer.options
        if (!isCompanion) {
            if (!printer.startFromName()) {
                DescriptorPrinter.renderSpaceIfNeeded(builder)
            }
            printer.renderName(descriptor, builder, true)
        } else {
            if (options.renderCompanionObjectName.getValue(options, RendererOptions.properties[31]) as Boolean) {
                if (printer.startFromName()) {
                    builder.append("companion object")
                }
                DescriptorPrinter.renderSpaceIfNeeded(builder)
                val container = descriptor.containingDeclaration()
                if (container != null) {
                    builder.append("of ")
                    val name = container.getName()
                    builder.append(printer.renderNameString(name, false))
                }
            }
            if (printer.verbose() || descriptor.getName() != SpecialNames.defaultCompanionName) {
                if (!printer.startFromName()) {
                    DescriptorPrinter.renderSpaceIfNeeded(builder)
                }
                val name = descriptor.getName()
                builder.append(printer.renderNameString(name, true))
            }
        }
        if (!isEnumEntry) {
            val typeParameters = descriptor.declaredTypeParameters()
            printer.renderTypeParameters(typeParameters, builder, false)
            printer.renderCapturedTypeParameters(descriptor, builder)
            // Singletons are skipped here. For other classes, the option adds the primary
            // constructor's annotations, visibility, the constructor keyword and its parameters.
            // The constructor must be a FunctionImpl for the cast to pass.
            if (!descriptor.classKind().isSingleton() &&
                options.classWithPrimaryConstructor.getValue(options, RendererOptions.properties[7]) as Boolean
            ) {
                val constructor = descriptor.primaryConstructor()
                if (constructor != null) {
                    builder.append(" ")
                    printer.renderAnnotations(builder, constructor, null)
                    val function = constructor as FunctionImpl
                    printer.renderVisibility(function.functionVisibility(), builder)
                    builder.append(printer.renderKeyword("constructor"))
                    printer.renderValueParameters(function.parameters(), constructor.hasSynthesizedParameterNames(), builder)
                }
            }
            if (!(options.withoutSuperTypes.getValue(options, RendererOptions.properties[22]) as Boolean) &&
                !BuiltIns.isNothing(descriptor.defaultType())
            ) {
                val supertypes = descriptor.typeConstructor().supertypes()
                // Supertypes are listed only when there are some and they are not a single Any, so
                // a class with only an implicit Any gets no colon, while two supertypes are joined
                // with ", ". A class whose default type is Nothing skips the list entirely.
                if (!supertypes.isEmpty() &&
                    (supertypes.size != 1 || !BuiltIns.isAnyType(supertypes.iterator().next() as TypeRef))
                ) {
                    DescriptorPrinter.renderSpaceIfNeeded(builder)
                    builder.append(": ")
                    CollectionsUtilKt.joinTo(supertypes, builder, ", ", null, null, SupertypeRenderer(printer, 1), 60)
                }
            }
            printer.renderWhereSuffix(builder, typeParameters)
        }
    }

    /**
     * Reads the latest value of the state flow that the Int constructor's default branch creates.
     * The value must be a DataStoreState.
     */
    fun currentState(): DataStoreState {
        return (delegate as MutableStateFlow<Any?>).getValue() as DataStoreState
    }

    fun onHostUpdate() {
        (delegate as FragmentHostActivity).fragmentController.noteStateNotSaved()
    }

    /**
     * The error is always logged. It reaches listeners only when the renderer's event dispatcher
     * has a handler, and in that case it is posted to that handler rather than run on the calling
     * thread.
     */
    fun onAudioSinkError(error: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (delegate as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioErrorTask(dispatcher, error, 1))
        }
    }

    /**
     * Runs while holding the controller's monitor, so overlapping uncaught exceptions are handled
     * one after another. The calling thread blocks in await until the submitted task finishes,
     * times out or fails. A timeout or any other exception is logged instead of passed on.
     */
    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, throwable: Throwable) {
        val controller = delegate as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            // The time is read before the task is submitted, so the task gets the moment the
            // exception was handled, not the moment the worker runs it.
            val timestamp = System.currentTimeMillis()
            val task = controller.worker.submitTask(
                UncaughtExceptionTask(controller, timestamp, throwable, thread, settingsProvider)
            )
            try {
                DailyQuoteRepository.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    @Synchronized
    fun clearDisplayUnits() {
        (delegate as HashMap<*, *>).clear()
        SdkLogger.verbose("DisplayUnit : ", "Cleared Display Units Cache")
    }

    override fun visitTypeAliasDescriptor(descriptor: TypeAliasDescriptor, builder: StringBuilder) {
        val printer = delegate as DescriptorPrinter
        printer.renderAnnotations(builder, descriptor, null)
        val visibility = (descriptor as TypeAliasImpl).typeAliasVisibility
        printer.renderVisibility(visibility, builder)
        printer.renderMemberModifiers(descriptor, builder)
        builder.append(printer.renderKeyword("typealias"))
        builder.append(" ")
        printer.renderName(descriptor, builder, true)
        val typeParameters = (descriptor as TypeAliasImpl).typeParameterList()
        printer.renderTypeParameters(typeParameters, builder, false)
        printer.renderCapturedTypeParameters(descriptor, builder)
        builder.append(" = ").append(printer.renderType((descriptor as DeserializedTypeAlias).underlyingType()))
    }

    /**
     * Repeats compareAndSet until it succeeds against concurrent writers. An empty or error state
     * is always replaced. Data is replaced only by a strictly newer version: current version 3
     * with new version 3 keeps the old data. A marker state is kept, and any other state type
     * throws.
     */
    fun updateState(newState: DataStoreState) {
        var stateFlow: MutableStateFlow<Any?>
        var current: Any?
        var next: DataStoreState
        do {
            stateFlow = delegate as MutableStateFlow<Any?>
            current = stateFlow.getValue()
            next = current as DataStoreState
            if (if (next is DataStoreErrorState) false else next != DataStoreEmptyState.instance) {
                if (next !is DataStoreDataState) {
                    if (next !is DataStoreStateMarker) {
                        throw UnmatchedBranchException(0)
                    }
                    // In a do-while, continue jumps to the condition. There compareAndSet(current,
                    // current) ends the loop without a change if no one else wrote a value
                    // meanwhile, and retries if someone did.
                    continue
                }
                // Only newer data replaces the current data.
                if (newState.version <= next.version) {
                    continue
                }
            }
            next = newState
        } while (!stateFlow.compareAndSet(current, next))
    }

    @Synchronized
    fun updateDisplayUnits(array: JSONArray?): ArrayList<CleverTapDisplayUnit>? {
        clearDisplayUnits()
        val empty: ArrayList<CleverTapDisplayUnit>? = null
        if (array != null && array.length() > 0) {
            val units = ArrayList<CleverTapDisplayUnit>()
            var index = 0
            try {
                while (index < array.length()) {
                    val unit = CleverTapDisplayUnit.toDisplayUnit(array.get(index) as JSONObject)
                    if (TextUtils.isEmpty(unit.error)) {
                        (delegate as HashMap<String, CleverTapDisplayUnit>)[unit.unitID] = unit
                        units.add(unit)
                    } else {
                        SdkLogger.verbose("DisplayUnit : ", "Failed to convert JsonArray item at index:$index to Display Unit")
                    }
                    index++
                }
            } catch (e: Exception) {
                SdkLogger.verbose("DisplayUnit : ", "Failed while parsing Display Unit:" + e.localizedMessage)
                return null
            }
            return if (!units.isEmpty()) units else empty
        }
        SdkLogger.verbose("DisplayUnit : ", "Null json array response can't parse Display Units ")
        return null
    }

    /**
     * Writes a function declaration: the prefix, the name, the value parameters, a receiver placed
     * after the name, the return type and the where clause, in that order.
     */
    fun renderFunction(descriptor: FunctionDescriptor, builder: StringBuilder) {
        val printer = delegate as DescriptorPrinter
        val startFromName = printer.startFromName()
        val options = printer.options
        // With startFromName on, everything before the name is skipped, including "fun", the type
        // parameters and the receiver.
        if (!startFromName) {
            val properties = RendererOptions.properties
            // startFromDeclarationKeyword keeps the "fun" keyword but drops annotations, context
            // receivers, visibility, modality and modifiers.
            if (!(options.startFromDeclarationKeyword.getValue(options, properties[5]) as Boolean)) {
                printer.renderAnnotations(builder, descriptor, null)
                printer.renderContextReceivers(builder, descriptor.contextReceiverParameters())
                printer.renderVisibility(descriptor.declaredVisibility(), builder)
                printer.renderModalityForCallable(descriptor, builder)
                if (options.renderFunctionModifiers.getValue(options, properties[43]) as Boolean) {
                    printer.renderMemberModifiers(descriptor, builder)
                }
                printer.renderOverride(descriptor, builder)
                if (options.renderFunctionModifiers.getValue(options, properties[43]) as Boolean) {
                    // A modifier inherited from an overridden function is only repeated when forced.
                    var isOperator = false
                    // For example, an operator function overriding an operator function shows no
                    // operator unless alwaysRenderModifiers is on. One with no overridden
                    // functions, or overriding only non-operator ones, shows it. Infix below
                    // follows the same rule.
                    if (descriptor.isOperator()) {
                        val overridden = descriptor.overriddenDescriptors()
                        isOperator = overridden.isEmpty() ||
                            overridden.none { (it as FunctionDescriptor).isOperator() } ||
                            options.alwaysRenderModifiers.getValue(options, RendererOptions.properties[39]) as Boolean
                    }
                    var isInfix = false
                    if (descriptor.isInfix()) {
                        val overridden = descriptor.overriddenDescriptors()
                        isInfix = overridden.isEmpty() ||
                            overridden.none { (it as FunctionDescriptor).isInfix() } ||
                            options.alwaysRenderModifiers.getValue(options, RendererOptions.properties[39]) as Boolean
                    }
                    printer.renderModifier(builder, descriptor.isTailrec(), "tailrec")
                    printer.renderModifier(builder, descriptor.isSuspend(), "suspend")
                    printer.renderModifier(builder, descriptor.isInlineFunction(), "inline")
                    printer.renderModifier(builder, isInfix, "infix")
                    printer.renderModifier(builder, isOperator, "operator")
                } else {
                    printer.renderModifier(builder, descriptor.isSuspend(), "suspend")
                }
                printer.renderMemberKind(descriptor, builder)
                // The two hidden-flag markers are written as inline comments, and only in verbose
                // mode.
                if (printer.verbose()) {
                    if (descriptor.isHiddenToOvercomeSignatureClash()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (descriptor.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }
            builder.append(printer.renderKeyword("fun"))
            builder.append(" ")
            val typeParameters = descriptor.typeParameters()
            printer.renderTypeParameters(typeParameters, builder, true)
            printer.renderReceiver(descriptor, builder)
        }
        printer.renderName(descriptor, builder, true)
        val valueParameters = descriptor.valueParameters()
        printer.renderValueParameters(valueParameters, descriptor.hasSynthesizedNames(), builder)
        printer.renderReceiverAfterName(descriptor, builder)
        val returnType = descriptor.returnType()
        val properties = RendererOptions.properties
        // When withoutReturnType is off, the return type is appended as ": T". With unitReturnType
        // off and a known type, a Unit return type is left out, so a Unit function shows no ":
        // Unit". With unitReturnType on, the type is always written.
        if (!(options.withoutReturnType.getValue(options, properties[10]) as Boolean)) {
            val unitProperty = properties[9]
            if (!(options.unitReturnType.getValue(options, unitProperty) as Boolean) && returnType != null) {
                val builtInsPackage = BuiltIns.builtInsPackage
                if (!BuiltIns.isConstructedFrom(returnType, BuiltInNames.unit)) {
                    builder.append(": ")
                    builder.append(if (returnType == null) "[NULL]" else printer.renderType(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else printer.renderType(returnType))
            }
        }
        val typeParameters = descriptor.typeParameters()
        printer.renderWhereSuffix(builder, typeParameters)
    }

    /**
     * Chooses how an accessor appears from the ordinal of the accessor rendering policy. Ordinal 0
     * writes modifiers, the keyword, " for " and the rendered property. Ordinal 1 renders the
     * accessor as a function, 2 writes nothing, and any other ordinal throws. Case 0 needs an
     * AccessorImpl.
     */
    fun renderAccessor(accessor: PropertyAccessorDescriptor, builder: StringBuilder, keyword: String) {
        val printer = delegate as DescriptorPrinter
        val options = printer.options
        val policy = options.propertyAccessorRenderingPolicy.getValue(options, RendererOptions.properties[32]) as AccessorRenderingPolicy
        when (policy.ordinal) {
            0 -> {
                printer.renderMemberModifiers(accessor, builder)
                builder.append(keyword + " for ")
                val property = (accessor as AccessorImpl).correspondingProperty()
                DescriptorPrinter.renderProperty(printer, property, builder)
            }
            1 -> renderFunction(accessor, builder)
            2 -> {}
            else -> throw UnmatchedBranchException(0)
        }
    }

    /**
     * Maps the level through a lookup table to a branch, and the branch to one of the component
     * logger's outputs. Errors and warnings split three ways, and toService wins over monitored.
     * The argument count decides the call: one to three arguments are passed on, while any other
     * count, including zero or four, logs only the message. logThree takes the message first;
     * logOne and logTwo take it last.
     */
    fun logAtLevel(level: Int, message: String, args: List<Any?>, toService: Boolean, monitored: Boolean) {
        val branch = PlaylistService.levelCases[LogLevels.ordinalOf(level)]
        val component = delegate as MeasurementComponent
        val target: FavoritesService = when (branch) {
            1 -> component.logger().debug
            2 -> if (toService) {
                component.logger().serviceError
            } else if (!monitored) {
                component.logger().error
            } else {
                component.logger().monitoredError
            }
            3 -> if (toService) {
                component.logger().serviceWarning
            } else if (!monitored) {
                component.logger().warning
            } else {
                component.logger().monitoredWarning
            }
            4 -> component.logger().info
            else -> component.logger().verbose
        }
        when (args.size) {
            1 -> target.logOne(args[0], message)
            2 -> target.logTwo(args[0], args[1], message)
            3 -> target.logThree(message, args[0], args[1], args[2])
            else -> target.log(message)
        }
    }

    /**
     * The getter and setter visitors share renderAccessor and differ only in the keyword they
     * pass.
     */
    override fun visitPropertyGetterDescriptor(descriptor: GetterImpl, builder: StringBuilder) {
        renderAccessor(descriptor, builder, "getter")
    }

    override fun visitModuleDeclaration(descriptor: ModuleDescriptor, builder: StringBuilder) {
        (delegate as DescriptorPrinter).renderName(descriptor, builder, true)
    }

    /**
     * Used by kind-15 instances. Both -20 and 0 map to API. Any code not listed, such as 10,
     * stores UNSET rather than leaving the type out. A later call for the same type replaces the
     * earlier source.
     */
    fun setSourceFromCode(type: ConsentType, code: Int) {
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (delegate as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    override fun visitConstructorDescriptor(constructor: ConstructorDescriptor, builder: StringBuilder) {
        val printer = delegate as DescriptorPrinter
        printer.renderAnnotations(builder, constructor, null)
        val options = printer.options
        val properties = RendererOptions.properties
        val visibilityProperty = properties[13]
        // Visibility is written unless renderDefaultVisibility is off and the constructed class is
        // sealed. The Boolean returned by renderVisibility is kept to decide whether the keyword
        // is written.
        val visibilityRendered = if ((options.renderDefaultVisibility.getValue(options, visibilityProperty) as Boolean) ||
            constructor.constructedClass().modality() != Modality.SEALED
        ) {
            val visibility = (constructor as FunctionImpl).functionVisibility()
            printer.renderVisibility(visibility, builder)
        } else {
            false
        }
        printer.renderMemberKind(constructor, builder)
        val keywordProperty = properties[40]
        // The constructor keyword is always written for secondary constructors and whenever
        // visibility was written. A primary constructor with no visible output and the option off
        // renders only its parameters.
        val renderKeyword = (options.renderConstructorKeyword.getValue(options, keywordProperty) as Boolean) ||
            !constructor.isPrimary() || visibilityRendered
        if (renderKeyword) {
            builder.append(printer.renderKeyword("constructor"))
        }
        val container = constructor.ownerDeclaration()
        // With secondaryConstructorsAsPrimary on, the owner's name and the constructor's type
        // parameters follow the keyword, with a space only if the keyword was written.
        if (options.secondaryConstructorsAsPrimary.getValue(options, properties[25]) as Boolean) {
            if (renderKeyword) {
                builder.append(" ")
            }
            printer.renderName(container, builder, true)
            val typeParameters = (constructor as FunctionImpl).typeParams()
            printer.renderTypeParameters(typeParameters, builder, false)
        }
        val function = constructor as FunctionImpl
        val valueParameters = function.parameters()
        printer.renderValueParameters(valueParameters, constructor.hasGeneratedParameterNames(), builder)
        val delegationProperty = properties[15]
        // For a secondary constructor of a class that has a primary constructor, this renders the
        // delegation call, listing only primary parameters that have neither a default nor a
        // vararg type. For example, (a, b = 0, vararg c) gives " : this(a)". Nothing is written
        // when no parameter qualifies.
        if ((options.renderConstructorDelegation.getValue(options, delegationProperty) as Boolean) &&
            !constructor.isPrimary() && container is ClassDescriptor
        ) {
            val primary = container.primaryConstructor()
            if (primary != null) {
                val primaryParameters = (primary as FunctionImpl).parameters()
                // Parameters without default values that the delegation call has to pass.
                val requiredParameters = ArrayList<Any?>()
                for (parameter in primaryParameters) {
                    val valueParameter = parameter as ValueParameterImpl
                    if (!valueParameter.declaresDefaultValue() && valueParameter.varargElementType == null) {
                        requiredParameters.add(parameter)
                    }
                }
                if (!requiredParameters.isEmpty()) {
                    builder.append(" : ")
                    builder.append(printer.renderKeyword("this"))
                    builder.append(CollectionsUtilKt.joinToString(requiredParameters, ", ", "(", ")", ValueParameterNames.instance, 24))
                }
            }
        }
        if (options.secondaryConstructorsAsPrimary.getValue(options, RendererOptions.properties[25]) as Boolean) {
            val typeParameters = function.typeParams()
            printer.renderWhereSuffix(builder, typeParameters)
        }
    }

    /**
     * Replaces the source for one type in the EnumMap delegate of a kind-15 instance.
     */
    fun setSource(type: ConsentType, source: ConsentSource) {
        (delegate as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * Reads the first entry of the product list stored by the ProductQuery constructor. That entry
     * must be a ProductParams.
     */
    fun firstProductId(): String {
        return ((delegate as com.google.android.gms.internal.play_billing.e_2).get(0) as ProductParams).productId()
    }

    override fun visitEnd() {}

    /**
     * The Boolean value is ignored: every notification triggers a refresh on the SettingsProvider
     * delegate.
     */
    override fun onValue(value: Boolean) {
        (delegate as SettingsProvider).refresh(1)
    }

    override fun visitValueParameterDescriptor(descriptor: ValueParameterImpl, builder: StringBuilder) {
        (delegate as DescriptorPrinter).renderValueParameter(descriptor, true, builder, true)
    }

    /**
     * Overwrites whatever delegate this instance had. onEvent sends nothing until a handler has
     * been registered, because it skips a null delegate.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        delegate = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Acts only on views the behaviour lets be dismissed: the view is shifted by its full width
     * and made fully transparent. A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL. Swipe
     * direction 0 under RTL, or 1 under LTR, moves the view left; every other case moves it right.
     * For example, a 300-pixel view in LTR with direction 1 is offset by -300.
     */
    override fun perform(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        val canDismiss = behavior.canSwipeDismissView(view)
        var isRtl = false
        if (canDismiss) {
            val animators = ViewSupport.propertyAnimators
            if (view.layoutDirection == 1) {
                isRtl = true
            }
            val direction = behavior.swipeDirection
            view.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    /**
     * Nested annotation arguments are never visited.
     */
    override fun visitAnnotation(name: Identifier?, classReference: ClassReference?): AnnotationArgumentVisitor? {
        return null
    }

    override fun visitPackageViewDescriptor(descriptor: PackageViewDescriptor, builder: StringBuilder) {
        val printer = delegate as DescriptorPrinter
        val packageView = descriptor as PackageViewImpl
        printer.renderPackageHeader(packageView.fqName, "package", builder)
        if (printer.options.debugMode()) {
            val target = builder.append(" in context of ")
            printer.renderName(packageView.module, target, false)
        }
    }

    /**
     * Only the array argument named "b" is collected, into an ArrayCollector bound to this
     * instance. Other arrays are skipped by returning null.
     */
    override fun visitArray(name: Identifier): ArrayArgumentVisitor? {
        if ("b" == name.asString()) {
            return ArrayCollector(this, 2)
        }
        return null
    }

    override fun visitPropertySetterDescriptor(descriptor: SetterImpl, builder: StringBuilder) {
        renderAccessor(descriptor, builder, "setter")
    }

    /**
     * Reads the billing response code from the result's intent data and forwards it, with the
     * intent's extras, to the activity's receiver when there is one.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = delegate as ProxyBillingActivityV2
        val data = result.data
        val responseCode = com.google.android.gms.internal.play_billing.o_2.c("ProxyBillingActivityV2", data).responseCode
        val receiver = activity.f0
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = result.resultCode
        // -1 is Activity.RESULT_OK. Any other result code, or a non-zero response code, is logged,
        // and the activity finishes in every case.
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.o_2.f(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    /**
     * The parent's end is its height minus its bottom padding, for example 800 - 16 = 784.
     * getParentStart returns the top padding, so together they give the vertical range the bounds
     * methods report.
     */
    override fun getParentEnd(): Int {
        val manager = delegate as ListLayoutManager
        return manager.height - manager.bottomPadding()
    }

    /**
     * Pushes the child's top outward by its decoration inset and its top margin: top 100, inset 4
     * and margin 8 give 88. getChildEnd does the same downward. The child's layout params must be
     * ItemLayoutParams.
     */
    override fun getChildStart(view: View): Int {
        val params = view.layoutParams as ItemLayoutParams
        return view.top - (view.layoutParams as ItemLayoutParams).decorInsets.top - params.topMargin
    }

    override fun visitEnum(name: Identifier?, enumClass: ClassReference?, entryName: Identifier?) {}

    override fun getChildAt(index: Int): View? {
        return (delegate as ListLayoutManager).childAt(index)
    }

    override fun getParentStart(): Int {
        return (delegate as ListLayoutManager).topPadding()
    }

    /**
     * Writes the package header. In debug mode it also appends " in " and the module's name, where
     * the package-view visitor writes " in context of " instead.
     */
    override fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptor, builder: StringBuilder) {
        val printer = delegate as DescriptorPrinter
        val fragment = descriptor as PackageFragmentImpl
        printer.renderPackageHeader(fragment.packageFqName, "package-fragment", builder)
        if (printer.options.debugMode()) {
            val target = builder.append(" in ")
            printer.renderName(fragment.containingModule(), target, false)
        }
    }

    override fun getChildEnd(view: View): Int {
        val params = view.layoutParams as ItemLayoutParams
        return view.bottom + (view.layoutParams as ItemLayoutParams).decorInsets.bottom + params.bottomMargin
    }

    override fun visit(name: Identifier?, value: Any?) {}

    /**
     * Writes only the receiver's name and does not use the printer.
     */
    override fun visitReceiverParameterDescriptor(descriptor: ReceiverParameterImpl, builder: StringBuilder) {
        builder.append(descriptor.getName())
    }

    // UPC-A is encoded as EAN-13 with a leading zero.
    override fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): BitGrid {
        // Accepts only format 15, as the error message states. The contents get a single "0"
        // prefix before going to the EAN-13 encoder, so "12345678901" becomes "012345678901".
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + FormatNames.nameOf(format))
        }
        val padded = "0" + contents.toString()
        return (delegate as Ean13Encoder).encode(padded, 8, hints)
    }

    /**
     * For kind 15 this writes the format that fromConsentString reads: "1", then one code per
     * consent type in enum order, with missing entries written as UNSET. So n types give n + 1
     * characters, and parsing the string gives back the same sources. Other kinds use
     * Any.toString.
     */
    override fun toString(): String {
        when (kind) {
            15 -> {
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var source = (delegate as EnumMap<ConsentType, ConsentSource>)[type]
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.code)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Turns the event into a breadcrumb string, "$A$:" followed by the JSON from serializeEvent,
     * stamped with the milliseconds since the core's start time. The write is handed to the
     * controller's worker, so the caller does not wait for it. If serialization fails, the event
     * is dropped with a warning.
     */
    override fun onEvent(name: String, params: Bundle) {
        val handler = delegate as BreadcrumbHandler?
        if (handler != null) {
            try {
                val breadcrumb = "\$A\$:" + serializeEvent(name, params)
                val core = handler.core
                val elapsed = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                val task = LogWriteTask(controller, elapsed, breadcrumb)
                controller.worker.submit(task)
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, builder: StringBuilder) {
        DescriptorPrinter.renderProperty(delegate as DescriptorPrinter, descriptor, builder)
    }

    /**
     * Acts only when there is an owner and the fragment shows a dialog. The fragment's view must
     * not already have a parent, and it becomes the dialog's content. A null dialog leaves the
     * view unattached.
     */
    override fun onChanged(owner: LifecycleHolder?) {
        if (owner != null) {
            val fragment = delegate as DialogHost
            if (fragment.showsDialog) {
                val view = fragment.requireView()
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (fragment.dialog != null) {
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.dialog)
                    }
                    fragment.dialog.setContentView(view)
                }
            }
        }
    }

    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, builder: StringBuilder) {
        renderFunction(descriptor, builder)
    }

    override fun visitTypeParameterDescriptor(descriptor: TypeParameterDescriptor, builder: StringBuilder) {
        (delegate as DescriptorPrinter).renderTypeParameter(descriptor, builder, true)
    }

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral) {}

    /**
     * Sets only the kind; delegate stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(query: ProductQuery) {
        kind = 0
        delegate = query.products as com.google.android.gms.internal.play_billing.e_2
    }

    /**
     * Copies the given map, so later setSource calls change only this instance's map and never the
     * caller's.
     */
    constructor(sources: EnumMap<ConsentType, ConsentSource>) {
        kind = 15
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        delegate = copy
        copy.putAll(sources)
    }

    /**
     * Creates the delegate each kind needs. On API 28 and above kind 4 gets PlatformVariant, and
     * below that CompatVariant. Every kind not listed, including 0, gets a state flow that starts
     * at the empty data-store state, which updateState and currentState rely on.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            4 -> if (Build.VERSION.SDK_INT >= 28) PlatformVariant(21) else CompatVariant()
            7 -> AtomicBoolean(false)
            10 -> SparseArray<Any>(10)
            11 -> Ean13Encoder(0)
            12 -> HashMap<String, CleverTapDisplayUnit>()
            14 -> CompatVariant()
            15 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            else -> StateFlowKt.create(DataStoreEmptyState.instance)
        }
    }

    /**
     * Builds deserialization components with fixed defaults for error reporting, type
     * deserialization and contracts. When the module's built-ins are JvmBuiltIns, their customizer
     * supplies both the additional parts provider and the declaration filter. Otherwise
     * Defaults.noParts and Defaults.allDeclarations are used.
     */
    constructor(
        storageManager: StorageManager,
        moduleDescriptor: ModuleImpl,
        classDataFinder: ClassDataFinder,
        annotationAndConstantLoader: AnnotationLoader,
        packageFragmentProvider: PackageFragmentProvider,
        notFoundClasses: NotFoundClasses,
        kotlinTypeChecker: TypeChecker,
        typeAttributeTranslators: AttributeTranslators
    ) {
        kind = 6
        val configuration = DeserializationConfig.defaultInstance
        val errorReporter = ErrorReporter.throwing
        val lookupTracker = LookupTracker.noop
        val contractDeserializer = ContractDeserializers.none
        val builtIns = moduleDescriptor.builtIns
        val jvmBuiltIns = if (builtIns is JvmBuiltIns) builtIns else null
        val flexibleTypeDeserializer = FlexibleTypeDeserializer.instance
        val emptyList = EmptyCollectionList.instance
        val additionalPartsProvider: AdditionalPartsProvider = jvmBuiltIns?.customizer() ?: Defaults.noParts
        val declarationFilter: DeclarationFilter = jvmBuiltIns?.customizer() ?: Defaults.allDeclarations
        val extensionRegistry = SerializerProtocol.extensionRegistry
        val samConversionResolver = SamConversionResolver(storageManager, emptyList)
        val enumEntriesSupport = DeserializationConfig.enumEntriesInstance
        val translators = typeAttributeTranslators.translators
        delegate = DeserializationComponents(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            errorReporter,
            flexibleTypeDeserializer,
            emptyList,
            notFoundClasses,
            additionalPartsProvider,
            declarationFilter,
            extensionRegistry,
            kotlinTypeChecker,
            samConversionResolver,
            translators,
            enumEntriesSupport
        )
    }

    constructor(view: TextView?) {
        kind = 17
        Preconditions.checkNotNull(view, "textView cannot be null")
        delegate = TextViewHelper(view)
    }

    /**
     * No core threads, no upper bound and a SynchronousQueue: each task goes straight to an idle
     * thread or starts a new one. Threads idle for 60 seconds end, so an unused pool holds no
     * threads.
     */
    constructor(threadFactory: NamedThreadFactory) {
        kind = 22
        delegate = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    constructor(owner: OuterHost) {
        kind = 27
        delegate = owner
    }
}
