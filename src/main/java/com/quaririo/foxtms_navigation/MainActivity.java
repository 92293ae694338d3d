/*
 * Hosts the Flutter UI and backs it with offline routing. Three method channels are registered in
 * configureFlutterEngine, and their handlers call back into this activity to build routers, import
 * or remove offline packs and report status. Routing data comes from one of two sources: the
 * directory of an installed offline state when readState returns one, or else a single legacy tile
 * archive under files/valhalla/active. Two cached routers, shared and active, are each stored with
 * the path they were built from and rebuilt only when that path changes. Geo-style intents become
 * navigate commands.
 */
package com.quaririo.foxtms_navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import com.quaririo.foxtms_navigation.offline.InstalledCountry;
import com.quaririo.foxtms_navigation.offline.OfflineState;
import com.valhalla.config.models.Mjolnir;
import com.valhalla.config.models.ServiceLimits;
import com.valhalla.config.models.ValhallaConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NavigationState;
import unnamed.OfflineStore;
import unnamed.VoicePlayer;
import unnamed.ServiceFactory;
import unnamed.FileText;
import unnamed.Errors;
import com.squareup.moshi.Moshi;
import unnamed.ValhallaConfigBuilder;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import kotlin.io.ByteStreamsKt;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import unnamed.CapacityUtil;
import unnamed.PluginMethodHandler;
import unnamed.CollectionOps;
import unnamed.IterableCopies;
import unnamed.OfflineSearchEngine;
import unnamed.FileDepthFilter;
import unnamed.KeyValuePair;
import unnamed.NavigationHandler;
import unnamed.ValhallaRouter;

public final class MainActivity extends FlutterActivity {
    /**
     * Channel names must match the strings the Dart side uses; a change on one side alone leaves
     * that channel's calls unhandled.
     */
    public final String valhallaChannel = "pl.foxtms.navigation/valhalla";
    public final String carChannel = "pl.foxtms.navigation/car";
    public final String updateChannel = "pl.foxtms.navigation/update";
    /**
     * Single-thread executors run submitted tasks one at a time in submission order; both are shut
     * down in onDestroy, after which they accept no new tasks.
     */
    public final ExecutorService mainSerialExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService offlineExecutor = Executors.newSingleThreadExecutor();
    /**
     * Held by closeSharedRouter while it closes and clears sharedRouter and sharedRouterPath.
     */
    public final Object routerLock = new Object();
    /**
     * Kept as a field, unlike the other two channels, which are not stored after registration.
     */
    public MethodChannel carMethodChannel;
    public ValhallaRouter sharedRouter;
    /**
     * Path the shared router was built from; getSharedRouter compares it with the current routing
     * path to decide whether to rebuild.
     */
    public String sharedRouterPath;
    public ValhallaRouter activeRouter;
    public String activeRouterPath;
    /**
     * Held by getOfflineRouter, importOfflinePack, removeOfflinePack and onDestroy around each
     * change to activeRouter. Each of these calls closeSharedRouter inside it, so the lock order
     * is activeRouterLock, then routerLock.
     */
    public final Object activeRouterLock = new Object();
    public boolean keepScreenOn;
    /**
     * At most two tasks run at once; this pool is shut down in onDestroy after the routers are
     * closed.
     */
    public final ExecutorService workerPool = Executors.newFixedThreadPool(2);
    /**
     * Each service is created on its first getValue by ServiceFactory, given this activity and a
     * selector index. Kotlin's default lazy is synchronized, so concurrent first access still
     * builds one instance.
     */
    public final Lazy offlineStore$delegate = LazyKt.lazy(new ServiceFactory(this, 0));
    public final Lazy searchEngine$delegate = LazyKt.lazy(new ServiceFactory(this, 1));
    public final Lazy voicePlayer$delegate = LazyKt.lazy(new ServiceFactory(this, 2));
    public final Lazy countrySpecAdapter$delegate = LazyKt.lazy(new ServiceFactory(this, 3));
    public final Moshi moshi;

