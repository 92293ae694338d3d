/*
 * Bundles many unrelated behaviours into one class with four untyped slots, first to fourth, whose
 * meaning depends on which constructor filled them; the constructor records its choice in kind.
 * The behaviours include a camera capture node that is built and later closed, the map location
 * layers and their GeoJSON feature, annotation argument readers that chain into one another,
 * secure-storage success and error callbacks, a Flutter method-channel handler for offline map
 * regions, message-channel helpers, HTTP request building, and spannable text building. Each
 * method casts the slots to whatever its own constructor stored, so calling it on an instance
 * built by a different constructor fails at a cast. The overrides shared by several behaviours
 * (onSuccess, onError, finish, toString) branch on kind.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.text.SpannableString
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.Log
import android.util.Size
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import com.google.gson.Gson
import com.google.gson.JsonArray
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.sync.Mutex
import io.flutter.embedding.engine.FlutterJNI
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.Socket
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import org.maplibre.android.MapLibre
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.Style
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition
import org.maplibre.android.style.layers.CircleLayer
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point

/**
 * No slot has a fixed type: the casts inside each method decide what the slots must hold for the
 * kinds that method serves.
 */
class MapPluginHandler : AnnotationReader, ArgumentReader, ArrayArgumentReader, SocketConnection, SecurePreferencesCallback,
    MethodChannel.MethodCallHandler, ClassDataFinder {

    // Selects which of the combined behaviours this instance carries.
    @JvmField
    var kind: Int = 0

    /**
     * Untyped slot. For example, Style-based methods such as refreshSource read it as a Style,
     * kind 9 holds the Socket, kind 8 the Mutex, and the annotation readers an AnnotationLoader or
     * ArgumentCollector.
     */
    @JvmField
    var first: Any? = null

    /**
     * Untyped slot. For example, kind 26 keeps the HashSet of added layer ids here, kind 23 the
     * request method (starting as "GET"), kind 8 the CompletableDeferred, and the annotation kinds
     * their element list.
     */
    @JvmField
    var second: Any? = null

    /**
     * Untyped slot. For example, kind 26 keeps the location Feature here, kind 19 the EmojiTrie,
     * kind 25 the Channel, and kind 23 the HeaderList.
     */
    @JvmField
    var third: Any? = null

    /**
     * Untyped slot. For example, the storage constructor keeps the SecureStorage here, kind 8 the
     * Repository, and onMethodCall the event-sink holder created by downloadOfflineRegion#setup.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Builds a kind-16 capture pipeline and must run on the main thread. It stores settings in
     * first, a NodeHandler in second, an ImageProcessingStage in third and the NodeInput in
     * fourth. It then creates the image readers and wires their surfaces and listeners into the
     * node.
     */
    constructor(settings: CaptureSettings, size: Size, characteristics: CameraCharacteristics, isVirtualCamera: Boolean) {
        kind = 16
        Threads.checkMainThread()
        first = settings
        // The unpacker option is required. Without it, throwMissingOption receives the target
        // name, falling back to settings.toString(), and the explicit throw that follows stops the
        // constructor even if that call returns.
        val unpacker = settings.retrieveOption(OptionKeys.CAPTURE_UNPACKER, null) as ConfigUnpacker?
        if (unpacker == null) {
            val fallbackName = settings.toString()
            Support.throwMissingOption(
                "Implementation is missing option unpacker for ",
                settings.retrieveOption(TargetOptions.TARGET_NAME, fallbackName) as String?
            )
            throw NullPointerException()
        }
        val configBuilder = CaptureConfigBuilder()
        unpacker.unpack(settings, configBuilder)
        configBuilder.build()
        // The node starts with no input and no reader proxy; the checkState further down relies on
        // both being null.
        val node = NodeHandler(5, false)
        second = node
        val defaultExecutor = ExecutorSource.ioExecutor()
        // The IO executor option falls back to ExecutorSource.ioExecutor(), and requireNonNull
        // rejects a null value stored under the option.
        val executor = settings.retrieveOption(IoOptions.IO_EXECUTOR, defaultExecutor) as Executor?
        Objects.requireNonNull(executor)
        val processingStage = ImageProcessingStage(executor, characteristics)
        third = processingStage
        val formats = ArrayList<Int>()
        // Chooses the output formats. A non-zero RAW_JPEG_MODE gives two formats, 32 then 256.
        // Otherwise there is one format: BUFFER_FORMAT if set, else REQUESTED_FORMAT when it is
        // 4101 or 32, else 256. For example, REQUESTED_FORMAT 35 with no BUFFER_FORMAT yields
        // [256].
        if ((settings.retrieveOption(ImageFormatOptions.RAW_JPEG_MODE, 0) as Int) != 0) {
            formats.add(32)
            formats.add(256)
        } else {
            val bufferFormat = settings.retrieveOption(CaptureSettings.BUFFER_FORMAT, null) as Int?
            val format: Int
            if (bufferFormat != null) {
                format = bufferFormat
            } else {
                val requested = settings.retrieveOption(ImageFormatOptions.REQUESTED_FORMAT, null) as Int?
                format = if (requested != null && requested == 4101) 4101
                else if (requested != null && requested == 32) 32 else 256
            }
            formats.add(format)
        }
        // The input format sizes the single reader and both wrapped surfaces; it is chosen
        // separately from the output format list.
        val inputFormat = settings.getInputFormat()
        // A custom reader provider is not accepted. throwUnsupported is followed by a throw, so
        // construction stops here in either case.
        if (settings.retrieveOption(CaptureSettings.READER_PROVIDER, null) != null) {
            Support.throwUnsupported()
            throw NullPointerException()
        }
        // Both edge sinks go into the NodeInput now, and they get their listeners only at the end,
        // once the readers and surfaces are attached.
        val errorEdge = EdgeSink()
        val requestEdge = EdgeSink()
        val input = NodeInput(size, inputFormat, formats, isVirtualCamera, errorEdge, requestEdge)
        fourth = input
        // Rejects a node that already has an input or a reader proxy, so one NodeHandler is never
        // wired twice.
        Conditions.checkState(
            "CaptureNode does not support recreation yet.",
            node.input == null && node.readerProxy == null
        )
        node.input = input
        val callbacks = CallbackAggregate()
        // hasSecondary is true only in the two-format mode chosen above.
        val hasSecondary = formats.size > 1
        val reader: ReaderProxy
        val secondaryReader: MetadataReader?
        val imageConsumer: NodeConsumer
        // A physical camera uses MetadataReader instances whose capture callbacks are gathered in
        // callbacks. In two-format mode the primary reader uses 256 and the secondary 32;
        // otherwise a single reader uses inputFormat. A virtual camera gets one isolated reader
        // wrapped with 17 and no secondary reader.
        if (!isVirtualCamera) {
            if (hasSecondary) {
                val jpegReader = MetadataReader(size.width, size.height, 256, 4)
                reader = jpegReader
                CallbackUtil.add(callbacks, jpegReader.captureCallback)
                val rawReader = MetadataReader(size.width, size.height, 32, 4)
                secondaryReader = rawReader
                CallbackUtil.add(callbacks, rawReader.captureCallback)
            } else {
                val mainReader = MetadataReader(size.width, size.height, inputFormat, 4)
                CallbackUtil.add(callbacks, mainReader.captureCallback)
                reader = mainReader
                secondaryReader = null
            }
            // The consumer mode is 0 for a physical camera and 1 for a virtual one; this consumer
            // is later attached to errorEdge.
            imageConsumer = NodeConsumer(node, 0)
        } else {
            reader = ReaderWrapper(17, ReaderFactory.createIsolated(size.width, size.height, inputFormat, 4))
            imageConsumer = NodeConsumer(node, 1)
            secondaryReader = null
        }
        // The primary reader's surface becomes the input's immediate surface, and checkState makes
        // sure it is set only once.
        val surface = reader.surface
        Objects.requireNonNull(surface)
        Conditions.checkState("The surface is already set.", input.surface == null)
        input.surface = ImmediateDeferredSurface(surface, size, inputFormat)
        // Keeping the wrapped reader on the node is what lets close() find it and release it after
        // the surface terminates.
        node.readerProxy = SafeCloseReader(reader)
        // Image-available callbacks are delivered on the main executor to the node.
        reader.setOnImageAvailableListener(NodeCallbacks(node), ExecutorSource.mainExecutor())
        // The secondary surface uses the same size and inputFormat as the primary one and exists
        // only in two-format mode; its reader is kept as the node's secondaryReaderProxy.
        if (hasSecondary && secondaryReader != null) {
            val secondarySurface = secondaryReader.surface
            Conditions.checkState("The secondary surface is already set.", input.secondarySurface == null)
            input.secondarySurface = ImmediateDeferredSurface(secondarySurface, size, inputFormat)
            node.secondaryReaderProxy = SafeCloseReader(secondaryReader)
            secondaryReader.setOnImageAvailableListener(NodeCallbacks(node), ExecutorSource.mainExecutor())
        }
        // errorEdge forwards to imageConsumer, and requestEdge forwards to a mode-2 consumer of
        // the same node.
        errorEdge.listener = imageConsumer
        requestEdge.listener = NodeConsumer(node, 2)
        val quirk = (processingStage.quirks as QuirkSet)
            .get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
    }

    /**
     * Walks up a parent chain held in first. The result is true when second equals the token or
     * when any ancestor matches, and false when the chain runs out. Example: for a chain A, B, C
     * with the token in C's second slot, A asks B, B asks C, and C returns true.
     */
    fun matches(token: ScopeToken): Boolean {
        if ((second as ScopeToken) != token) {
            val parent = first as MapPluginHandler?
            if (if (parent != null) !parent.matches(token) else true) {
                return false
            }
        }
        return true
    }

    fun log(format: String, vararg args: Any?) {
        // Locale.US keeps number and date formatting the same on every device locale. The message
        // is passed on only when fourth is non-null.
        val message = String.format(Locale.US, format, *args)
        if ((fourth as Support?) != null) {
            FlutterJNI.a(message)
        }
    }

    /**
     * Stores an HTTP method in second for a request that has no body. An empty name is rejected,
     * and so are POST, PUT, PATCH, PROPPATCH, QUERY and REPORT, because each needs a body. For
     * example, method("DELETE") stores "DELETE", while method("PUT") reports an illegal argument
     * and leaves second unchanged.
     */
    fun method(method: String) {
        if (method.length > 0) {
            if (method != "POST" && method != "PUT" && method != "PATCH" && method != "PROPPATCH"
                && method != "QUERY" && method != "REPORT"
            ) {
                second = method
                return
            }
            Errors.illegalArgument("method $method must have a request body.")
            return
        }
        Errors.illegalArgument("method.isEmpty() == true")
    }

    /**
     * Pushes the location feature in third into the GeoJsonSource in fourth, but only once the
     * style is fully loaded and still contains the location source. A skipped update is not lost:
     * the feature is changed in place, so the next refresh sends its current state.
     */
    fun refreshSource() {
        val style = first as Style
        if (style.isFullyLoaded && style.getSourceAs<GeoJsonSource>("mapbox-location-source") != null) {
            (fourth as GeoJsonSource).setGeoJson(third as Feature)
        }
    }

    // Runs load() at most once; concurrent callers wait on the lock.
    suspend fun ensureLoaded() {
        // Fast path that skips the lock once loading has finished.
        if ((second as CompletableDeferred<Unit>).isCompleted) {
            return
        }
        val lock = first as Mutex
        lock.lock()
        try {
            // Checked again under the lock, so a caller that waited while another caller loaded
            // does not run load() a second time.
            if (!(second as CompletableDeferred<Unit>).isCompleted) {
                // If load() throws, the deferred stays incomplete and the finally block still
                // unlocks, so a later call tries again.
                load()
                (second as CompletableDeferred<Unit>).complete(Unit)
            }
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Encodes the message with the codec in third and sends it to the channel named in second. A
     * null reply registers no reply handler; otherwise the reply is wrapped in a ReplyAdapter
     * together with this instance.
     */
    fun send(message: Serializable?, reply: ReplyCallback?) {
        (first as BinaryMessenger).send(
            second as String,
            (third as MessageCodec<Any?>).encodeMessage(message),
            if (reply == null) null else ReplyAdapter(this, 0, reply)
        )
    }

    /**
     * Uses the map built by the kind-21 constructor, keyed by class id, and returns null for an
     * unknown id. On a hit, the proto is combined with the name resolver, the metadata revision
     * and the source marker looked up for the same id.
     */
    override fun findClassData(classId: ClassRef): FoundClass? {
        val proto = (fourth as LinkedHashMap<*, *>)[classId] as ClassProto? ?: return null
        return FoundClass(
            first as CallRecord,
            proto,
            second as MetadataRevision,
            (third as ClassSourceLookup).lookup(classId) as SourceMarker
        )
    }

    /**
     * The shared feature is changed in place, and the refresh that follows is what makes the map
     * see the new bearing.
     */
    fun updateGpsBearing(bearing: Float) {
        (third as Feature).addNumberProperty("mapbox-property-gps-bearing", bearing)
        refreshSource()
    }

    /**
     * Does nothing until the style is fully loaded or when the layer is missing. The visibility is
     * written only when it differs from the current value; for example, hiding a layer that is
     * already "none" leaves it untouched.
     */
    fun setLayerVisible(layerId: String, visible: Boolean) {
        val style = first as Style
        if (style.isFullyLoaded) {
            val layer = style.getLayer(layerId)
            if (layer != null) {
                val hidden = "none"
                val wanted = if (visible) "visible" else "none"
                if (layer.getVisibility().getValue() != wanted) {
                    layer.setProperties(PropertyFactory.visibility(if (visible) "visible" else hidden))
                }
            }
        }
    }

    /**
     * Kind 11 handles a failed data migration: either all data is wiped or the callback in first
     * gets a wrapped exception that names the algorithm change in third. Kind 12 forwards the
     * error to the callback in third. Any other kind logs a biometric key relocation failure and
     * forwards to the NodeHandler in third.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            11 -> {
                val callback = first as SecurePreferencesCallback
                Log.e("FlutterSecureStorage", "Data migration failed: " + e.message, e)
                val storage = fourth as SecureStorage
                if (storage.options.resetOnError) {
                    Log.w("FlutterSecureStorage", "resetOnError is enabled. Deleting all data as fallback...")
                    // deleteAll receives the same callback, and no migration error is reported
                    // here in this branch.
                    storage.deleteAll(second as CallRecord, callback)
                } else {
                    Log.e(
                        "FlutterSecureStorage",
                        "Set resetOnError=true to automatically delete data after migration failure."
                    )
                    val message = "Migration failed after algorithm change (${third as String}). " +
                        "Enable resetOnError=true or call deleteAll()."
                    callback.onError(Exception(message, e))
                }
            }
            12 -> (third as SecurePreferencesCallback).onError(e)
            else -> {
                Log.e(
                    "FlutterSecureStorage",
                    "Authentication failed while relocating biometric app key (old location)",
                    e
                )
                (third as NodeHandler).onError(e)
            }
        }
    }

    /**
     * Registers the handler for the channel named in second, or clears it when the handler is
     * null. When fourth holds a TaskQueue, the handler is registered on that queue. A non-null
     * handler is first wrapped in a Composite with this instance.
     */
    fun setMessageHandler(handler: IncomingHandler?) {
        val channelName = second as String
        val queue = fourth as BinaryMessenger.TaskQueue?
        val messenger = first as BinaryMessenger
        if (queue != null) {
            messenger.setMessageHandler(
                channelName,
                if (handler != null) Composite(11, this, handler, false) else null,
                queue
            )
            return
        }
        messenger.setMessageHandler(channelName, if (handler != null) Composite(11, this, handler, false) else null)
    }

    fun url(url: String) {
        var target = url
        // Web socket schemes are mapped onto their HTTP counterparts.
        if (target.startsWith("ws:", ignoreCase = true)) {
            target = "http:" + target.substring(3)
        } else if (target.startsWith("wss:", ignoreCase = true)) {
            target = "https:" + target.substring(4)
        }
        // The parsed and built URL replaces whatever first held before.
        val builder = UrlBuilder(1)
        builder.parse(null, target)
        first = builder.build()
    }

    fun readParameterAnnotation(index: Int, classId: ClassRef, source: SourceInfo): ArgumentCollector? {
        val signature = first as MemberSignature
        val parameterSignature = MemberSignature(signature.signature + "@" + index)
        val owner = fourth as Composite
        val byMember = owner.secondary as HashMap<MemberSignature, MutableList<Any?>>
        var annotations = byMember[parameterSignature]
        if (annotations == null) {
            annotations = ArrayList()
            byMember[parameterSignature] = annotations
        }
        return (owner.primary as AnnotationLoader).loadAnnotation(classId, source, annotations)
    }

    /**
     * Kind 11 reports a finished migration to the callback in first. Kind 12 encrypts the value in
     * second with the Encryptor result and stores it under the key in first. Any other kind
     * recovers the biometric app key and re-authenticates with a new cipher.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            11 -> {
                Log.i("FlutterSecureStorage", "Data migration completed successfully!")
                (first as SecurePreferencesCallback).onSuccess(null)
            }
            12 -> {
                val encryptor = result as Encryptor
                val value = second as String
                val key = first as String
                val storage = fourth as SecureStorage
                val callback = third as SecurePreferencesCallback
                try {
                    val editor = storage.preferences.edit()
                    // The ciphertext is Base64-encoded with flags 0 before it is stored. apply()
                    // writes asynchronously, so success is reported before the preference reaches
                    // disk.
                    editor.putString(key, Base64.encodeToString(encryptor.encrypt(value.toByteArray(SecureStorage.CHARSET)), 0))
                    editor.apply()
                    callback.onSuccess(null)
                } catch (e: Exception) {
                    // Allows one retry only: if shouldRetry agrees, the same write is repeated
                    // once, and a second failure goes straight to the callback without asking
                    // again.
                    if (SecureStorage.shouldRetry(storage, "write", key, e)) {
                        try {
                            val editor = storage.preferences.edit()
                            editor.putString(
                                key,
                                Base64.encodeToString(encryptor.encrypt(value.toByteArray(SecureStorage.CHARSET)), 0)
                            )
                            editor.apply()
                            callback.onSuccess(null)
                        } catch (retryError: Exception) {
                            callback.onError(retryError)
                        }
                    } else {
                        callback.onError(e)
                    }
                }
            }
            else -> {
                val callback = third as NodeHandler
                ValueChecks.check(result)
                val config = first as StorageConfig
                val storage = fourth as SecureStorage
                try {
                    val context = storage.context
                    val cipher = second as Cipher
                    val alias = config.keyAlias()
                    // The preferences file is chosen from config, either the default location or
                    // the location for the key alias. The stored app key under the fixed entry
                    // name must be present; otherwise the thrown exception goes to the callback.
                    val stored = context.getSharedPreferences(
                        (if (config.isDefaultLocation()) config.defaultLocation() else config.locationFor(alias)).prefsName(),
                        0
                    ).getString("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null)
                    if (stored == null) {
                        throw Exception("No biometric app key found to recover")
                    }
                    // The cipher in second decrypts the Base64-decoded stored key. A new AES-GCM
                    // cipher for the same config is then passed to authenticate, together with a
                    // PendingTask that carries the config, the new cipher, the decrypted key and
                    // the callback.
                    val appKey = cipher.doFinal(Base64.decode(stored, 0))
                    val newCipher = CipherAlgorithm.AES_GCM_NoPadding.keyCipher.create(context, config).getCipher(context)
                    storage.authenticate(newCipher, PendingTask(this, config, newCipher, appKey, callback, 6))
                } catch (e: Exception) {
                    Log.e("FlutterSecureStorage", "Failed to decrypt biometric app key during relocation", e)
                    callback.onError(e)
                }
            }
        }
    }

    override fun readAnnotation(classId: ClassRef, source: SourceInfo): ArgumentReader? {
        // Loads the annotation through the loader held by the Composite in third and appends it to
        // the shared list in second.
        return ((third as Composite).primary as AnnotationLoader).loadAnnotation(classId, source, second as ArrayList<Any?>)
    }

    /**
     * Inserts each symbol layer directly below the one before it, so with bearingOnTop the order
     * from top is bearing, foreground, background, accuracy, pulsing, shadow. Without bearingOnTop
     * it is foreground, background, accuracy, pulsing, bearing, shadow. Only the top symbol layer
     * goes through setup.configure. Every id is recorded in second for hideAllLayers.
     */
    fun addLayers(setup: LayerSetup) {
        val layerIds = second as HashSet<String>
        if (setup.bearingOnTop) {
            val layer = LocationLayers.symbolLayer("mapbox-location-bearing-layer")
            setup.configure(layer)
            layerIds.add(layer.getId())
            addLayerBelow("mapbox-location-foreground-layer", "mapbox-location-bearing-layer")
            addLayerBelow("mapbox-location-background-layer", "mapbox-location-foreground-layer")
            addLayerBelow("mapbox-location-shadow-layer", "mapbox-location-background-layer")
        } else {
            val layer = LocationLayers.symbolLayer("mapbox-location-foreground-layer")
            setup.configure(layer)
            layerIds.add(layer.getId())
            addLayerBelow("mapbox-location-background-layer", "mapbox-location-foreground-layer")
            addLayerBelow("mapbox-location-bearing-layer", "mapbox-location-background-layer")
            addLayerBelow("mapbox-location-shadow-layer", "mapbox-location-bearing-layer")
        }
        // The accuracy circle reads its radius, colour and opacity from feature properties and
        // reuses the accuracy colour for its stroke. Pitch alignment "map" keeps it flat on the
        // map when the camera tilts.
        val accuracyLayer: Layer = CircleLayer("mapbox-location-accuracy-layer", "mapbox-location-source")
        val radiusExpr = Expr.property("mapbox-property-accuracy-radius")
        val radius = LayerProperty("circle-radius", radiusExpr)
        val colorExpr = Expr.property("mapbox-property-accuracy-color")
        val color = LayerProperty("circle-color", colorExpr)
        val alphaExpr = Expr.property("mapbox-property-accuracy-alpha")
        val opacity = LayerProperty("circle-opacity", alphaExpr)
        val strokeColorExpr = Expr.property("mapbox-property-accuracy-color")
        accuracyLayer.setProperties(
            radius,
            color,
            opacity,
            LayerProperty("circle-stroke-color", strokeColorExpr),
            LayerProperty("circle-pitch-alignment", "map")
        )
        (first as Style).addLayerBelow(accuracyLayer, "mapbox-location-background-layer")
        layerIds.add(accuracyLayer.getId())
        // The pulsing circle sits directly below the accuracy circle and takes its styling from
        // elsewhere; only its pitch alignment is set here.
        val pulsingLayer: Layer = CircleLayer("mapbox-location-pulsing-circle-layer", "mapbox-location-source")
        pulsingLayer.setProperties(LayerProperty("circle-pitch-alignment", "map"))
        (first as Style).addLayerBelow(pulsingLayer, "mapbox-location-accuracy-layer")
        layerIds.add(pulsingLayer.getId())
    }

    override fun source(): ByteSource {
        // Returns the kind-9 socket source that the socket constructor created around this
        // instance.
        return third as SocketSource
    }

    /**
     * Creates a symbol layer, inserts it directly below belowId, and records its id in second so
     * that hideAllLayers also reaches it.
     */
    fun addLayerBelow(layerId: String, belowId: String) {
        val layer = LocationLayers.symbolLayer(layerId)
        (first as Style).addLayerBelow(layer, belowId)
        (second as HashSet<String>).add(layer.getId())
    }

    fun setPulsingVisible(visible: Boolean) {
        setLayerVisible("mapbox-location-pulsing-circle-layer", visible)
    }

    /**
     * Returns null when first holds no text. Spans in second are handled by kind ordinal: 0
     * becomes a verbatim TtsSpan, 1 becomes a LocaleSpan from its language tag, and any other
     * ordinal is ignored. A non-empty link in fourth and a non-empty language in third each cover
     * the whole text; for example, "Hello" with a link gets a URLSpan over 0 to 5. Every span uses
     * flags 0.
     */
    fun toSpannable(): SpannableString? {
        if ((first as String?) == null) {
            return null
        }
        val spannable = SpannableString(first as String)
        val spans = second as List<TextSpan>?
        if (spans != null) {
            for (span in spans) {
                val ordinal = span.kind.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        continue
                    }
                    val locale = Locale.forLanguageTag((span as LanguageSpan).language)
                    spannable.setSpan(LocaleSpan(locale), span.start, span.end, 0)
                    continue
                }
                spannable.setSpan(
                    TtsSpan.Builder<TtsSpan.Builder<*>>("android.type.verbatim").build(),
                    span.start,
                    span.end,
                    0
                )
            }
        }
        val link = fourth as String?
        if (link != null && !link.isEmpty()) {
            spannable.setSpan(URLSpan(fourth as String), 0, (first as String).length, 0)
        }
        val language = third as String?
        if (language != null && !language.isEmpty()) {
            val locale = Locale.forLanguageTag(third as String)
            spannable.setSpan(LocaleSpan(locale), 0, (first as String).length, 0)
        }
        return spannable
    }

    /**
     * Kind 0 stores the collected list in the owner's map under the member signature, only when
     * the list is non-empty. Kind 4 finishes the child collector and adds the single loaded
     * annotation to the parent's list. Any other kind treats second as the finished array
     * argument.
     */
    override fun finish() {
        when (kind) {
            0 -> {
                val list = second as ArrayList<*>
                if (!list.isEmpty()) {
                    ((third as Composite).secondary as HashMap<Any?, Any?>)[first as MemberSignature] = list
                }
            }
            4 -> {
                (third as ArgumentCollector).finish()
                ((fourth as MapPluginHandler).second as ArrayList<Any?>).add(
                    NestedAnnotationArg(CollectionUtil.single(second as ArrayList<*>) as AnnotationModel)
                )
            }
            else -> {
                val collector = fourth as ArgumentCollector
                val name = third as Identifier
                val list = second as ArrayList<Any?>
                // If the annotation class declares a parameter with this name, the compacted
                // values become an ArrayArg with that parameter's type. Otherwise, a "value" array
                // on a repeatable container is unwrapped: each nested annotation goes straight
                // into the collector's result. Any other array is dropped.
                val parameter = ParameterLookup.find(name, collector.descriptor as ClassModel)
                if (parameter != null) {
                    val arguments = collector.arguments as HashMap<Any?, Any?>
                    val values = Lists.compact(list)
                    val type = parameter.type
                    arguments[name] = ArrayArg(values, type)
                } else if ((collector.loader as AnnotationLoader).isRepeatableContainer(collector.classId as ClassRef) &&
                    name.asString() == "value"
                ) {
                    val annotations = ArrayList<NestedAnnotationArg>()
                    for (element in list) {
                        if (element is NestedAnnotationArg) {
                            annotations.add(element)
                        }
                    }
                    val target = collector.result as MutableCollection<Any?>
                    for (annotation in annotations) {
                        target.add(annotation.value as AnnotationModel)
                    }
                }
            }
        }
    }

    override fun readElement(value: Any?) {
        val list = second as ArrayList<Any?>
        val loader = first as AnnotationLoader
        val name = third as Identifier
        // Converts the element to a constant for the loader's module. An unsupported value becomes
        // a ConstantError naming the argument, so every element still takes its place in the list.
        var constant: ConstantArg? = Factories.constantValue(value, loader.module as ModuleInfo)
        if (constant == null) {
            val message = "Unsupported annotation argument: " + name
            constant = ConstantError(message)
        }
        list.add(constant)
    }

    /**
     * In kind 4, each named read below forwards to the collector in first; only finish and the
     * element methods use the other slots.
     */
    override fun readClassLiteral(name: Identifier?, value: ClassLiteral) {
        (first as ArgumentCollector).readClassLiteral(name, value)
    }

    override fun readArray(name: Identifier?): ArrayArgumentReader? {
        return (first as ArgumentCollector).readArray(name)
    }

    override fun readEnum(name: Identifier?, enumClassId: ClassRef, entryName: Identifier) {
        (first as ArgumentCollector).readEnum(name, enumClassId, entryName)
    }

    override fun readValue(name: Identifier?, value: Any?) {
        (first as ArgumentCollector).readValue(name, value)
    }

    override fun readNestedAnnotation(classId: ClassRef, name: Identifier?): ArgumentReader? {
        return (first as ArgumentCollector).readNestedAnnotation(classId, name)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val context = first as Context
        // MapLibre.getInstance runs before every command, so the library is set up before any
        // OfflineManager call below.
        MapLibre.getInstance(context)
        when (call.method as String) {
            "resumeOfflineRegionDownload" -> {
                // Ids arrive as any Number from the codec, such as an Integer for small values, so
                // they are widened with toLong before the map lookup.
                val id = (call.argument("id") as Number).toLong()
                // A region already in OfflineTasks.running is resumed in place: a new observer
                // shares the task's cancel flag and event channel, and the download state is set
                // to 1. An untracked id is looked up through listOfflineRegions, and failures are
                // reported with "ResumeRegionError".
                val task = OfflineTasks.running[id] as DownloadTask?
                if (task != null) {
                    val region = task.region
                    region.setDeliverInactiveMessages(true)
                    val channel = task.channel
                    val cancelled = task.cancelled
                    region.setObserver(RegionObserver(cancelled, region, channel, context))
                    region.setDownloadState(1)
                    result.success(null)
                    return
                }
                val adapter = ResultAdapter(result, 5)
                OfflineManager.getInstance(context).listOfflineRegions(RegionLookup(id, adapter, result, "ResumeRegionError"))
            }
            "pauseOfflineRegionDownload" -> {
                val id = (call.argument("id") as Number).toLong()
                // A tracked region is paused by setting its state to 0. Otherwise the region is
                // found through listOfflineRegions, and failures are reported with
                // "PauseRegionError".
                val task = OfflineTasks.running[id] as DownloadTask?
                if (task != null) {
                    task.region.setDownloadState(0)
                    result.success(null)
                    return
                }
                val adapter = ResultAdapter(result, 4)
                OfflineManager.getInstance(context).listOfflineRegions(RegionLookup(id, adapter, result, "PauseRegionError"))
            }
            "resetOfflineDatabase" -> {
                // Before the reset, every running task is flagged cancelled and stopped, and its
                // event sink, if one is attached, receives a DatabaseReset error. The map is
                // cleared before resetDatabase, so no old task remains tracked afterwards.
                val running = OfflineTasks.running
                for (task in running.values as Collection<DownloadTask>) {
                    task.cancelled.set(true)
                    try {
                        task.region.setDownloadState(0)
                    } catch (e: Throwable) {
                        // stopping the download is best effort here
                    }
                    val sink = task.channel.primary as EventChannel.EventSink? ?: continue
                    sink.error("DatabaseReset", "Offline database was reset before the download completed", null)
                }
                running.clear()
                OfflineManager.getInstance(context).resetDatabase(ResetCallback(result))
            }
            "deleteOfflineRegion" -> {
                OfflineTasks.deleteRegion(result, context, (call.argument("id") as Number).toLong())
            }
            "clearAmbientCache" -> {
                OfflineTasks.running
                OfflineManager.getInstance(context).clearAmbientCache(AmbientCacheCallback(result))
            }
            "getOfflineRegionStatus" -> {
                val id = (call.argument("id") as Number).toLong()
                // A tracked region answers from its live status; otherwise the id is looked up
                // among the stored regions.
                val task = OfflineTasks.running[id] as DownloadTask?
                if (task != null) {
                    task.region.getStatus(StatusCallback(result))
                    return
                }
                OfflineManager.getInstance(context).listOfflineRegions(StatusLookup(id, result))
            }
            "setHttpHeaders" -> {
                // The headers are stored in HttpSettings before apply(); a RuntimeException from
                // apply is reported as SetHttpHeadersError.
                HttpSettings.headers = call.argument("headers") as Map<String, String>?
                try {
                    HttpSettings.apply()
                    result.success(null)
                } catch (e: RuntimeException) {
                    result.error("SetHttpHeadersError", e.message, null)
                }
            }
            "getListOfRegions" -> {
                OfflineTasks.running
                OfflineManager.getInstance(context).listOfflineRegions(RegionListCallback(result))
            }
            "preWarm" -> result.success(null)
            "getOfflineDatabasePath" -> {
                // mbgl-offline.db in filesDir is the same file that installOfflineMapTiles
                // overwrites.
                val filesDir = context.filesDir
                result.success(File(filesDir, "mbgl-offline.db").absolutePath)
            }
            "setOfflineMaxConcurrentRequests" -> {
                // Both limits are optional, and a missing one is stored as null. Any given value
                // below 1 is rejected before either limit is stored. For example, maxRequests 8
                // with maxRequestsPerHost 0 changes nothing and reports InvalidMaxRequestsPerHost.
                val maxRequestsArg = call.argument("maxRequests") as Number?
                val maxPerHostArg = call.argument("maxRequestsPerHost") as Number?
                val maxRequests: Int?
                if (maxRequestsArg != null) {
                    maxRequests = maxRequestsArg.toInt()
                } else {
                    maxRequests = null
                }
                val maxPerHost: Int?
                if (maxPerHostArg != null) {
                    maxPerHost = maxPerHostArg.toInt()
                } else {
                    maxPerHost = null
                }
                if (maxRequests != null && maxRequests < 1) {
                    result.error("InvalidMaxRequests", "maxRequests must be >= 1 (got $maxRequests)", null)
                    return
                }
                if (maxPerHost != null && maxPerHost < 1) {
                    result.error(
                        "InvalidMaxRequestsPerHost",
                        "maxRequestsPerHost must be >= 1 (got $maxPerHost)",
                        null
                    )
                    return
                }
                HttpSettings.maxRequests = maxRequests
                HttpSettings.maxRequestsPerHost = maxPerHost
                try {
                    HttpSettings.apply()
                    result.success(null)
                } catch (e: RuntimeException) {
                    result.error("SetMaxConcurrentRequestsError", e.message, null)
                }
            }
            "setOfflineTileCountLimit" -> {
                val limit = (call.argument("limit") as Number).toLong()
                OfflineTasks.running
                OfflineManager.getInstance(context).setOfflineMapboxTileCountLimit(limit)
                result.success(null)
            }
            "installOfflineMapTiles" -> {
                // Replaces the offline database with a copy of tilesdb. A relative name is
                // resolved through the asset key lookup in third. Only an IOException is caught
                // and reported as InstallOfflineMapTilesError.
                val tilesDb = call.argument("tilesdb") as String
                val filesDir = context.filesDir
                val target = File(filesDir, "mbgl-offline.db")
                try {
                    // Absolute paths are read from disk, anything else from the app's assets.
                    val input: InputStream = if (tilesDb.startsWith("/")) {
                        FileInputStream(File(tilesDb))
                    } else {
                        val assetKey = (third as AssetLookup).keyForAsset(tilesDb)
                        context.assets.open(assetKey)
                    }
                    // use closes both streams even if copying fails, and FileOutputStream
                    // truncates any existing database before the copy starts.
                    input.use { source ->
                        FileOutputStream(target).use { output ->
                            copyStream(source, output)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    result.error("InstallOfflineMapTilesError", e.message, null)
                    return
                }
                result.success(null)
            }
            "downloadOfflineRegion#setup" -> {
                // Creates an event channel with the caller's name and keeps its stream handler in
                // fourth. The next downloadOfflineRegion uses that handler and then clears fourth,
                // so setup has to be called before each download.
                val channelName = call.argument("channelName") as String?
                CallRecord.SHARED
                val messenger = second as BinaryMessenger
                val sinkHolder = CallRecord(29, false)
                sinkHolder.secondary = Gson()
                EventChannel(messenger, channelName).setStreamHandler(sinkHolder)
                fourth = sinkHolder
                result.success(null)
            }
            "setOffline" -> {
                // offline true forces the connection state to false. offline false passes null,
                // which hands the decision back to MapLibre's own connectivity tracking.
                val offline = call.argument("offline") as Boolean
                val connected: Boolean?
                if (offline) {
                    connected = false
                } else {
                    connected = null
                }
                MapLibre.setConnected(connected)
                result.success(null)
            }
            "mergeOfflineRegions" -> {
                val path = call.argument("path") as String
                OfflineTasks.running
                val manager = OfflineManager.getInstance(context)
                val callback = MergeCallback(result)
                val file = File(path)
                val task = MergeTask(file, manager, callback)
                // The merge runs on a new thread so that it does not block the calling thread; the
                // result reaches Flutter through MergeCallback.
                Thread(task).start()
            }
            "downloadOfflineRegion" -> {
                val definitionArgs = call.argument("definition") as Map<*, *>
                val metadata = call.argument("metadata") as Map<*, *>?
                val sinkHolder = fourth as CallRecord?
                if (sinkHolder == null) {
                    result.error(
                        "downloadOfflineRegion#setup NOT CALLED",
                        "The setup has not been called, please call downloadOfflineRegion#setup before",
                        null
                    )
                    return
                }
                OfflineTasks.running
                // The screen density becomes the region definition's pixel ratio.
                val density = context.resources.displayMetrics.density
                for (entry in definitionArgs.entries) {
                    Log.d("OfflineManagerUtils", entry.key as String)
                    Log.d("OfflineManagerUtils", entry.value!!.toString())
                }
                // Each bounds entry is [latitude, longitude] as doubles. Both corners are added to
                // the builder, which spans them whatever their order. For example, [[11.0, 21.0],
                // [10.0, 20.0]] gives the bounds from (10, 20) to (11, 21).
                val styleUrl = definitionArgs["mapStyleUrl"] as String?
                val bounds = definitionArgs["bounds"] as List<*>
                val boundsBuilder = LatLngBounds.Builder()
                val firstLatitude = (bounds[1] as List<*>)[0] as Double
                val firstLongitude = (bounds[1] as List<*>)[1] as Double
                val firstCorner = LatLng(firstLatitude, firstLongitude)
                boundsBuilder.include(firstCorner)
                val secondLatitude = (bounds[0] as List<*>)[0] as Double
                val secondLongitude = (bounds[0] as List<*>)[1] as Double
                boundsBuilder.include(LatLng(secondLatitude, secondLongitude))
                val latLngBounds = boundsBuilder.build()
                val minZoom = (definitionArgs["minZoom"] as Number).toDouble()
                val maxZoom = (definitionArgs["maxZoom"] as Number).toDouble()
                val includeIdeographs = definitionArgs["includeIdeographs"] as Boolean
                val definition = OfflineTilePyramidRegionDefinition(
                    styleUrl, latLngBounds, minZoom, maxZoom, density, includeIdeographs
                )
                // The metadata is stored as its Gson JSON bytes, or "{}" when absent, and the same
                // JSON string is handed to RegionCreator.
                val metadataJson = if (metadata != null) Gson().toJson(metadata) else "{}"
                OfflineManager.getInstance(context).createOfflineRegion(
                    definition, metadataJson.toByteArray(), RegionCreator(sinkHolder, result, context, metadataJson, definition)
                )
                // The setup holder is cleared right after the region is requested, so another
                // download needs a new setup call.
                fourth = null
            }
            "updateOfflineRegionMetadata" -> {
                // Looks the region up by id among the stored regions and passes the new metadata,
                // which may be null, to MetadataUpdater.
                val metadata = call.argument("metadata") as Map<*, *>?
                val id = (call.argument("id") as Number).toLong()
                OfflineTasks.running
                OfflineManager.getInstance(context).listOfflineRegions(MetadataUpdater(id, metadata, result))
            }
            else -> result.notImplemented()
        }
    }

    override fun readClassLiteralElement(value: ClassLiteral) {
        (second as ArrayList<Any?>).add(KClassConstant(NormalClassValue(value)))
    }

    override fun readEnumElement(enumClassId: ClassRef, entryName: Identifier) {
        (second as ArrayList<Any?>).add(EnumConstant(enumClassId, entryName))
    }

    override fun sink(): ByteSink {
        return fourth as SocketSink
    }

    /**
     * Each nested annotation gets a new list and a kind-4 child reader. The child's finish adds
     * the single loaded annotation to this reader's list.
     */
    override fun readAnnotationElement(classId: ClassRef): ArgumentReader? {
        val list = ArrayList<Any?>()
        val collector = (first as AnnotationLoader).loadAnnotation(classId, SourceMarker.NONE, list)
        return MapPluginHandler(collector, this, list)
    }

    fun setGpsBearing(bearing: Double) {
        (third as Feature).addNumberProperty("mapbox-property-gps-bearing", bearing.toFloat())
        refreshSource()
    }

    /**
     * The y offsets are scaled by tilt in opposite directions, -0.05·tilt for the foreground icon
     * and +0.05·tilt for the shadow icon. For example, tilt 20 gives foreground [0, -1] and shadow
     * [0, 1]. The x offset stays 0.
     */
    fun updateIconOffsets(tilt: Double) {
        val foregroundOffset = JsonArray()
        val zero: Float = 0.0f
        foregroundOffset.add(zero)
        foregroundOffset.add((-0.05 * tilt).toFloat())
        (third as Feature).addProperty("mapbox-property-foreground-icon-offset", foregroundOffset)
        val shadowOffset = JsonArray()
        shadowOffset.add(zero)
        shadowOffset.add((tilt * 0.05).toFloat())
        (third as Feature).addProperty("mapbox-property-shadow-icon-offset", shadowOffset)
        refreshSource()
    }

    /**
     * Tears down the kind-16 node on the main thread. Each surface is closed first, and its reader
     * is released only once that surface's termination future completes. The postview surface is
     * handled if present, and the secondary surface and reader only in two-format mode.
     * requireNonNull makes close fail when the node lacks an input, a reader or a surface.
     */
    fun close() {
        Threads.checkMainThread()
        val node = second as NodeHandler
        Threads.checkMainThread()
        val input = Objects.requireNonNull(node.input as NodeInput)
        val reader = Objects.requireNonNull(node.readerProxy as SafeCloseReader?)
        val secondaryReader = node.secondaryReaderProxy as SafeCloseReader?
        val mainSurface = Objects.requireNonNull(input.surface)
        mainSurface.close()
        val closingSurface = Objects.requireNonNull(input.surface)
        FutureUtil.wrap(closingSurface.terminationFuture)
            .addListener(ReaderCloser(reader, 0), ExecutorSource.mainExecutor())
        val postviewSurface = input.postviewSurface
        if (postviewSurface != null) {
            postviewSurface.close()
            FutureUtil.wrap(input.postviewSurface.terminationFuture)
                .addListener(ReaderCloser(null, 1), ExecutorSource.mainExecutor())
        }
        if (input.outputFormats.size > 1) {
            val secondarySurface = input.secondarySurface
            if (secondarySurface != null) {
                secondarySurface.close()
                FutureUtil.wrap(input.secondarySurface.terminationFuture)
                    .addListener(ReaderCloser(secondaryReader, 2), ExecutorSource.mainExecutor())
            }
        }
    }

    override fun toString(): String {
        // Only kind 9 describes itself, by the socket's own text; any other kind uses the default
        // object description.
        when (kind) {
            9 -> {
                val text = (first as Socket).toString()
                return text
            }
            else -> return super.toString()
        }
    }

    /**
     * When the pending list in third is non-empty, a LoadBlock runs inside a repository
     * transaction; otherwise the repository is refreshed with false. Either status is then
     * published to the repository state.
     */
    suspend fun load() {
        val repository = fourth as Repository
        val status: SyncStatus
        val pending = third as List<*>?
        if (pending != null && !pending.isEmpty()) {
            val runner = repository.transactionRunner()
            status = runner.execute(LoadBlock(repository, this, null)) as SyncStatus
        } else {
            status = Repository.refresh(repository, false) as SyncStatus
        }
        (fourth as Repository).state.publish(status)
    }

    fun getClassDescriptor(classId: ClassRef, typeArguments: List<*>): ClassOrPackageFragmentDescriptor? {
        // The request combines the class id and its type arguments, and compute is given the whole
        // request as one key.
        return (fourth as CachedFunction).compute(ClassRequest(classId, typeArguments)) as ClassOrPackageFragmentDescriptor?
    }

    fun libraryFile(context: Context): File {
        // System.mapLibraryName gives the platform file name, such as "libflutter.so" on Android.
        // The file is placed in the app's private "lib" directory, which getDir creates with mode
        // 0.
        val libraryName = System.mapLibraryName("flutter")
        return File(context.getDir("lib", 0), libraryName)
    }

    /**
     * Validates the name and the value, then removes every existing value for that name before
     * adding the new one. For example, two Accept entries followed by header("Accept", "a") leave
     * one.
     */
    fun header(name: String, value: String) {
        val headers = third as HeaderList
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        headers.removeAll(name)
        HeaderChecks.addLenient(headers, name, value)
    }

    /**
     * Uses every id recorded by addLayers and addLayerBelow; each hide is skipped while the style
     * is not fully loaded.
     */
    fun hideAllLayers() {
        for (layerId in second as HashSet<String>) {
            setLayerVisible(layerId, false)
        }
    }

    /**
     * The SecureStorage goes to fourth here, and kind selects the onSuccess/onError branch: 11, 12
     * or any other value.
     */
    constructor(storage: SecureStorage, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        fourth = storage
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(flag: Boolean) {
        kind = 23
    }

    /**
     * Builds two memoized functions from LocalClassMapper with modes 1 and 0. The one in fourth
     * serves getClassDescriptor.
     */
    constructor(cacheFactory: Storage, module: ModuleRef) {
        kind = 20
        first = cacheFactory
        second = module
        third = cacheFactory.createMemoizedFunction(LocalClassMapper(this, 1))
        fourth = cacheFactory.createMemoizedFunction(LocalClassMapper(this, 0))
    }

    /**
     * Indexes the class protos by the class id resolved from each name index. associateBy keeps
     * the last proto when two resolve to the same id.
     */
    constructor(classList: ClassListProto, nameResolver: CallRecord, revision: MetadataRevision, sourceLookup: ClassSourceLookup) {
        kind = 21
        first = nameResolver
        second = revision
        third = sourceLookup
        val classes = classList.classes
        fourth = classes.associateBy { NameResolvers.classIdOf(first as CallRecord, (it as ClassProto).nameIndex) }
    }

    /**
     * Channel(Int.MAX_VALUE) is an unlimited channel, so sends never suspend. When the scope has a
     * Job, the listener action is attached to that job's completion.
     */
    constructor(scope: CoroutineScope, listener: Listener, block: FlowBlock) {
        kind = 25
        first = scope
        second = block
        third = Channel<Any?>(Int.MAX_VALUE)
        fourth = AssetLookup(3)
        val job = scope.coroutineContext.get(Job) as Job?
        if (job != null) {
            job.invokeOnCompletion(Action(listener, 6, this))
        }
    }

    constructor(map: MapRenderer, touchState: TouchState, gestureTracker: GestureTracker) {
        kind = 18
        first = map
        second = touchState
        third = gestureTracker
    }

    constructor(options: StoreOptions) {
        kind = 15
        first = options.name
        third = options.target
        second = options.mode
    }

    constructor(itemSource: ItemSource, mapper: ItemMapper, scheduler: ItemScheduler) {
        kind = 29
        first = itemSource
        second = mapper
        third = scheduler
        fourth = LocationLayers()
    }

    @Throws(IOException::class)
    constructor(socket: Socket) {
        kind = 9
        first = socket
        second = AtomicInteger()
        third = SocketSource(this)
        fourth = SocketSink(this)
    }

    /**
     * Kind 23 starts a request with method "GET", an empty header list and empty tags. Any other
     * kind gets a new set in first and loader helpers in second and third.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> {
                fourth = EmptyTags.INSTANCE
                second = "GET"
                third = HeaderList(0, false)
            }
            else -> {
                val loaderHelper = LoaderHelper(13)
                val loaderSettings = LoaderSettings(18)
                first = HashSet<Any?>()
                second = loaderHelper
                third = loaderSettings
            }
        }
    }

    constructor(sessionManager: SessionManager, requestQueue: RequestQueue, notifier: Notifier, monitor: NetworkMonitor) {
        kind = 7
        first = sessionManager
        second = requestQueue
        third = notifier
        fourth = monitor
    }

    /**
     * Starts with a feature at (0, 0) carrying zero GPS and compass bearings and the stale flag.
     * The feature lives in third and is changed in place by every later property update.
     */
    constructor(layers: LocationLayers, options: LayerOptions, stale: Boolean) {
        kind = 26
        second = HashSet<String>()
        var feature = third as Feature?
        val zero: Float = 0.0f
        if (feature == null) {
            val created = Feature.fromGeometry(Point.fromLngLat(0.0, 0.0), null, "maplibre:location-component", null)
            created.addNumberProperty("mapbox-property-gps-bearing", zero)
            created.addNumberProperty("mapbox-property-compass-bearing", zero)
            created.addBooleanProperty("mapbox-property-location-stale", stale)
            feature = created
        }
        third = feature
    }

    /**
     * Reserves two chars per metadata entry. Each entry's id is written as a code point at slot
     * index·2, and Character.toChars fills one slot for a basic-plane code point and two for a
     * supplementary one. The entry's code point sequence is then put into the trie over positions
     * 0 to length-1.
     */
    constructor(typeface: Typeface, table: EmojiMetadataTable) {
        kind = 19
        fourth = typeface
        first = table
        third = EmojiTrie(1024)
        // Each length below is read from a flatbuffer vector stored at the given field offset.
        val listOffset = table.offset(6)
        val count: Int
        if (listOffset != 0) {
            val fieldPosition = listOffset + table.position
            val vectorStart = (table.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
            count = (table.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        second = CharArray(count * 2)
        val entriesOffset = table.offset(6)
        val entryCount: Int
        if (entriesOffset != 0) {
            val fieldPosition = entriesOffset + table.position
            val vectorStart = (table.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
            entryCount = (table.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            entryCount = 0
        }
        for (index in 0 until entryCount) {
            val entry = EmojiEntry(this, index)
            val idRecord = entry.metadata()
            val idOffset = idRecord.offset(4)
            Character.toChars(
                if (idOffset != 0) (idRecord.buffer as ByteBuffer).getInt(idOffset + idRecord.position) else 0,
                second as CharArray,
                index * 2
            )
            val checkRecord = entry.metadata()
            val checkOffset = checkRecord.offset(16)
            val codepointCount: Int
            if (checkOffset != 0) {
                val fieldPosition = checkOffset + checkRecord.position
                val vectorStart = (checkRecord.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
                codepointCount = (checkRecord.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointCount = 0
            }
            // An entry with no code points is rejected. Because the next read uses the same field,
            // codepointLength - 1 below is always at least 0.
            Conditions.checkArgument("invalid metadata codepoint length", codepointCount > 0)
            val trie = third as EmojiTrie
            val lengthRecord = entry.metadata()
            val lengthOffset = lengthRecord.offset(16)
            val codepointLength: Int
            if (lengthOffset != 0) {
                val fieldPosition = lengthOffset + lengthRecord.position
                val vectorStart = (lengthRecord.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
                codepointLength = (lengthRecord.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointLength = 0
            }
            trie.put(entry, 0, codepointLength - 1)
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The owner is kept in both third and fourth; the list in second collects annotations until
     * finish files it under the signature.
     */
    constructor(owner: Composite, signature: MemberSignature) {
        kind = 0
        fourth = owner
        kind = 0
        third = owner
        first = signature
        second = ArrayList<Any?>()
    }

    constructor(store: StoreSource, serializer: StoreSerializer, job: Job) {
        kind = 6
        first = store
        second = serializer
        third = job
        // The flow collects through a FlowBlock built on this instance and suspends producers when
        // its buffer is full.
        val block = FlowBlock(this, null, 1)
        val overflow = BufferOverflow.SUSPEND
        val context = EmptyCoroutineContext
        fourth = BufferedFlow(block, context, -2, overflow)
    }

    /**
     * Kind-5 array reader: readElement and the other element methods append to second, and finish
     * turns the list into an argument of the collector in fourth.
     */
    constructor(loader: AnnotationLoader, name: Identifier, collector: ArgumentCollector) {
        kind = 5
        first = loader
        third = name
        fourth = collector
        second = ArrayList<Any?>()
    }

    /**
     * The collector sits in first for the forwarding read methods and in third for finish; the
     * parent in fourth receives the result.
     */
    constructor(collector: ArgumentCollector, parent: MapPluginHandler, list: ArrayList<Any?>) {
        kind = 4
        third = collector
        fourth = parent
        second = list
        first = collector
    }

    constructor(owner: DeserializedClass) {
        kind = 10
        fourth = owner
        // Enum entries are indexed by their resolved names, and the two values in second and third
        // are computed lazily through the class's cache factory.
        val entries = owner.classProto.enumEntries
        first = entries.associateBy {
            NameResolvers.nameOf(owner.context.nameResolver as NameTable, (it as EnumEntryProto).nameIndex)
        }
        val classOwner = fourth as DeserializedClass
        second = (classOwner.context.components as Components).cacheFactory.createLazyValue(Action(this, 2, classOwner))
        val cacheFactory = ((fourth as DeserializedClass).context.components as Components).cacheFactory
        val thunk = Thunk(5, this)
        third = LazyNullableValue(cacheFactory, thunk)
    }

    constructor(repository: Repository, list: List<*>) {
        kind = 8
        fourth = repository
        // The Mutex and the initially incomplete deferred are what let ensureLoaded run load()
        // only once.
        first = Mutex()
        second = CompletableDeferred<Unit>()
        third = CollectionUtil.copyOf(list)
    }

    constructor(name: String?, parts: Array<String>?, label: String?, details: EntryDetails) {
        kind = 27
        first = name
        second = parts
        fourth = label
        third = details
    }

    companion object {
        /**
         * Copies in 2048-byte chunks until read returns -1, then flushes. Both buffered wrappers
         * are closed separately, so a failure closing one still lets the other close, and closing
         * a wrapper also closes the stream it wraps. Close errors are only logged.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: FileOutputStream) {
            val buffer = ByteArray(2048)
            val bufferedInput = BufferedInputStream(input, 2048)
            val bufferedOutput = BufferedOutputStream(output, 2048)
            try {
                while (true) {
                    val read = bufferedInput.read(buffer, 0, 2048)
                    if (read == -1) {
                        break
                    }
                    bufferedOutput.write(buffer, 0, read)
                }
                // The flush is explicit so that a write failure reaches the caller as an
                // IOException, instead of being only logged during close.
                bufferedOutput.flush()
            } finally {
                try {
                    bufferedOutput.close()
                } catch (e: IOException) {
                    Log.e("l", e.message, e)
                }
                try {
                    bufferedInput.close()
                } catch (e: IOException) {
                    Log.e("l", e.message, e)
                }
            }
        }
    }
}
