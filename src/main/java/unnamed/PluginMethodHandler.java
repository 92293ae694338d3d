/*
 * Answers Flutter method-channel calls for a MainActivity, with kind choosing one of three command
 * sets: 0 for app version, diagnostics and opening an update link, 1 for offline maps, routing,
 * search, tiles and voice, and any other value for the car navigation link. Each branch reads
 * call.method and checks its arguments. It then either replies at once or hands the call and its
 * result callback to one of the activity's executors (mainSerialExecutor, workerPool,
 * offlineExecutor), whose tasks reply later. Shared state lives in the activity's fields, in
 * NavigationState's static fields and shared preferences, and in the MapLibre instance. Unknown
 * method names get notImplemented.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quaririo.foxtms_navigation.MainActivity;
import com.quaririo.foxtms_navigation.car.NavigationForegroundService;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONObject;
import org.maplibre.android.MapLibre;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * kind is fixed at construction, so one instance always serves the same command set for every call
 * it handles.
 */
public final class PluginMethodHandler implements MethodChannel.MethodCallHandler {
    public final int kind;
    /**
     * The activity supplies the package manager, the executors, the voice player and the flags
     * that the branches read or set.
     */
    public final MainActivity activity;

    public PluginMethodHandler(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Wraps onCall so that the checked NameNotFoundException escapes as an IllegalStateException,
     * because the channel interface declares no checked exceptions. That exception comes only from
     * getPackageInfo in kind 0.
     */
    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result callback) {
        try {
            onCall(call, callback);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * On every normal return, exactly one of success, error or notImplemented has been called on
     * callback, or callback has been passed to a task that will answer later.
     */
    public final void onCall(MethodCall call, MethodChannel.Result callback) throws PackageManager.NameNotFoundException {
        switch (this.kind) {
            case 0:
                // These getClass() calls act as null checks: a null call or method name fails with
                // a NullPointerException before any work starts.
                call.getClass();
                String updateMethod = call.method;
                updateMethod.getClass();
                MainActivity mainActivity = this.activity;
                // Builds a snapshot of app, device, memory, screen and car-link state. Memory
                // figures are bytes divided by 1048576 (2^20) and truncated, so 3221225472 bytes
                // total gives totalMemoryMb 3072.
                if (updateMethod.equals("getDiagnosticInfo")) {
                    PackageInfo packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    // "activity" is the ActivityManager system service name, which is why the cast
                    // on the next line holds.
                    Object systemService = mainActivity.getSystemService("activity");
                    systemService.getClass();
                    ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
                    Configuration configuration = mainActivity.getResources().getConfiguration();
                    // getLongVersionCode exists from API 28 (P); older releases fall back to the
                    // int versionCode, widened to long so build has one type everywhere. carEvents
                    // is copied with toList, so the reply does not share NavigationState's live
                    // collection.
                    int sdk = Build.VERSION.SDK_INT;
                    KeyValuePair[] diagnosticEntries = {new KeyValuePair("appVersion", packageInfo.versionName), new KeyValuePair("build", Long.valueOf(sdk >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode)), new KeyValuePair("manufacturer", Build.MANUFACTURER), new KeyValuePair("model", Build.MODEL), new KeyValuePair("androidVersion", Build.VERSION.RELEASE), new KeyValuePair("sdk", Integer.valueOf(sdk)), new KeyValuePair("totalMemoryMb", Long.valueOf(memoryInfo.totalMem / 1048576)), new KeyValuePair("availableMemoryMb", Long.valueOf(memoryInfo.availMem / 1048576)), new KeyValuePair("lowMemory", Boolean.valueOf(memoryInfo.lowMemory)), new KeyValuePair("widthDp", Integer.valueOf(configuration.screenWidthDp)), new KeyValuePair("heightDp", Integer.valueOf(configuration.screenHeightDp)), new KeyValuePair("orientation", Integer.valueOf(configuration.orientation)), new KeyValuePair("renderer", "Skia/OpenGL"), new KeyValuePair("carConnected", Boolean.valueOf(NavigationState.commandSent)), new KeyValuePair("carEvents", CollectionsKt.toList(NavigationState.recentEvents))};
                    callback.success(CapacityUtil.mapOf(diagnosticEntries));
                    return;
                }
                // Uses the same version lookup as diagnostics, but replaces a null versionName
                // with "0", so version is never null in this reply.
                if (updateMethod.equals("getAppVersion")) {
                    PackageInfo packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
                    long longVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                    String versionName = packageInfo.versionName;
                    if (versionName == null) {
                        versionName = "0";
                    }
                    KeyValuePair[] versionEntries = new KeyValuePair[]{new KeyValuePair("version", versionName), new KeyValuePair("build", Long.valueOf(longVersionCode))};
                    callback.success(CapacityUtil.mapOf(versionEntries));
                    return;
                }
                // Only openUpdate gets past this check; any other name in kind 0 is answered with
                // notImplemented.
                if (!updateMethod.equals("openUpdate")) {
                    callback.notImplemented();
                    return;
                }
                String updateUrl = call.argument("url");
                // A null, empty or whitespace-only url is refused with INVALID_URL before any
                // Intent is built.
                if (updateUrl == null || StringsKt.isBlank(updateUrl)) {
                    callback.error("INVALID_URL", "Brakuje adresu aktualizacji.", null);
                    return;
                } else {
                    // The url goes into an ACTION_VIEW intent, so the system chooses the app that
                    // opens it. Success is sent as soon as the launch returns, without waiting for
                    // that app.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(updateUrl)));
                    callback.success(null);
                    return;
                }
            case 1:
                call.getClass();
                String valhallaMethod = call.method;
                valhallaMethod.getClass();
                MainActivity valhallaActivity = this.activity;
                // The switch on hashCode narrows the name to one case, then equals confirms the
                // exact string, since distinct strings can share a hash. A hash match with a
                // different name gets notImplemented.
                switch (valhallaMethod.hashCode()) {
                    case -2141644174:
                        if (valhallaMethod.equals("removeCountry")) {
                            // ActivityCallTask gets the activity, call, callback and a per-method
                            // integer: 4 here, 3 for installCountry, 0 for offlineSearch and 2 for
                            // offlineTile. Country changes go to mainSerialExecutor, while search
                            // and tiles go to workerPool.
                            valhallaActivity.mainSerialExecutor.execute(new ActivityCallTask(valhallaActivity, call, callback, 4));
                            return;
                        }
                        callback.notImplemented();
                        return;
                    case -1733012101:
                        if (valhallaMethod.equals("installCountry")) {
                            valhallaActivity.mainSerialExecutor.execute(new ActivityCallTask(valhallaActivity, call, callback, 3));
                            return;
                        }
                        callback.notImplemented();
                        return;
                    case -1628954062:
                        if (valhallaMethod.equals("openInfoLink")) {
                            String infoUrl = call.argument("url");
                            // A missing url becomes an empty Uri whose scheme and host are null,
                            // so it fails the https and host checks and ends in INVALID_URL. The
                            // host must exactly equal one name in the set; a subdomain of a listed
                            // host is refused.
                            Uri infoUri = Uri.parse(infoUrl == null ? "" : infoUrl);
                            // Only https links to the listed hosts may be opened
                            if (Intrinsics.areEqual(infoUri.getScheme(), "https") && CollectionsKt.contains(SetsKt.setOf(new String[]{"maps-info.example", "www.openstreetmap.org", "www.met.no", "docs.ndw.nu", "www.gov.pl", "transport.data.gouv.fr", "verkehr.autobahn.de"}), infoUri.getHost())) {
                                // A launch failure, such as no app being able to open the link, is
                                // answered as LINK_UNAVAILABLE with the exception message instead
                                // of escaping the handler.
                                try {
                                    valhallaActivity.startActivity(new Intent("android.intent.action.VIEW", infoUri));
                                    callback.success(null);
                                    return;
                                } catch (Throwable th) {
                                    callback.error("LINK_UNAVAILABLE", th.getMessage(), null);
                                    return;
                                }
                            }
                            callback.error("INVALID_URL", "Invalid information URL", null);
                            return;
                        }
                        callback.notImplemented();
                        return;
                    case -1027987093:
                        if (valhallaMethod.equals("offlineSearch")) {
                            valhallaActivity.workerPool.execute(new ActivityCallTask(valhallaActivity, call, callback, 0));
                            return;
                        }
                        callback.notImplemented();
                        return;
                    case -1017721691:
                        if (valhallaMethod.equals("offlineSpeech")) {
                            try {
                                // Runs on the calling thread. A missing language becomes "" and
                                // missing clips become an empty list. Any exception from obtaining
                                // the player or from starting playback is answered as
                                // OFFLINE_VOICE_ERROR.
                                VoicePlayer speechPlayer = (VoicePlayer) valhallaActivity.voicePlayer$delegate.getValue();
                                String language = call.argument("language");
                                if (language == null) {
                                    language = "";
                                }
                                List clips = call.argument("clips");
                                speechPlayer.playVoice(language, clips != null ? clips : CollectionsKt.emptyList());
                                callback.success(null);
                                return;
                            } catch (Throwable failure) {
                                callback.error("OFFLINE_VOICE_ERROR", failure.getMessage(), null);
                                return;
                            }
                        }
                        callback.notImplemented();
                        return;
                    case -892481550:
                        if (valhallaMethod.equals("status")) {
                            // status and removePack both use PackStatusTask, which receives no
                            // call object. Only its last argument tells them apart: 0 for status,
                            // 1 for removePack.
                            valhallaActivity.mainSerialExecutor.execute(new PackStatusTask(valhallaActivity, callback, 0));
                            return;
                        }
                        callback.notImplemented();
                        return;
                    case -269391787:
                        if (valhallaMethod.equals("offlineParking")) {
                            // offlineParking uses the ActivityCallTask constructor that takes the
                            // call first and no integer, and it runs on workerPool.
                            valhallaActivity.workerPool.execute(new ActivityCallTask(call, valhallaActivity, callback));
                            return;
                        }
                        callback.notImplemented();
                        return;
                    case -222141316:
                        if (!valhallaMethod.equals("traceAttributes")) {
                            callback.notImplemented();
                            return;
                        }
                        // Every check runs before any work is queued. The request must be present,
                        // at most 16384 chars long and valid JSON. Its shape array must hold 2 to
                        // 8 points, and costing, units and shape_match must equal auto, kilometers
                        // and map_snap.
                        String traceRequest = call.argument("request");
                        // check stays Unit on success and becomes a FailureResult on any failed
                        // check. A JSON parse error or a missing key also lands here.
                        Object check = Unit.INSTANCE;
                        try {
                            // length() counts UTF-16 chars, so 16384 is a character limit, not a
                            // byte limit.
                            if (traceRequest == null || traceRequest.length() > 16384) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            JSONObject trace = new JSONObject(traceRequest);
                            int length = trace.getJSONArray("shape").length();
                            // A length below 2, or of 9 or more, fails. For example, 9 shape
                            // points give length 9, and 9 >= 9 throws; 8 points pass.
                            if (2 > length || length >= 9) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            if (!Intrinsics.areEqual(trace.getString("costing"), "auto")) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            if (!Intrinsics.areEqual(trace.getString("units"), "kilometers")) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            if (!Intrinsics.areEqual(trace.getString("shape_match"), "map_snap")) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                        } catch (Throwable failure) {
                            check = new FailureResult(failure);
                        }
                        // Every failed check gives the same INVALID_TRACE reply, and the cause of
                        // the failure is not passed back.
                        if (check instanceof FailureResult) {
                            callback.error("INVALID_TRACE", "Invalid speed limit trace", null);
                            return;
                        } else if (!valhallaActivity.updateInProgress.compareAndSet(false, true)) {
                            callback.error("TRACE_BUSY", "Speed limit lookup pending", null);
                            return;
                        } else {
                            // Traces run on offlineExecutor with last argument 0. route uses the
                            // same task class with 1, on mainSerialExecutor.
                            valhallaActivity.offlineExecutor.execute(new ValhallaRequestTask(valhallaActivity, traceRequest, callback, 0));
                            return;
                        }
                    case 108704329:
                        if (valhallaMethod.equals("route")) {
                            String routeRequest = call.argument("request");
                            // Unlike traceAttributes, route checks only that the request is
                            // present and not blank; its content is not inspected here.
                            if (routeRequest == null || StringsKt.isBlank(routeRequest)) {
                                callback.error("INVALID_REQUEST", "Brakuje zapytania Valhalla.", null);
                                return;
                            }
                            valhallaActivity.mainSerialExecutor.execute(new ValhallaRequestTask(valhallaActivity, routeRequest, callback, 1));
                            return;
                        }
                        callback.notImplemented();
                        return;
                    case 747145155:
                        if (valhallaMethod.equals("stopOfflineSpeech")) {
                            ((VoicePlayer) valhallaActivity.voicePlayer$delegate.getValue()).stopPlayback();
                            callback.success(null);
                            return;
                        }
                        callback.notImplemented();
                        return;
                    case 1049242417:
                        if (valhallaMethod.equals("offlineTile")) {
                            valhallaActivity.workerPool.execute(new ActivityCallTask(valhallaActivity, call, callback, 2));
                            return;
                        }
                        callback.notImplemented();
                        return;
                    case 1098443965:
                        if (valhallaMethod.equals("removePack")) {
                            valhallaActivity.mainSerialExecutor.execute(new PackStatusTask(valhallaActivity, callback, 1));
                            return;
                        }
                        callback.notImplemented();
                        return;
                    case 1246410742:
                        if (valhallaMethod.equals("setLocalMapTransport")) {
                            // Only a Boolean true enables the transport; a missing, false or
                            // non-Boolean value disables it. Disabling passes null rather than
                            // FALSE to setConnected, which hands connectivity back to MapLibre's
                            // own detection.
                            boolean enabled = Intrinsics.areEqual(call.argument("enabled"), Boolean.TRUE);
                            MapLibre.getInstance(valhallaActivity.getApplicationContext()).setConnected(enabled ? Boolean.TRUE : null);
                            Log.i("MapOffline", "Local map transport enabled=" + enabled);
                            callback.success(null);
                            return;
                        }
                        callback.notImplemented();
                        return;
                    case 2143401556:
                        if (valhallaMethod.equals("installPack")) {
                            // label and version fall back to fixed strings when absent. Only
                            // sourcePath is required, and a null or blank path is refused with
                            // INVALID_PATH before any task is queued.
                            String sourcePath = call.argument("sourcePath");
                            String label = call.argument("label");
                            if (label == null) {
                                label = "Mapa offline";
                            }
                            String version = call.argument("version");
                            if (version == null) {
                                version = "nieznana";
                            }
                            if (sourcePath == null || StringsKt.isBlank(sourcePath)) {
                                callback.error("INVALID_PATH", "Brakuje ścieżki paczki.", null);
                                return;
                            } else {
                                valhallaActivity.mainSerialExecutor.execute(new InstallPackTask(valhallaActivity, sourcePath, label, version, callback));
                                return;
                            }
                        }
                        callback.notImplemented();
                        return;
                    default:
                        callback.notImplemented();
                        return;
                }
            default:
                // Every kind other than 0 and 1 lands here. This whole switch sits inside a try,
                // so any failure, including a JSON parse error in startNavigation or ackCommand or
                // a failed cast, is answered with CAR_NAVIGATION_ERROR.
                MainActivity carActivity = this.activity;
                call.getClass();
                try {
                    String carMethod = call.method;
                    carMethod.getClass();
                    switch (carMethod.hashCode()) {
                        case -1880932050:
                            if (carMethod.equals("searchResults")) {
                                // A missing results argument is stored as an empty string, so an
                                // earlier value is overwritten, not removed. apply writes to disk
                                // asynchronously.
                                SharedPreferences.Editor edit = NavigationState.prefs(carActivity).edit();
                                String results = call.argument("results");
                                edit.putString("search_results", results != null ? results : "").apply();
                                callback.success(null);
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case -1610935638:
                            if (carMethod.equals("getPendingCommand")) {
                                // Returns the stored command JSON, or null if none is stored.
                                // Reading it does not remove it; only a matching ackCommand does
                                // that.
                                callback.success(NavigationState.prefs(carActivity).getString("command", null));
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case -1480244463:
                            if (carMethod.equals("isAutoDrive")) {
                                // The reply is NavigationState.simulating as read at the moment of
                                // the call.
                                callback.success(Boolean.valueOf(NavigationState.simulating));
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case -550597962:
                            if (carMethod.equals("friendImages")) {
                                // A missing images map is replaced with an empty map before being
                                // passed to updateFriendImages.
                                Context applicationContext = carActivity.getApplicationContext();
                                applicationContext.getClass();
                                Map images = call.argument("images");
                                if (images == null) {
                                    images = MapsKt.emptyMap();
                                }
                                NavigationState.updateFriendImages(applicationContext, images);
                                callback.success(null);
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case -532015082:
                            if (carMethod.equals("startNavigation")) {
                                // hasArgument tells a missing key from an explicit null. A missing
                                // key leaves pendingCommand unchanged, while a null value sets it
                                // to an empty string.
                                if (call.hasArgument("trafficApiKey")) {
                                    String trafficApiKey = call.argument("trafficApiKey");
                                    NavigationState.pendingCommand = trafficApiKey == null ? "" : trafficApiKey;
                                }
                                Context applicationContext = carActivity.getApplicationContext();
                                applicationContext.getClass();
                                String state = call.argument("state");
                                if (state == null) {
                                    state = "";
                                }
                                // A blank state becomes "{}", so the saved state then holds only
                                // active=true. A state that is not a JSON object throws here,
                                // before anything is saved or any service is started.
                                String stateJson = StringsKt.isBlank(state) ? "{}" : state;
                                JSONObject activeState = new JSONObject(stateJson).put("active", true);
                                activeState.getClass();
                                NavigationState.saveState(applicationContext, activeState);
                                // From API 33 (TIRAMISU) onwards, the notification permission is
                                // requested if missing, with request code 7401. The request does
                                // not block, so the service starts whatever the user answers.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(carActivity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(carActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 7401);
                                }
                                Context serviceContext = carActivity.getApplicationContext();
                                Intent serviceIntent = new Intent(carActivity.getApplicationContext(), NavigationForegroundService.class);
                                serviceContext.startForegroundService(serviceIntent);
                                callback.success(null);
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case -370322506:
                            if (carMethod.equals("stopNavigation")) {
                                // Navigation state is deactivated first, then the foreground
                                // service is stopped.
                                Context applicationContext = carActivity.getApplicationContext();
                                applicationContext.getClass();
                                NavigationState.deactivate(applicationContext);
                                carActivity.stopService(new Intent(carActivity.getApplicationContext(), NavigationForegroundService.class));
                                callback.success(null);
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case -314113406:
                            // The stored command is removed only if its JSON id equals the given
                            // id. For example, stored {"id":"7"} with id "7" is removed, but id
                            // "6" leaves it, so an older acknowledgement cannot drop a newer
                            // command. Success is sent in either case.
                            if (carMethod.equals("ackCommand")) {
                                SharedPreferences prefs = NavigationState.prefs(carActivity);
                                String command = prefs.getString("command", null);
                                if (command != null && Intrinsics.areEqual(new JSONObject(command).optString("id"), call.argument("id"))) {
                                    prefs.edit().remove("command").apply();
                                }
                                callback.success(null);
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case 448962549:
                            if (carMethod.equals("replaceRoute")) {
                                Context applicationContext = carActivity.getApplicationContext();
                                applicationContext.getClass();
                                // A missing route is passed to setRoute as an empty string.
                                String route = call.argument("route");
                                if (route == null) {
                                    route = "";
                                }
                                NavigationState.setRoute(applicationContext, route);
                                callback.success(null);
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case 578975677:
                            if (carMethod.equals("updateNavigation")) {
                                // Handles trafficApiKey the same way as startNavigation, but
                                // merges state through mergeState instead of saving a new active
                                // state. It also neither starts the service nor asks for
                                // permission.
                                if (call.hasArgument("trafficApiKey")) {
                                    String trafficApiKey = call.argument("trafficApiKey");
                                    NavigationState.pendingCommand = trafficApiKey == null ? "" : trafficApiKey;
                                }
                                Context applicationContext = carActivity.getApplicationContext();
                                applicationContext.getClass();
                                String state = call.argument("state");
                                if (state == null) {
                                    state = "";
                                }
                                NavigationState.mergeState(applicationContext, state);
                                callback.success(null);
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case 599209215:
                            if (carMethod.equals("isConnected")) {
                                // Uses the same NavigationState.commandSent value that diagnostics
                                // reports as carConnected.
                                callback.success(Boolean.valueOf(NavigationState.commandSent));
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case 810552573:
                            if (carMethod.equals("criticalAlert")) {
                                // Plays the tone at volume 90 on the music stream for 800 ms. The runnable
                                // posted after 1000 ms, past the tone's end, receives the
                                // generator.
                                final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 90);
                                toneGenerator.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 800);
                                new Handler(Looper.getMainLooper()).postDelayed(new TaggedRunnable(21, toneGenerator), 1000L);
                                // startTone returns at once, so this reply is sent while the tone
                                // is still playing.
                                callback.success(null);
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case 1699047773:
                            if (carMethod.equals("updateNavigationVisual")) {
                                Context applicationContext = carActivity.getApplicationContext();
                                applicationContext.getClass();
                                // Takes the whole argument object as a Map rather than a single
                                // named argument. A non-map argument fails the cast and ends in
                                // CAR_NAVIGATION_ERROR.
                                Map arguments = (Map) call.arguments;
                                if (arguments == null) {
                                    arguments = MapsKt.emptyMap();
                                }
                                NavigationState.updatePosition(applicationContext, arguments);
                                callback.success(null);
                                return;
                            }
                            callback.notImplemented();
                            return;
                        case 1812260535:
                            if (carMethod.equals("setScreenAwake")) {
                                // Only a Boolean true keeps the screen on. The field is set first,
                                // then updateKeepScreenOn is called.
                                carActivity.keepScreenOn = Intrinsics.areEqual(call.argument("enabled"), Boolean.TRUE);
                                carActivity.updateKeepScreenOn();
                                callback.success(null);
                                return;
                            }
                            callback.notImplemented();
                            return;
                        default:
                            callback.notImplemented();
                            return;
                    }
                } catch (Throwable failure) {
                    // getMessage can be null, and in that case the error carries no message text.
                    callback.error("CAR_NAVIGATION_ERROR", failure.getMessage(), null);
                    return;
                }
        }
    }
}