    {
        // Built once per activity with the Kotlin reflection adapter factory, so Kotlin classes
        // can be read and written as JSON.
        Moshi.Builder mapperBuilder = new Moshi.Builder();
        mapperBuilder.add(new KotlinJsonAdapterFactory());
        moshi = mapperBuilder.build();
    }

    public final AtomicBoolean updateInProgress = new AtomicBoolean(false);
    /**
     * Held in a field because SharedPreferences keeps change listeners only through weak
     * references. A listener created inline at registration could be collected and then stop
     * receiving calls.
     */
    public final NavigationHandler navigationHandler = new NavigationHandler(this);

    /**
     * Builds a router config whose tile location is the given directory. It starts from the
     * builder's default config, copies its mjolnir section with the path, then copies the service
     * limits with a true first argument, and returns a further copy holding both. The integer
     * arguments to copy are passed through as they stand. When a section is absent in the base,
     * null is passed in its place.
     */
    public static ValhallaConfig buildConfig(File tilesFile) {
        ValhallaConfigBuilder valhallaConfigBuilder = new ValhallaConfigBuilder();
        // getPath keeps the path as given, relative or absolute. The legacy branches use
        // getAbsolutePath instead.
        String path = tilesFile.getPath();
        ValhallaConfig base = valhallaConfigBuilder.config;
        Mjolnir mjolnir = base.mjolnir;
        ValhallaConfig config = ValhallaConfig.copy(base, mjolnir != null ? Mjolnir.copy(mjolnir, path, null, -2097153) : null, null, 495);
        valhallaConfigBuilder.config = config;
        ServiceLimits serviceLimits = config.serviceLimits;
        // Only the first argument changes, to TRUE; every other limit is carried over from the
        // current config.
        ServiceLimits limits = serviceLimits != null
                ? serviceLimits.copy(Boolean.TRUE, serviceLimits.auto, serviceLimits.bicycle, serviceLimits.bikeshare, serviceLimits.bus, serviceLimits.centroid, serviceLimits.hierarchyLimits, serviceLimits.isochrone, serviceLimits.maxAlternates, serviceLimits.maxDistanceDisableHierarchyCulling, serviceLimits.maxExcludeLocations, serviceLimits.maxExcludePolygonsLength, serviceLimits.maxLinearCostEdges, serviceLimits.maxRadius, serviceLimits.maxReachability, serviceLimits.maxTimedepDistance, serviceLimits.maxTimedepDistanceMatrix,
                serviceLimits.minResample, serviceLimits.motorScooter, serviceLimits.motorcycle, serviceLimits.multimodal, serviceLimits.pedestrian, serviceLimits.skadi, serviceLimits.status, serviceLimits.taxi, serviceLimits.trace, serviceLimits.transit, serviceLimits.truck) : null;
        Mjolnir configMjolnir = config.mjolnir;
        // The mjolnir section is copied again from the updated config with the same path, now
        // combined with the new limits.
        return ValhallaConfig.copy(config, configMjolnir != null ? Mjolnir.copy(configMjolnir, tilesFile.getPath(), null, -1155661829) : null, limits, 431);
    }

