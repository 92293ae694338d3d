/*
 * Wraps one delegate object in value and exposes it through many unrelated interfaces; the int
 * type set by each constructor marks which role an instance plays. Each interface method casts
 * value to the type it needs, so a method works only on a holder built for that role: the fused
 * location client for the location engine calls, a CodedOutput for the protobuf writers, or a
 * Flutter messenger for the messaging calls. The ConfigBuilder methods return the holder itself.
 * Other methods check camera use cases, dial characters and car icons, and resolveFeatures
 * searches camera feature combinations recursively.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.arch.core.util.Function;
import androidx.car.app.model.CarIcon;
import androidx.car.app.navigation.NavigationManagerCallback;
import androidx.core.graphics.drawable.IconCompat;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import io.flutter.plugin.common.BinaryMessenger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.maplibre.android.location.engine.LocationEngineCallback;
import org.maplibre.android.location.engine.LocationEngineImpl;
import org.maplibre.android.location.engine.LocationEngineRequest;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class TypedHolder implements BaseGmsClient.ConnectionProgressReportCallbacks, ValueResolver, OnFailureListener, BinaryMessenger, Flow,
        ValueProvider, RegistrarSource, ConfigBuilder, AsyncTransform, OnSuccessListener, LocationEngineImpl, MessageWriter,
        NavigationManagerCallback {

    public static final OptionsConfig defaultConfig;
    public static TypedHolder instance;

    static {
        defaultConfig = new OptionsConfig(0, false, false, 0, 0);
    }

    /**
     * Creates the shared holder lazily, with type 0 and no value. The method is synchronized, so
     * concurrent first calls still produce a single instance.
     */
    public static synchronized TypedHolder getInstance() {
        if (instance == null) {
            instance = new TypedHolder(0, false);
        }
        return instance;
    }

    public final int type;
    /**
     * This is the delegate that every interface method casts to its own expected type. It is null
     * for the (int, boolean) constructor, which is the state setDelegate requires.
     */
    public Object value;

    /**
     * Chooses the delegate by type: 12 gives a timed cache on the system time source, 13 a mutable
     * registry, 21 the small-display quirk from the current camera quirks, 3 a composite of the
     * generated source and sharedLookup, and every other type a composite of the generated source
     * and the descriptor factory, or NO_OP when that factory is absent.
     */
    public TypedHolder(int type) {
        this.type = type;
        switch (type) {
            case 12: {
                TimedCache cache;
                TimeUnit timeSource = TimeUnit.MINUTES;
                timeSource.getClass();
                TimeSource lock = TimeSource.SYSTEM;
                lock.getClass();
                cache = new TimedCache(lock);
                this.value = cache;
                break;
            }
            case 13: {
                this.value = new MutableRegistry();
                break;
            }
            case 21: {
                QuirkSet lookup = CameraQuirks.current;
                this.value = (SmallDisplaySizeQuirk) CameraQuirks.getQuirks().get(SmallDisplaySizeQuirk.class);
                break;
            }
            case 3: {
                MessageInfoSource[] sources = {GeneratedInfoSource.INSTANCE, sharedLookup};
                CompositeInfoSource codec = new CompositeInfoSource(sources);
                Charset charset = StandardCharsets.UTF_8;
                this.value = codec;
                break;
            }
            default: {
                MessageInfoSource descriptorFactory = NO_OP;
                try {
                    // The factory is looked up by reflection so the class need not be present; if
                    // the class, the method or the call fails, the exception is swallowed and
                    // NO_OP stays in place.
                    Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    Method getInstance = clazz.getDeclaredMethod("getInstance");
                    descriptorFactory = (MessageInfoSource) getInstance.invoke(null);
                } catch (Exception ignored) {
                }
                MessageInfoSource[] sources = {GeneratedInfoSource.INSTANCE, descriptorFactory};
                CompositeInfoSource composite = new CompositeInfoSource();
                composite.sources = sources;
                Charset charset = StandardCharsets.UTF_8;
                this.value = composite;
            }
        }
    }


    public TypedHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * The boolean is ignored and value stays null, so a holder built here can later receive a
     * provider through setDelegate.
     */
    public TypedHolder(int type, boolean newValue) {
        this.type = type;
    }

    public TypedHolder(GmsClient client) {
        this.type = 7;
        Objects.requireNonNull(client);
        this.value = client;
    }

    /**
     * Registers this holder as the output's writer, which lets writeGroup hand the same holder to
     * a schema that writes nested fields.
     */
    public TypedHolder(CodedOutput output) {
        this.type = 11;
        Objects.requireNonNull(output, "output");
        this.value = output;
        output.writer = this;
    }

    /**
     * Type 29 backs the location engine methods with a fused location provider client for the
     * given context.
     */
    public TypedHolder(Context context) {
        this.type = 29;
        int version = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        this.value = LocationServices.getFusedLocationProviderClient(context);
    }


    public TypedHolder(ModuleRegistrar moduleRegistrar) {
        this.type = 9;
        moduleRegistrar.getClass();
        this.value = moduleRegistrar;
    }

    /**
     * Type 5 holds a fresh AtomicBoolean that starts with the given value.
     */
    public TypedHolder(boolean initialValue) {
        this.type = 5;
        AtomicBoolean atomicBoolean = new AtomicBoolean(initialValue);
        this.value = atomicBoolean;
    }

    // Returns an error naming the use cases the feature needs when none of them is present.
    public static MissingUseCaseError resolveUseCaseFeature(AbstractPolicy feature, List<? extends CameraUseCase> list) {
        // Computes four flags by scanning the list four times, then tests only the flag that the
        // feature's type needs; null means the requirement is met. For example, FPS_RANGE with
        // only an image capture use case returns an error naming preview, video capture and image
        // analysis.
        boolean has4kUseCase = false;
        // An empty list skips the scan and leaves the flag false, so any feature that needs a use
        // case fails.
        if (list == null || !list.isEmpty()) {
            for (CameraUseCase useCase : list) {
                if (useCase instanceof ImageCaptureUseCase) {
                    has4kUseCase = true;
                    break;
                }
            }
        }
        // Set by a preview or video capture use case; DYNAMIC_RANGE requires it.
        boolean hasDynamicRangeUseCase = false;
        if (list == null || !list.isEmpty()) {
            for (CameraUseCase useCase : list) {
                if (useCase instanceof PreviewUseCase || UseCaseChecks.isVideoCapture(useCase)) {
                    hasDynamicRangeUseCase = true;
                    break;
                }
            }
        }
        // Set by a preview, image analysis or video capture use case; FPS_RANGE and PREVIEW
        // stabilization both require it.
        boolean hasFpsUseCase = false;
        if (list == null || !list.isEmpty()) {
            for (CameraUseCase useCase : list) {
                if ((useCase instanceof PreviewUseCase) || (useCase instanceof ImageAnalysisUseCase)
                        || UseCaseChecks.isVideoCapture(useCase)) {
                    hasFpsUseCase = true;
                    break;
                }
            }
        }
        boolean hasVideoUseCase = false;
        if (list == null || !list.isEmpty()) {
            for (CameraUseCase useCase : list) {
                if (UseCaseChecks.isVideoCapture(useCase)) {
                    hasVideoUseCase = true;
                    break;
                }
            }
        }
        String useCaseStr;
        switch (feature.getFeature()) {
            case DYNAMIC_RANGE:
                useCaseStr = UseCase.PREVIEW + " or " + UseCase.VIDEO_CAPTURE;
                if (!hasDynamicRangeUseCase) {
                    return new MissingUseCaseError(useCaseStr, feature);
                }
                break;
            case FPS_RANGE:
                useCaseStr = UseCase.PREVIEW + " or " + UseCase.VIDEO_CAPTURE + " or " + UseCase.IMAGE_ANALYSIS;
                if (!hasFpsUseCase) {
                    return new MissingUseCaseError(useCaseStr, feature);
                }
                break;
            case RECORDING_QUALITY:
                useCaseStr = String.valueOf(UseCase.VIDEO_CAPTURE);
                if (!hasVideoUseCase) {
                    return new MissingUseCaseError(useCaseStr, feature);
                }
                break;
            case IMAGE_FORMAT:
                useCaseStr = String.valueOf(UseCase.IMAGE_CAPTURE);
                if (!has4kUseCase) {
                    return new MissingUseCaseError(useCaseStr, feature);
                }
                break;
            case VIDEO_STABILIZATION:
                // ON stabilization needs a video capture use case and PREVIEW stabilization needs
                // a streaming one; any other mode has no use-case requirement.
                switch (((VideoStabilizationFeature) feature).mode) {
                    case ON: {
                        String videoCapture = String.valueOf(UseCase.VIDEO_CAPTURE);
                        if (!hasVideoUseCase) {
                            return new MissingUseCaseError(videoCapture, feature);
                        }
                        break;
                    }
                    case PREVIEW: {
                        String streamingUseCases = UseCase.PREVIEW + " or " + UseCase.VIDEO_CAPTURE + " or " + UseCase.IMAGE_ANALYSIS;
                        if (!hasFpsUseCase) {
                            return new MissingUseCaseError(streamingUseCases, feature);
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            default:
                // Feature types without a case here go to Errors.unreachable.
                Errors.unreachable();
                break;
        }
        return null;
    }

    /**
     * Accepts the digits 0 to 9 plus '#' and '*'; for example, '5' and '#' return true, while '+'
     * and 'A' return false.
     */
    public static boolean isDialChar(int c) {
        return ('0' <= c && c <= '9') || c == '#' || c == '*';
    }

    /**
     * A delegate can be set only once: if it already has a value, this throws
     * IllegalStateException instead of replacing it.
     */
    public static void setDelegate(TypedHolder delegate, ValueProvider supplier) {
        if (delegate.value != null) {
            throw new IllegalStateException();
        }
        delegate.value = supplier;
    }


    /**
     * Like the other with* methods, this stores nothing and returns the same holder so calls can
     * be chained; the variants that take an argument only call getClass on it, so a null argument
     * throws.
     */
    @Override
    public ConfigBuilder withDefaults() {
        return this;
    }

    /**
     * An error code of 0 counts as success and asks the client for its remote service. Failures
     * are left to the client.
     */
    @Override
    public void onReportServiceBinding(ConnectionResult configResult) {
        boolean isSuccess = configResult.getErrorCode() == 0;
        GmsClient client = (GmsClient) value;
        if (isSuccess) {
            // Requests the service with no account accessor and with the scopes the client reports
            // for connectionless non-sign-in use.
            client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
            return;
        }
        // The client's failure listener is private to it; no public call hands it the result.
    }

    @Override
    public ResolvedValue resolve(ResolveRequest definition) {
        // Fails fast on a null request, before the index is read.
        definition.getClass();
        EntryIndex index = (EntryIndex) value;
        ResolveKey messageTypeAdapter = definition.key();
        messageTypeAdapter.getClass();
        ArrayList entries = new ArrayList<>();
        index.collectEntries(messageTypeAdapter, entries);
        for (IndexEntry entry : (ArrayList<IndexEntry>) entries) {

            if (entry instanceof DelegatingEntry) {
                ResolvedValue result = ((DelegatingEntry) entry).resolver.resolve(definition);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }

    @Override
    public ConfigBuilder withStrictMode() {
        return this;
    }

    @Override
    public ConfigBuilder withSource(SourceSpec source) {
        source.getClass();
        return this;
    }

    @Override
    public void onFailure(Exception ex) {
        ((ResultRelay) ((MirrorBuilder) this.value).extra).fail(ex);
    }

    @Override
    public ConfigBuilder withOptions(OptionSet options) {
        return this;
    }

    @Override
    public ConfigBuilder withRequest(RequestSpec request) {
        request.getClass();
        return this;
    }

    @Override
    public ConfigBuilder withRetries() {
        return this;
    }

    @Override
    public void send(String str, ByteBuffer byteBuffer) {
        ((BinaryMessenger) this.value).send(str, byteBuffer, null);
    }

    @Override
    public void send(String str, ByteBuffer byteBuffer, BinaryReply reply) {
        ((BinaryMessenger) this.value).send(str, byteBuffer, reply);
    }

    @Override
    public void setMessageHandler(String str, BinaryMessageHandler handler, TaskQueue taskQueue) {
        ((BinaryMessenger) this.value).setMessageHandler(str, handler, taskQueue);
    }

    @Override
    public ConfigBuilder withLogging() {
        return this;
    }

    @Override
    public void removeLocationUpdates(Object task) {
        LocationCallback taskQueue = (LocationCallback) task;
        if (taskQueue != null) {
            ((FusedLocationProviderClient) this.value).removeLocationUpdates(taskQueue);
        }
    }

    @Override
    public ConfigBuilder withTimeouts() {
        return this;
    }

    /**
     * Writes the field as length-delimited bytes through the wrapped output.
     */
    public void writeMessage(int fieldNumber, ByteSequence value) throws IOException {
        ((CodedOutput) this.value).writeBytes(fieldNumber, value);
    }

    /**
     * Writes a protobuf group: a start-group tag (wire type 3), then the message body through the
     * writer registered by the CodedOutput constructor, then an end-group tag (wire type 4) with
     * the same field number. Both tags must match or a reader cannot find where the group ends.
     */
    public void writeGroup(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        CodedOutput output = (CodedOutput) this.value;
        ProtoMessage messageLite = (ProtoMessage) value;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(messageLite, output.writer);
        output.writeTag(fieldNumber, 4);
    }


    @Override
    public ConfigBuilder withConfig(ConfigSpec config) {
        config.getClass();
        return this;
    }

    @Override
    public void getLastLocation(LocationEngineCallback callback) {
        FusedLocationProviderClient fusedLocationProviderClient = (FusedLocationProviderClient) this.value;
        fusedLocationProviderClient.getClass();
        Task lastLocationTask = fusedLocationProviderClient.getLastLocation();

        LastLocationListener lastLocationCallback = new LastLocationListener(callback);
        lastLocationTask.getClass();
        Executor executor = TaskExecutors.MAIN_THREAD;
        lastLocationTask.addOnSuccessListener(executor, lastLocationCallback);

        Objects.requireNonNull(callback);

        LastLocationListener lastLocationCancellationCallback = new LastLocationListener(callback);
        lastLocationTask.addOnFailureListener(executor, lastLocationCancellationCallback);
    }

    @Override
    public ConfigBuilder withMetrics() {
        return this;
    }

    @Override
    public void onSuccess(Object bytes) {
        String text = (String) bytes;
        ((ResultRelay) ((MirrorBuilder) this.value).extra).sink.accept(text);
    }

    /**
     * POSTs a gzipped JSON batch to the request's target URL, using value as the backend config
     * for the encoder and the read timeout. Failures to connect give a 500 response and encoding
     * or write failures give 400, both without reading a reply. A 301, 302 or 307 returns the
     * Location URL, any other non-200 code returns just the code, and a 200 returns the wait
     * before the next request, parsed from the JSON body.
     */
    public SendResponse sendRequest(MirrorBuilder request) throws IOException {
        TransportBackendConfig connection = (TransportBackendConfig) this.value;
        URL url = (URL) request.target;
        Logging.d("CctTransportBackend", "Making request to: %s", url);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // config.
        urlConnection.setConnectTimeout(30000);
        urlConnection.setReadTimeout(connection.readTimeoutMillis);
        urlConnection.setDoOutput(true);
        // Redirects are not followed automatically; they are returned to the caller with their
        // target URL.
        urlConnection.setInstanceFollowRedirects(false);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("User-Agent", "datatransport/2.3.3 android/");
        // The header declares the gzip compression applied to the body below; Accept-Encoding
        // allows a gzipped reply.
        urlConnection.setRequestProperty("Content-Encoding", "gzip");
        urlConnection.setRequestProperty("Content-Type", "application/json");
        urlConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.extra;
        // The key header is sent only when the request's extra field holds a key.
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // These catches cover only the upload; an IOException from reading the response escapes to
        // the caller.
        try {
            OutputStream gzippedOutputStream = urlConnection.getOutputStream();
            try {
                GZIPOutputStream gzipOs = new GZIPOutputStream(gzippedOutputStream);

                try {
                    DataEncoder encoder = connection.encoderHolder;
                    BatchedLogRequest br = (BatchedLogRequest) request.payload;

                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOs));
                    // The encoder finishes and flushes its writer before the gzip stream closes, or
                    // the compressed body would be cut short.
                    encoder.encode(br, writer);

                } catch (Throwable failure) {
                    try {
                        // Close failures are swallowed so the original failure is the one
                        // rethrown.
                        gzipOs.close();
                    } catch (Throwable closeFailure) {
                    }
                    throw failure;
                }
                // The gzip stream is closed before the connection's stream so the compressed
                // trailer is written; without it the server would receive a truncated body.
                gzipOs.close();
            } catch (Throwable failure) {

                if (gzippedOutputStream != null) {
                    try {
                        gzippedOutputStream.close();
                    } catch (Throwable closeFailure) {
                    }
                }
                throw failure;
            }
            if (gzippedOutputStream != null) {
                gzippedOutputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't open connection, returning with 500", e);
            return new SendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't encode request, returning with 400", e);
            return new SendResponse(400, null, 0L);
        }
        // getResponseCode sends the request if it is still pending and waits for the status line.
        int responseCode = urlConnection.getResponseCode();
        Log.i("TransportRuntime.".concat("CctTransportBackend"), ConcatAndFieldProperties.withPrefix(responseCode, "Status Code: "));

        String contentTypeHeader = urlConnection.getHeaderField("Content-Type");
        Log.i("TransportRuntime.".concat("CctTransportBackend"), "Content-Type: ".concat(String.valueOf(contentTypeHeader)));
        String contentEncodingHeader = urlConnection.getHeaderField("Content-Encoding");
        Log.i("TransportRuntime.".concat("CctTransportBackend"), "Content-Encoding: ".concat(String.valueOf(contentEncodingHeader)));
        // Only these three redirect codes carry a URL back; any other 3xx is handled like a plain
        // non-200 response.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String redirect = urlConnection.getHeaderField("Location");
            return new SendResponse(responseCode, new URL(redirect), 0L);
        }
        if (responseCode != 200) {
            return new SendResponse(responseCode, null, 0L);
        }
        InputStream inputStream = urlConnection.getInputStream();
        SendResponse result;
        try {
            // The body is decompressed only when the reply declares gzip; otherwise the raw stream
            // is read.
            InputStream errorStream = "gzip".equals(urlConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
                // For example, a body whose nextRequestWaitMillis is 60000 gives a response of
                // (200, null, 60000).
                long next = LogResponse.fromJson(bufferedReader).getNextRequestWaitMillis();
                result = new SendResponse(responseCode, null, next);
            } catch (Throwable failure) {
                if (errorStream != null) {
                    try {
                        errorStream.close();
                    } catch (Throwable closeFailure) {
                    }
                }
                throw failure;
            }

            if (errorStream != null) {
                errorStream.close();
            }
        } catch (Throwable failure) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeFailure) {
                }
            }

            throw failure;
        }
        if (inputStream != null) {
            inputStream.close();
        }

        return result;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        return FutureUtil.immediate(((Function) value).apply(obj));
    }

    @Override
    public ConfigBuilder withFix(FixSpec fix) {
        fix.getClass();
        return this;
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions modelName) {
        return ((BinaryMessenger) this.value).makeBackgroundTaskQueue(modelName);
    }

    @Override
    public BuiltConfig build() {
        // Needs value to be a NoOpConfig, which is returned as the built config.
        return (NoOpConfig) this.value;
    }

    @Override
    public Object get() {
        // Type 14 builds a new MirrorBuilder from the stored context on every call. Every other
        // type defers to the provider in value, which throws IllegalStateException until
        // setDelegate has supplied one.
        switch (type) {
            case 14:
                Context applicationContext = ((ContextHolder) this.value).context;
                LocaleSource localeProvider = new LocaleSource(16);
                RegionSource regionProvider = new RegionSource(15);
                return new MirrorBuilder(applicationContext, localeProvider, regionProvider, 9, false);
            default:
                BaseProvider provider = (ValueProvider) value;
                if (provider == null) {
                    throw new IllegalStateException();
                }
                return provider.get();
        }
    }

    @Override
    public ConfigBuilder withDestination(DestinationSpec destination) {
        destination.getClass();
        return this;
    }

    @Override
    public ConfigBuilder withPlacementSettings(PlacementSettings placementSettings) {
        placementSettings.getClass();
        return this;
    }

    @Override
    public ConfigBuilder withTracing() {
        return this;
    }

    @Override
    public Object createListener(LocationEngineCallback callbackRunner) {
        return new LocationListenerAdapter(callbackRunner);
    }

    @Override
    public ConfigBuilder withModes(List modes) {
        return this;
    }

    /**
     * Maps priority levels 0 to 3 onto the location request priorities high accuracy, balanced,
     * low power and passive. Any other level is logged and treated as balanced.
     */
    @Override
    public void requestLocationUpdates(LocationEngineRequest engineRequest, Object destination, Looper looper) {
        int gmsPriority;
        LocationCallback callback = (LocationCallback) destination;
        int level = engineRequest.getPriority();
        switch (level) {
            case 0: {
                gmsPriority = Priority.PRIORITY_HIGH_ACCURACY;
                break;
            }
            case 1: {
                gmsPriority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
                break;
            }
            case 2: {
                gmsPriority = Priority.PRIORITY_LOW_POWER;
                break;
            }
            case 3: {
                gmsPriority = Priority.PRIORITY_PASSIVE;
                break;
            }
            default: {
                Log.w("GMSLocationEngine",
                        "Unknown MapLibre priority: " + level + ". Defaulting to BALANCED_POWER_ACCURACY.");
                gmsPriority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
                break;
            }
        }
        // The interval, fastest interval and displacement are passed on unchanged as the request's
        // interval, minimum update interval and minimum update distance.
        long intervalMillis = engineRequest.getInterval();
        long minUpdateIntervalMillis = engineRequest.getFastestInterval();
        float minUpdateDistanceMeters = engineRequest.getDisplacement();
        // The builder checks the interval, priority, minimum interval and distance; except at
        // priority 105, it caps the minimum update interval at the interval.
        LocationRequest request = new LocationRequest.Builder(gmsPriority, intervalMillis).setMinUpdateIntervalMillis(minUpdateIntervalMillis)
                .setMinUpdateDistanceMeters(minUpdateDistanceMeters).build();
        ((FusedLocationProviderClient) this.value).requestLocationUpdates(request, callback, looper);
    }

    @Override
    public void setMessageHandler(String str, BinaryMessageHandler handler) {
        ((BinaryMessenger) this.value).setMessageHandler(str, handler, null);
    }

    @Override
    public ConfigBuilder withResolution(ResolutionSpec resolution) {
        return this;
    }

    @Override
    public ModuleRegistrar getRegistrar() {
        // Needs value to be the ModuleRegistrar supplied by the type 9 constructor.
        return (ModuleRegistrar) this.value;
    }

    @Override
    public Object collect(FlowCollector flow, Continuation continuation) {
        // Collects the wrapped flow into the collector through a SinkWrapper. A suspended
        // collection returns the suspension marker so the coroutine can resume later; otherwise
        // collection finished and Unit is returned.
        Object it = ((Flow) this.value).collect(new SinkWrapper(flow, 0), continuation);
        if (it == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return it;
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the fallback descriptor source in the default constructor branch when the reflective
     * lookup fails.
     */
    public static final GeneratedInfoSource NO_OP = new GeneratedInfoSource(1);

    /**
     * Allowed IconCompat types for validateIconType: this set admits types 1, 2 and 4, and type 4
     * is further restricted to content URIs.
     */
    public static final TypedHolder FEATURES_FULL = new TypedHolder(1, new int[]{1, 2, 4});

    /**
     * A narrower set that admits types 1 and 2, so a type 4 icon fails here with "Custom icon type
     * is not allowed: 4".
     */
    public static final TypedHolder FEATURES_PREVIEW = new TypedHolder(1, new int[]{1, 2});

    public static final SharedHelper sharedLookup = new SharedHelper(17);

    /**
     * Only icons of type 1 are checked; null icons and all other types return without any check. A
     * type 1 icon without an IconCompat is rejected.
     */
    public void checkCustomIcon(CarIcon icon) {
        if (icon == null || icon.getType() != 1) {
            return;
        }

        IconCompat iconCompat = icon.getIcon();
        if (iconCompat != null) {
            validateIconType(iconCompat);
        } else {
            Errors.illegalArgument("Custom icon does not have a backing IconCompat");
        }
    }

    /**
     * Needs value to be an int array of allowed types. A type found in the array passes, except
     * that type 4 must also have a content URI, compared without regard to case. For example, type
     * 4 with a file URI reaches failUnsupported, and type 5 against FEATURES_FULL reaches
     * illegalArgument.
     */
    public void validateIconType(IconCompat icon) {
        int type = icon.getType();
        int[] allowedTypes = (int[]) this.value;
        for (int allowedType : allowedTypes) {
            if (type == allowedType) {
                if (type == 4 && !"content".equalsIgnoreCase(icon.getUri().getScheme())) {
                    Checks.failUnsupported(
                            "Unsupported URI scheme for: ",
                            icon
                    );
                }
                return;
            }
        }
        Errors.illegalArgument(ConcatAndFieldProperties.withPrefix(type, "Custom icon type is not allowed: "));
    }

    // Type 26, the car map screen's navigation callback: the host stopping guidance stops it on
    // the phone, and auto drive makes the phone simulate the drives that follow.
    @Override
    public void onStopNavigation() {
        // The "stop" command is sent through the car context of the map screen held in value.
        NavigationState.sendSimpleCommand(((NavigationMapScreen) value).getCarContext(), "stop");
    }

    @Override
    public void onAutoDriveEnabled() {
        NavigationState.simulating = true;
    }

    /**
     * Tries every subset of the optional features, starting at index, and prefers including each
     * one. The first supported combination in that order wins; the final fallback is the required
     * features alone.
     */
    public FeatureResolution resolveFeatures(FeatureResolutionContext context, ArrayList optionalFeatures, int index, List chosenFeatures) {
        // When every optional feature has been decided, the required features are combined with
        // the chosen ones and tested as a single group.
        if (index >= optionalFeatures.size()) {
            // The union removes duplicates, so a feature that is both required and chosen is
            // checked only once.
            LinkedHashSet allRequiredFeatures = (LinkedHashSet) CollectionsKt.union(context.requiredFeatures, chosenFeatures);
            Logger.d(
                    "DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = " + allRequiredFeatures + ", useCases = " + context.useCases
            );
            ArrayList types = new ArrayList<>(IterableCopies.sizeOrDefault(allRequiredFeatures));
            for (Object feature : allRequiredFeatures) {
                Policy ruleType = ((AbstractPolicy) feature).getFeature();
                types.add(ruleType);
            }
            // Two required features of the same type cannot be combined.
            Iterable conflictingTypes = CollectionsKt.sorted(
                    CollectionsKt.toSet(types));
            // For example, two different FPS_RANGE features give that type a count of 2, and the
            // group is reported as unsupported before the camera is queried.
            for (Object conflictingType : conflictingTypes) {
                ArrayList conflictingFeatures = new ArrayList<>();
                for (Object conflictFeature : allRequiredFeatures) {
                    boolean match = ((AbstractPolicy) conflictFeature).getFeature() == (Policy) conflictingType;
                    if (match) {
                        conflictingFeatures.add(conflictFeature);
                    }
                }
                if (conflictingFeatures.size() > 1) {
                    return UnsupportedResolution.INSTANCE;
                }
            }
            CameraCapabilities cameraInfo = (CameraCapabilities) this.value;
            FeatureGroup featureGroup = new FeatureGroup(allRequiredFeatures);
            // Each feature must be supported on its own before the group as a whole is validated;
            // the first failing feature ends the check.
            for (Object feature : allRequiredFeatures) {
                AbstractPolicy policy = (AbstractPolicy) feature;
                boolean result = policy.isSupported(cameraInfo, context);
                if (!result) {
                    Logger.d("CameraInfoInternal", policy + " is not supported.");
                    return UnsupportedResolution.INSTANCE;
                }
            }
            try {
                // Validation failures are reported as unsupported, not thrown, so the caller can
                // try the next combination.
                FeatureGroupValidator.validate(cameraInfo, context, featureGroup);
            } catch (IllegalArgumentException | CameraAccessFailure e) {
                if (Logger.isDebugEnabled("CameraInfoInternal")) {
                    Log.d("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                }
                return UnsupportedResolution.INSTANCE;
            }
            return new SupportedResolution(new FeatureGroup(allRequiredFeatures));
        }
        // Tries the branch that includes the feature first. For optional features [A, B], the
        // order is {A, B}, then {A}, then {B}, then none, so up to 2^n groups may be tested.
        FeatureResolution descriptor = resolveFeatures(context, optionalFeatures, index + 1, CollectionOps.plus(optionalFeatures.get(index), chosenFeatures));
        // If including the feature at index cannot be supported, retries with it left out.
        return descriptor instanceof SupportedResolution ? descriptor : resolveFeatures(context, optionalFeatures, index + 1, chosenFeatures);
    }

}