    /**
     * The window's keep-screen-on flag follows keepScreenOn; it is reapplied in onResume.
     */
    public final void updateKeepScreenOn() {
        if (this.keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Closes and forgets the shared router under routerLock; when none exists, only the path is
     * cleared. A null path makes the next getSharedRouter call rebuild.
     */
    public final void closeSharedRouter() {
        synchronized (this.routerLock) {
            ValhallaRouter it = this.sharedRouter;
            if (it != null) {
                it.close();
            }
            this.sharedRouter = null;
            this.sharedRouterPath = null;
        }
    }

    /**
     * Returns the offline-downloads directory under noBackupFilesDir. If it doesn't exist yet, a
     * same-named directory under the cache dir is renamed into place first, so its contents carry
     * over; the rename result is ignored. mkdirs returns false for an existing directory, hence
     * the isDirectory fallback. If neither holds, Errors.illegalState is called with
     * storage_unavailable, and null is returned only if that call returns.
     */
    public final File getDownloadDir() {
        File directory;
        directory = new File(getNoBackupFilesDir(), "offline-downloads");
        if (!directory.exists()) {
            new File(getCacheDir(), "offline-downloads").renameTo(directory);
        }
        if (directory.mkdirs() || directory.isDirectory()) {
            return directory;
        }
        Errors.illegalState("storage_unavailable");
        return null;
    }

    /** Registers the three channels the Dart side calls, then takes the launch intent like a new one. */
    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // All three channels share the engine's Dart executor as messenger; each
        // PluginMethodHandler gets this activity and its own index.
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        new MethodChannel(messenger, this.updateChannel).setMethodCallHandler(new PluginMethodHandler(this, 0));
        new MethodChannel(messenger, this.valhallaChannel).setMethodCallHandler(new PluginMethodHandler(this, 1));
        this.carMethodChannel = new MethodChannel(messenger, this.carChannel);
        this.carMethodChannel.setMethodCallHandler(new PluginMethodHandler(this, 2));
        NavigationState.prefs(this).registerOnSharedPreferenceChangeListener(this.navigationHandler);
        // The launch intent is handled after the channels and listener are registered. Later
        // intents arrive through onNewIntent.
        handleGeoIntent(getIntent());
    }

    @Override
    public final void onDestroy() {
        this.offlineExecutor.shutdown();
        synchronized (this.activeRouterLock) {
            closeSharedRouter();
            ValhallaRouter valhallaRouter = this.activeRouter;
            if (valhallaRouter != null) {
                valhallaRouter.close();
            }
            this.activeRouter = null;
        }
        ((VoicePlayer) this.voicePlayer$delegate.getValue()).stopPlayback();
        searchEngine().closeAll();
        this.workerPool.shutdown();
        this.mainSerialExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each intent delivered to the running activity goes through the same scheme check as the
        // launch intent.
        handleGeoIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateKeepScreenOn();
    }

    /**
     * Returns the active router for the current routing data, rebuilding it under activeRouterLock
     * when the source path differs from activeRouterPath. For example, if the state's view
     * directory moves from A to B, the stored A no longer matches, so the shared and previous
     * active routers are closed and a new one is built on B; a second call with B reuses it.
     */
    public final ValhallaRouter getOfflineRouter() throws IOException {
        ValhallaRouter valhallaRouter;
        synchronized (this.activeRouterLock) {
            OfflineState activeState = offlineStore().readState();
            if (activeState != null) {
                // A state that exists but isn't fully installed is refused here, not sent to the
                // legacy archive.
                if (!offlineStore().isInstalled()) {
                    throw new IllegalStateException("incomplete_offline_package");
                }
                File routingDir = offlineStore().viewDir(activeState);
                // Intrinsics.areEqual is a null-safe equals, so a null stored path counts as
                // different and forces a build.
                if (this.activeRouter == null || !Intrinsics.areEqual(this.activeRouterPath, routingDir.getPath())) {
                    closeSharedRouter();
                    ValhallaRouter previousRouter = this.activeRouter;
                    if (previousRouter != null) {
                        previousRouter.close();
                    }
                    this.activeRouter = new ValhallaRouter(getApplicationContext(), buildConfig(routingDir));
                    this.activeRouterPath = routingDir.getPath();
                }
                valhallaRouter = this.activeRouter;
                if (valhallaRouter == null) {
                    throw new IllegalStateException("Required value was null.");
                }
            } else {
                File activePack = getActivePackFile();
                // The legacy archive must be a regular file longer than zero bytes; a zero-length
                // leftover counts as missing.
                if (!activePack.isFile() || activePack.length() <= 0) {
                    throw new IllegalStateException("Brak map routingu offline. Otw\u00f3rz Mapy offline i zainstaluj paczk\u0119 Valhalla.");
                }
                if (this.activeRouter == null || !Intrinsics.areEqual(this.activeRouterPath, activePack.getAbsolutePath())) {
                    closeSharedRouter();
                    ValhallaRouter previousRouter = this.activeRouter;
                    if (previousRouter != null) {
                        previousRouter.close();
                    }
                    ValhallaConfigBuilder valhallaConfigBuilder = new ValhallaConfigBuilder();
                    String absolutePath = activePack.getAbsolutePath();
                    // The legacy route uses setTilePath on a fresh builder rather than
                    // buildConfig, so the service-limit change made there is not applied.
                    valhallaConfigBuilder.setTilePath(absolutePath);
                    this.activeRouter = new ValhallaRouter(getApplicationContext(), valhallaConfigBuilder.config);
                    this.activeRouterPath = activePack.getAbsolutePath();
                }
                valhallaRouter = this.activeRouter;
                if (valhallaRouter == null) {
                    throw new IllegalStateException("Required value was null.");
                }
            }
        }
        return valhallaRouter;
    }

    public final OfflineStore offlineStore() {
        // Typed accessor for the lazily built store; the first call runs ServiceFactory.
        return (OfflineStore) this.offlineStore$delegate.getValue();
    }

    public final OfflineSearchEngine searchEngine() {
        return (OfflineSearchEngine) this.searchEngine$delegate.getValue();
    }

    /**
     * Forwards a URI whose scheme is geo, geo.offline or google.navigation as a navigate command
     * carrying the JSON object {"uri": full URI}. For example, geo:52.2,21.0 is sent as
     * {"uri":"geo:52.2,21.0"}. Null intents, missing data and any other scheme return silently.
     * The scheme match uses String equals, so it is case-sensitive.
     */
    public final void handleGeoIntent(Intent intent) {
        try {
            if (intent == null) {
                return;
            }
            Uri data = intent.getData();
            if (data == null || !CollectionsKt.contains(CollectionsKt.listOf(new String[]{"geo", "geo.offline", "google.navigation"}), data.getScheme())) {
                return;
            }
            Context applicationContext = getApplicationContext();
            NavigationState.sendCommand(applicationContext, "navigate", new JSONObject().put("uri", data.toString()));
        } catch (JSONException e) {
            // The checked JSONException from put escapes unwrapped through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    /**
     * Copies a chosen archive into the legacy slot. The import is refused while a store state
     * exists, and for a missing or empty source. The copy goes to a .part file, and only when its
     * length equals the source length are routers closed and files swapped under activeRouterLock.
     * The old pack becomes .bak, .part is renamed into place, and .bak is deleted. If the final
     * rename fails, the backup is moved back so the previous pack is restored.
     */
    public final void importOfflinePack(File pack, String label, String version) throws IOException {
        OfflineState activeState = offlineStore().readState();
        if (activeState != null) {
            Errors.illegalArgument("legacy_import_requires_remove");
            return;
        }
        if (!pack.isFile() || pack.length() <= 0) {
            Errors.illegalArgument("Wybrany plik paczki nie istnieje lub jest pusty.");
            return;
        }
        File activeDir = new File(getFilesDir(), "valhalla/active");
        if (!activeDir.exists() && !activeDir.mkdirs()) {
            Errors.illegalState("Nie uda\u0142o si\u0119 utworzy\u0107 katalogu map offline.");
            return;
        }
        File activePack = getActivePackFile();
        File backupPack = new File(activeDir, "valhalla_tiles.tar.bak");
        File tempPack = new File(activeDir, "valhalla_tiles.tar.part");
        // try-with-resources closes both 8 KiB buffered streams before the length check, so all
        // buffered bytes are flushed into tempPack first.
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(pack), 8192);
             BufferedOutputStream bufferedFileOutputStream = new BufferedOutputStream(new FileOutputStream(tempPack), 8192)) {
            ByteStreamsKt.copyTo(bufferedInputStream, bufferedFileOutputStream, 8192);
        }
        if (tempPack.length() == pack.length()) {
            synchronized (this.activeRouterLock) {
                // Routers are closed before any rename because the active router may have been
                // built on activePack's path. Clearing activeRouterPath makes the next
                // getOfflineRouter build a fresh one.
                closeSharedRouter();
                ValhallaRouter valhallaRouter = this.activeRouter;
                if (valhallaRouter != null) {
                    valhallaRouter.close();
                }
                this.activeRouter = null;
                this.activeRouterPath = null;
                // Keep the previous pack as a backup until the new one is in place
                if (backupPack.exists()) {
                    backupPack.delete();
                }
                // If the old pack can't be moved aside, nothing has been replaced yet when this
                // throws.
                if (activePack.exists() && !activePack.renameTo(backupPack)) {
                    throw new IllegalStateException("Nie uda\u0142o si\u0119 zabezpieczy\u0107 poprzedniej paczki.");
                }
                if (!tempPack.renameTo(activePack)) {
                    if (backupPack.exists()) {
                        backupPack.renameTo(activePack);
                    }
                    throw new IllegalStateException("Nie uda\u0142o si\u0119 aktywowa\u0107 nowej paczki.");
                }
                backupPack.delete();
                // For example, label Alps and version 3 give the text "label=Alps\nversion=3\n",
                // which getOfflineStatus reads back in its legacy branch.
                StringBuilder property = new StringBuilder().append("label=").append(label).append("\nversion=").append(version).append("\n");
                File propertiesFile = new File(new File(getFilesDir(), "valhalla/active"), "pack.properties");
                FileText.write(propertiesFile, property.toString());
            }
        } else {
            Errors.illegalState("Skopiowana paczka ma nieprawid\u0142owy rozmiar.");
        }
    }

    /**
     * Legacy archive location, used by import, removal, both router getters and status.
     */
    public final File getActivePackFile() {
        return new File(new File(getFilesDir(), "valhalla/active"), "valhalla_tiles.tar");
    }

    /**
     * Removes both kinds of offline data. The search engine is closed first. Then, holding the
     * store's own monitor inside activeRouterLock, state.json in store.rootDir is deleted and
     * removeReplaced is handed the state. Routers are closed, then the legacy archive and
     * properties file are deleted; those delete results are ignored, so the call completes when
     * nothing is installed.
     */
    public final void removeOfflinePack() throws IOException {
        synchronized (this.activeRouterLock) {
            searchEngine().closeAll();
            OfflineStore store = offlineStore();
            synchronized (store) {
                OfflineState state = store.readState();
                if (state != null) {
                    // state.json is deleted before removeReplaced runs, so a failed delete throws
                    // before any pack files are touched.
                    if (!new File(store.rootDir, "state.json").delete()) {
                        throw new IllegalStateException("storage_unavailable");
                    }
                    store.removeReplaced(state, null);
                }
            }
            closeSharedRouter();
            ValhallaRouter valhallaRouter = this.activeRouter;
            if (valhallaRouter != null) {
                valhallaRouter.close();
            }
            this.activeRouter = null;
            this.activeRouterPath = null;
            getActivePackFile().delete();
            new File(new File(getFilesDir(), "valhalla/active"), "pack.properties").delete();
        }
    }

    /**
     * Returns the shared router for the current routing data, closing and rebuilding it only when
     * routingPath differs from sharedRouterPath. An incomplete state goes to
     * Errors.illegalState("Check failed."), not an exception thrown here. Unlike getOfflineRouter,
     * the legacy archive's existence isn't checked before building on its path.
     */
    public final ValhallaRouter getSharedRouter() throws IOException {
        OfflineState activeState = offlineStore().readState();
        File routingDir = null;
        if (activeState != null) {
            if (!offlineStore().isInstalled()) {
                Errors.illegalState("Check failed.");
                return null;
            }
            routingDir = offlineStore().viewDir(activeState);
        }
        // An absolute path is used for the legacy file and getPath for a directory, matching the
        // forms getOfflineRouter stores.
        String routingPath = routingDir == null ? getActivePackFile().getAbsolutePath() : routingDir.getPath();
        if (this.sharedRouter == null || !Intrinsics.areEqual(this.sharedRouterPath, routingPath)) {
            ValhallaConfig config;
            ValhallaRouter it = this.sharedRouter;
            if (it != null) {
                it.close();
            }
            if (routingDir != null) {
                config = buildConfig(routingDir);
            } else {
                ValhallaConfigBuilder valhallaConfigBuilder = new ValhallaConfigBuilder();
                valhallaConfigBuilder.setTilePath(routingPath);
                config = valhallaConfigBuilder.config;
            }
            this.sharedRouter = new ValhallaRouter(getApplicationContext(), config);
            this.sharedRouterPath = routingPath;
        }
        ValhallaRouter router = this.sharedRouter;
        if (router != null) {
            return router;
        }
        Errors.illegalState("Required value was null.");
        return null;
    }

    /**
     * Builds the status map for the Dart side. With a state, it reports paths, ids, revision,
     * total size, free space, download dir, a joined label, a version and one map per country.
     * Without one, it reports whether the legacy archive is ready, plus label and version read
     * from pack.properties.
     */
    public final Map<String, Object> getOfflineStatus() {
        Map status;
        OfflineState activeState = offlineStore().readState();
        if (activeState != null) {
            // "ready" and "fullOffline" both come from isInstalled, so they are always equal in
            // this branch.
            boolean ready = offlineStore().isInstalled();
            boolean fullOffline = offlineStore().isInstalled();
            File routingDir = offlineStore().viewDir(activeState);
            File assetsDir = offlineStore().assetsDir(activeState);
            String assetsId = activeState.getAssetsId();
            String graphId = activeState.getGraphId();
            String revision = activeState.getRevision();
            long countriesSize = 0L;
            Iterator<InstalledCountry> iterator = activeState.getCountries().iterator();
            while (iterator.hasNext()) {
                // For example, two countries of 300 and 200 bytes with 50 asset bytes give
                // countriesSize 500 and totalSize 550.
                countriesSize = iterator.next().getBytes() + countriesSize;
            }
            long totalSize = countriesSize + activeState.getAssetsBytes();
            // Usable space is measured on the volume holding filesDir.
            long freeBytes = getFilesDir().getUsableSpace();
            // Reading status also runs getDownloadDir, which may create the directory or move a
            // cache copy into place.
            String path = getDownloadDir().getPath();
            // Countries are joined with ", " and limit -1, which means no limit in Kotlin's
            // joinToString, so the "..." marker never appears; FileDepthFilter turns each country
            // into its text.
            String label = CollectionsKt.joinToString(activeState.getCountries(), ", ", "", "", -1, "...", new FileDepthFilter(4));
            // Only the first country's spec version is reported, even when several countries are
            // installed.
            String version = CollectionOps.first(activeState.getCountries()).getSpec().getVersion();
            List<InstalledCountry> countryMaps = activeState.getCountries();
            ArrayList<Object> list = new ArrayList<>(IterableCopies.sizeOrDefault(countryMaps));
            Iterator<InstalledCountry> countryIterator = countryMaps.iterator();
            while (countryIterator.hasNext()) {
                InstalledCountry it = countryIterator.next();
                KeyValuePair idEntry = new KeyValuePair("id", it.getSpec().getId());
                KeyValuePair labelEntry = new KeyValuePair("label", it.getSpec().getLabel());
                KeyValuePair versionEntry = new KeyValuePair("version", it.getSpec().getVersion());
                KeyValuePair countriesEntry = new KeyValuePair("countries", it.getSpec().getCountries());
                KeyValuePair sizeBytesEntry = new KeyValuePair("sizeBytes", Long.valueOf(it.getBytes()));
                // Each country becomes a map with id, label, version, countries and sizeBytes.
                list.add(CapacityUtil.mapOf(new KeyValuePair[]{idEntry, labelEntry, versionEntry, countriesEntry, sizeBytesEntry}));
            }
            KeyValuePair readyEntry = new KeyValuePair("ready", Boolean.valueOf(ready));
            KeyValuePair fullOfflineEntry = new KeyValuePair("fullOffline", Boolean.valueOf(fullOffline));
            KeyValuePair pathEntry = new KeyValuePair("path", routingDir.getPath());
            KeyValuePair assetsPathEntry = new KeyValuePair("assetsPath", assetsDir.getPath());
            KeyValuePair assetsIdEntry = new KeyValuePair("assetsId", assetsId);
            KeyValuePair graphIdEntry = new KeyValuePair("graphId", graphId);
            KeyValuePair revisionEntry = new KeyValuePair("revision", revision);
            KeyValuePair sizeBytesEntry = new KeyValuePair("sizeBytes", Long.valueOf(totalSize));
            KeyValuePair freeBytesEntry = new KeyValuePair("freeBytes", Long.valueOf(freeBytes));
            KeyValuePair downloadPathEntry = new KeyValuePair("downloadPath", path);
            KeyValuePair labelEntry = new KeyValuePair("label", label);
            KeyValuePair versionEntry = new KeyValuePair("version", version);
            KeyValuePair packsEntry = new KeyValuePair("packs", list);
            status = CapacityUtil.mapOf(new KeyValuePair[]{readyEntry, fullOfflineEntry, pathEntry, assetsPathEntry, assetsIdEntry, graphIdEntry, revisionEntry, sizeBytesEntry, freeBytesEntry, downloadPathEntry, labelEntry, versionEntry, packsEntry});
        } else {
            File expectedFile = getActivePackFile();
            File defaultPropertiesFile = new File(new File(getFilesDir(), "valhalla/active"), "pack.properties");
            Map properties;
            if (!defaultPropertiesFile.isFile()) {
                properties = MapsKt.emptyMap();
            } else {
                Charset charset = Charsets.UTF_8;
                ArrayList<String> lines = new ArrayList<>();
                // Every line is read as UTF-8 before parsing; an IOException is rethrown unchecked
                // through sneakyThrow.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(defaultPropertiesFile), charset))) {
                    for (Iterator lineIterator = SequencesKt.asIterable(TextStreamsKt.lineSequence(reader)).iterator(); lineIterator.hasNext();) {
                        String line = (String) lineIterator.next();
                        lines.add(line);
                    }
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                // Parse "key=value" lines, skipping lines without a key
                ArrayList<KeyValuePair> entries = new ArrayList<>();
                for (String line : lines) {
                    int separator = StringsKt.indexOf(line, '=', 0, false);
                    KeyValuePair entry;
                    // indexOf returns -1 for a line with no '=' and 0 for a line starting with
                    // '=', and both are dropped. Only the first '=' splits, so "label=A=B" gives
                    // key label and value "A=B".
                    if (separator <= 0) {
                        entry = null;
                    } else {
                        String key = line.substring(0, separator);
                        separator++;
                        String value = line.substring(separator);
                        entry = new KeyValuePair(key, value);
                    }
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                properties = CapacityUtil.toMap(entries);
            }
            // ready needs a non-empty file, but path and sizeBytes below only need isFile. A
            // zero-byte archive therefore reports ready false, its path, and size 0.
            boolean expectedReady = expectedFile.isFile() && expectedFile.length() > 0;
            KeyValuePair readyEntry = new KeyValuePair("ready", Boolean.valueOf(expectedReady));
            KeyValuePair fullOfflineEntry = new KeyValuePair("fullOffline", Boolean.FALSE);
            KeyValuePair packsEntry = new KeyValuePair("packs", CollectionsKt.emptyList());
            long freeBytes = getFilesDir().getUsableSpace();
            String path = getDownloadDir().getPath();
            String expectedPath = expectedFile.isFile() ? expectedFile.getAbsolutePath() : null;
            long expectedSize = expectedFile.isFile() ? expectedFile.length() : 0L;
            KeyValuePair sizeBytesEntry = new KeyValuePair("sizeBytes", Long.valueOf(expectedSize));
            // properties.get returns null when pack.properties is missing or lacks the key, and
            // that null is put into the map.
            Object packLabel = properties.get("label");
            Object packVersion = properties.get("version");
            status = CapacityUtil.mapOf(new KeyValuePair[]{readyEntry, fullOfflineEntry, packsEntry, new KeyValuePair("freeBytes", Long.valueOf(freeBytes)), new KeyValuePair("downloadPath", path), new KeyValuePair("path", expectedPath), sizeBytesEntry, new KeyValuePair("label", packLabel), new KeyValuePair("version", packVersion)});
        }
        return status;
    }

    /**
     * Rethrows any Throwable without declaring it. T is inferred as RuntimeException at call sites
     * and the cast is erased, so a checked exception passes through unwrapped. It never returns;
     * the return type only lets callers write throw sneakyThrow(e), so the compiler treats the
     * branch as ended.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
