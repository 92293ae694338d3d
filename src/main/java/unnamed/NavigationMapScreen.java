/*
 * A car navigation screen that picks its host template from a shared navigation snapshot and keeps
 * the host's navigation manager in step with it. It also draws map frames onto a host surface,
 * with icons painted into cached bitmaps. onCreate registers a preference listener, a state
 * listener, a surface callback and a navigation callback, then syncs navigation once; onDestroy
 * undoes each of these and closes the map session. Preference changes swap in the latest snapshot,
 * rebuild the template and ask scheduleFrame for a redraw, which is throttled to roughly one frame
 * per 33 ms on the main handler. Camera target, zoom, tilt, bearing and padding come from the
 * snapshot, combined with the user's follow and zoom state and the visible part of the surface.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Surface;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;
import androidx.car.app.model.DistanceSpan;
import androidx.car.app.model.DurationSpan;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Pane;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;
import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.navigation.model.Destination;
import androidx.car.app.navigation.model.MapWithContentTemplate;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.RoutePreviewNavigationTemplate;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.car.app.navigation.model.Trip;
import androidx.car.app.versioning.CarAppApiLevels;
import androidx.core.graphics.drawable.IconCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;
import org.maplibre.android.MapLibre;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public final class NavigationMapScreen extends Screen implements DefaultLifecycleObserver, SharedPreferences.OnSharedPreferenceChangeListener {
    public final Handler mainHandler = new Handler(android.os.Looper.getMainLooper());
    public final StateChangeListener stateListener;
    public final SharedPreferences preferences;
    public final BackgroundWorker backgroundExecutor;
    /**
     * Latest snapshot read by every template, trip and camera method; it is replaced from
     * NavigationState.state on resume and on the "state" and "visual_frame" preference keys.
     */
    public NavigationSnapshot navState;
    public Surface surface;
    public int viewWidth;
    public int viewHeight;
    public int densityDpi;
    /**
     * Padding area; when non-empty, computeVisibleRect intersects it with the visible bounds.
     */
    public Rect paddingRect;
    /**
     * Explicit visible area; when non-empty, computeVisibleRect starts from it instead of the full
     * view.
     */
    public Rect overrideRect;
    /**
     * True while frameCallback is posted; scheduleFrame uses it to merge non-forced requests into
     * the pending frame.
     */
    public boolean frameScheduled;
    public long lastFrameTimeMillis;
    public CarMapView mapSession;
    public List pendingTiles;
    public boolean styleLoaded;
    public boolean destroyed;
    public int sessionGeneration;
    /**
     * When true the camera tracks the snapshot position; when false it uses cameraTarget. A
     * perspective or view-mode change sets it back to true.
     */
    public boolean followCamera;
    public LatLng cameraTarget;
    /**
     * User zoom offset added to the base zoom in buildCameraPosition; it is reset to 0 when
     * perspective or view mode changes.
     */
    public double zoomAdjustment;
    public boolean pendingCameraUpdate;
    /**
     * Icons keyed by name; entries are added by getIcon and never removed, so each key is drawn
     * only once per screen.
     */
    public final LinkedHashMap iconCache;
    public final Lazy carMarkerBitmap;
    /**
     * Whether navigationStarted has been sent without a matching navigationEnded;
     * updateNavigationState and onDestroy compare against it so each call is sent only once per
     * transition.
     */
    public boolean navigationActive;
    /**
     * When set, the "[]" branch of onGetTemplate shows the map error message with a retry action
     * instead of the map.
     */
    public boolean signInPrompt;
    public final ScreenRunnable frameCallback;
    public final ViewHolder surfaceCallback;

    static {
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        new Paint(Paint.ANTI_ALIAS_FLAG).setColor(Color.LTGRAY);
    }

    /**
     * Only builds collaborators and state here; every registration with the host and shared state
     * waits for onCreate, which the lifecycle observer added last triggers.
     */
    public NavigationMapScreen(CarContext carContext) {
        super(carContext);
        this.stateListener = new StateChangeListener(this, 4, carContext);
        this.preferences = NavigationState.prefs(carContext);
        this.backgroundExecutor = new BackgroundWorker(6);
        this.navState = NavigationState.state;
        this.densityDpi = 160;
        this.paddingRect = new Rect();
        this.overrideRect = new Rect();
        this.followCamera = true;
        this.iconCache = new LinkedHashMap();
        MapIconSupplier iconSupplier = new MapIconSupplier(4);
        this.carMarkerBitmap = LazyKt.lazy(iconSupplier);
        this.frameCallback = new ScreenRunnable(17, this);
        this.surfaceCallback = new ViewHolder(19, this);
        getLifecycle().addObserver(this);
    }

    /**
     * Posts frameCallback on the main handler. A forced request runs at once and replaces any
     * pending one; a normal request waits out the rest of the frame interval.
     */
    public final void scheduleFrame(boolean force) {
        // Without a surface, with a zero-sized view or after onDestroy, nothing is posted and
        // frameScheduled stays unchanged.
        if (this.destroyed || this.surface == null || this.viewWidth <= 0 || this.viewHeight <= 0 || this.styleLoaded) {
            return;
        }

        // A frame already pending absorbs non-forced requests, so a burst of changes produces one
        // frame.
        if (this.frameScheduled && !force) {
            return;
        }

        Handler handler = this.mainHandler;
        ScreenRunnable callback = this.frameCallback;
        // Removing the callback before posting keeps at most one frame queued on the handler.
        handler.removeCallbacks(callback);
        this.frameScheduled = true;
        long delayMs;
        if (force) {
            delayMs = 0;
        } else {
            // Frames are spaced about 33 ms apart
            long nowMs = System.currentTimeMillis();
            // For example, with the last frame at 1000 ms and now at 1010 ms the wait is 23 ms; at
            // 1050 ms it is -17, which becomes 0 and posts immediately.
            long waitMs = 33 - (nowMs - this.lastFrameTimeMillis);
            delayMs = Math.max(0, waitMs);
        }

        handler.postDelayed(callback, delayMs);
    }

    /**
     * Increments the generation counter, closes and drops the map view if there is one, and clears
     * pending tiles and the style flag. onResume and onDestroy both call it.
     */
    public final void resetSession() {
        this.sessionGeneration++;
        CarMapView mapView = this.mapSession;
        if (mapView != null) {
            mapView.close();
        }
        this.mapSession = null;
        this.pendingTiles = null;
        this.styleLoaded = false;
    }

    @Override
    public final Template onGetTemplate() {
        NavigationSnapshot state = this.navState;
        String token = state.accessBlocked;
        String tripLabel = state.totalsLabel;
        String navDescription = state.searchLabel;
        String status = state.status;
        int etaMinutes = state.trafficPromptMinutes;
        double nextStopSeconds = state.nextStopSeconds;
        Collection route = state.route;
        String remaining = state.intentSearchResults;
        int remainingStops = state.remainingStops;
        String manufacturer = state.dispatchMessage;
        boolean active = state.active;

        // Any non-blank blocked-access text replaces every other screen with a plain message.
        if (!StringsKt.isBlank(token)) {
            MessageTemplate.Builder pane = new MessageTemplate.Builder(state.accessBlocked);
            pane.setTitle("Fox Navigation");
            Action action = Action.APP_ICON;
            pane.setHeaderAction(action);
            return pane.build();
        }

        // Only the exact text "[]" leads to the map screens. Any other value, including text that
        // is not valid JSON, goes to the place list below.
        if (Intrinsics.areEqual(remaining, "[]")) {
            if (signInPrompt) {
                MessageTemplate.Builder errorMessage = new MessageTemplate.Builder(state.mapErrorLabel);
                errorMessage.setTitle("FoxNavigation");
                errorMessage.setHeaderAction(Action.APP_ICON);
                String retryText = state.retryLabel;

                Action.Builder retryBuilder = new Action.Builder();
                retryBuilder.setTitle(retryText);
                retryBuilder.setOnClickListener(new ScreenClickListener(this, 0));

                Action retryAction = retryBuilder.build();
                errorMessage.addAction(retryAction);
                return errorMessage.build();
            }

            // Coordinates that are both exactly 0.0 show the safePhone message instead of a map. A
            // real position at 0,0 would also land here.
            if (state.latitude == 0.0d && state.longitude == 0.0d) {
                MessageTemplate.Builder noFixMessage = new MessageTemplate.Builder(state.safePhone);
                noFixMessage.setTitle("FoxNavigation");
                noFixMessage.setHeaderAction(Action.APP_ICON);
                return noFixMessage.build();
            }

            CarContext carContext = getCarContext();
            // The route preview appears only before guidance starts, once the preview is ready and
            // the route has points.
            if (!active && state.previewReady && !route.isEmpty()) {
                int apiLevel = carContext.getCarAppApiLevel();
                ScreenTask navigationClickListener = new ScreenTask(this, 2);
                // The five-character string is two spaces, a middle dot and two spaces. The span
                // at index 0 becomes the duration and the span at index 4 the distance, so the
                // host renders "time · distance".
                SpannableString routeSummary = new SpannableString("  \u00b7  ");

                // The cast truncates the fraction, so 95.9 s becomes 95; a negative value such as
                // -12.7 becomes -12 and is then clamped to 0.
                long durationSeconds = (long) nextStopSeconds;

                if (durationSeconds < 0L) {
                    durationSeconds = 0L;
                }
                DurationSpan timeSpan = DurationSpan.create(durationSeconds);
                routeSummary.setSpan(timeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                double distanceMeters = state.remainingMeters;
                boolean useImperial = state.imperialUnits;
                Distance distance = DistanceFormatter.format(distanceMeters, useImperial);
                DistanceSpan distanceSpan = DistanceSpan.create(distance);
                routeSummary.setSpan(distanceSpan, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                Row.Builder nextStepRowBuilder = new Row.Builder();
                String destinationControlLabel = state.destination;
                // A blank destination falls back to the app title so the row always has a title.
                if (StringsKt.isBlank(destinationControlLabel)) {
                    destinationControlLabel = "FoxNavigation";
                }
                nextStepRowBuilder.setTitle(destinationControlLabel);

                CarText carText = CarText.create(routeSummary);
                nextStepRowBuilder.addText(carText);
                Row nextStepRow = nextStepRowBuilder.build();

                Action.Builder startActionBuilder = new Action.Builder();
                String startLabel = state.startLabel;
                startActionBuilder.setTitle(startLabel);

                TaskClickListener startClickListener = new TaskClickListener(navigationClickListener, 0);
                startActionBuilder.setOnClickListener(startClickListener);
                Action startAction = startActionBuilder.build();
                // Hosts at API level 7 or higher get a map template holding a pane with the
                // summary row and start action. Older hosts get the route preview template, which
                // lists the same row as the only route.
                if (apiLevel >= CarAppApiLevels.LEVEL_7) {
                    MapWithContentTemplate.Builder paneTemplateBuilder = new MapWithContentTemplate.Builder();
                    Pane.Builder panePlaceBuilder = new Pane.Builder();
                    panePlaceBuilder.addRow(nextStepRow);
                    panePlaceBuilder.addAction(startAction);
                    Pane pane = panePlaceBuilder.build();
                    PaneTemplate.Builder paneTemplateBuilderB = new PaneTemplate.Builder(pane);
                    Action headerAction = Action.APP_ICON;
                    paneTemplateBuilderB.setHeaderAction(headerAction);
                    paneTemplateBuilderB.setTitle("FoxNavigation");
                    PaneTemplate paneTemplate = paneTemplateBuilderB.build();
                    paneTemplateBuilder.setContentTemplate(paneTemplate);
                    return paneTemplateBuilder.build();
                }

                RoutePreviewNavigationTemplate.Builder routePreviewBuilder = new RoutePreviewNavigationTemplate.Builder();
                routePreviewBuilder.setTitle("FoxNavigation");
                Action headerAction = Action.APP_ICON;
                routePreviewBuilder.setHeaderAction(headerAction);
                ItemList.Builder routeListBuilder = new ItemList.Builder();
                routeListBuilder.addItem(nextStepRow);
                // A single route is listed, and the host requires a selection listener for it.
                ErrorReporter routeSelectionListener = new ErrorReporter(18);
                routeListBuilder.setOnSelectedListener(routeSelectionListener);
                ItemList itemList = routeListBuilder.build();
                routePreviewBuilder.setItemList(itemList);
                routePreviewBuilder.setNavigateAction(startAction);
                return routePreviewBuilder.build();
            }

            // Navigation info is chosen by priority: dispatch message first, then the traffic
            // prompt, then the current step during active guidance, then the status text. If none
            // applies, no info is set.
            NavigationTemplate.NavigationInfo navigationInfo;
            if (!StringsKt.isBlank(manufacturer)) {
                MessageInfo.Builder dispatchInfo = new MessageInfo.Builder(manufacturer);
                navigationInfo = dispatchInfo.build();
            } else if (etaMinutes > 0) {
                // The minute count replaces the "{minutes}" placeholder, matched case-sensitively;
                // for example "Save {minutes} min" with 4 becomes "Save 4 min".
                String trafficText = StringsKt.replace(state.trafficPromptLabel, "{minutes}", String.valueOf(etaMinutes), false);
                MessageInfo.Builder trafficInfo = new MessageInfo.Builder(trafficText);
                navigationInfo = trafficInfo.build();
            } else if (active && remainingStops > 0 && !route.isEmpty()) {
                RoutingInfo.Builder routingBuilder = new RoutingInfo.Builder();
                Step currentStep = StepFactory.createStep(state);
                Distance maneuverDistance = DistanceFormatter.format(state.maneuverMeters, this.navState.imperialUnits);
                routingBuilder.setCurrentStep(currentStep, maneuverDistance);
                navigationInfo = routingBuilder.build();
            } else if (!StringsKt.isBlank(status)) {
                MessageInfo.Builder statusInfo = new MessageInfo.Builder(status);
                navigationInfo = statusInfo.build();
            } else {
                navigationInfo = null;
            }

            // The action strip follows the same priority. A dispatch gets accept and reject, a
            // traffic prompt gets detour, keep route and stop, active guidance gets perspective,
            // voice and places, and the idle map gets only places.
            ActionStrip.Builder stripBuilder = new ActionStrip.Builder();
            if (!StringsKt.isBlank(manufacturer)) {
                stripBuilder.addAction(createAction(state.acceptLabel, "detour", "dispatchAccept"));
                stripBuilder.addAction(createAction(state.rejectLabel, "stop", "dispatchReject"));
            } else if (etaMinutes > 0) {
                stripBuilder.addAction(createAction(state.detourLabel, "detour", "acceptDetour"));
                stripBuilder.addAction(createAction(state.keepRouteLabel, "N", "keepRoute"));
                stripBuilder.addAction(createAction(state.stopLabel, "stop", "stop"));
            } else if (active) {
                // These buttons have empty titles. The icon keys "3D" and "2D" have no drawing of
                // their own, so getIcon renders them as text.
                stripBuilder.addAction(createAction("", state.perspective ? "3D" : "2D", "togglePerspective"));
                stripBuilder.addAction(createAction("", state.voiceEnabled ? "sound" : "mute", "toggleVoice"));
                Action.Builder placesBuilder = new Action.Builder();
                placesBuilder.setTitle(navDescription);
                CarIcon placesIcon = getIcon("places");
                placesBuilder.setIcon(placesIcon);
                placesBuilder.setOnClickListener(new ScreenClickListener(this, 1));
                stripBuilder.addAction(placesBuilder.build());
                // The stop button is added only while guidance is active with no stops left.
                if (remainingStops == 0) {
                    stripBuilder.addAction(createAction("", "stop", "stop"));
                }
            } else {
                Action.Builder placesBuilder = new Action.Builder();
                placesBuilder.setTitle(navDescription);
                CarIcon placesIcon = getIcon("places");
                placesBuilder.setIcon(placesIcon);
                placesBuilder.setOnClickListener(new ScreenClickListener(this, 2));
                stripBuilder.addAction(placesBuilder.build());
            }

            NavigationTemplate.Builder templateBuilder = new NavigationTemplate.Builder();
            // The same colour is passed for the day and night variants, so the background does not
            // change with the host theme.
            CarColor backgroundColor = CarColor.createCustom(Color.rgb(16, 36, 57), Color.rgb(16, 36, 57));
            templateBuilder.setBackgroundColor(backgroundColor);
            // The host rejects an empty action strip, which build() reports.
            ActionStrip actionStrip = stripBuilder.build();
            templateBuilder.setActionStrip(actionStrip);
            if (navigationInfo != null) {
                templateBuilder.setNavigationInfo(navigationInfo);
            }

            // The map action strip and the pan listener are set only for hosts at API level 2 or
            // higher.
            if (carContext.getCarAppApiLevel() >= CarAppApiLevels.LEVEL_2) {
                ActionStrip.Builder mapStripBuilder = new ActionStrip.Builder();
                mapStripBuilder.addAction(Action.PAN);
                mapStripBuilder.addAction(createActionWithIcon("plus", new ScreenTask(this, 3)));
                mapStripBuilder.addAction(createActionWithIcon("minus", new ScreenTask(this, 0)));
                mapStripBuilder.addAction(createActionWithIcon("center", new ScreenTask(this, 1)));
                ActionStrip mapActionStrip = mapStripBuilder.build();
                templateBuilder.setMapActionStrip(mapActionStrip);
                DelegatingCallback panListener = new DelegatingCallback(9, this);
                templateBuilder.setPanModeListener(panListener);
            }

            // A destination estimate is attached only during guidance with stops left and a
            // positive distance to the next stop.
            if (active && remainingStops > 0) {
                double nextStopMeters = state.nextStopMeters;
                if (nextStopMeters > 0.0) {
                    if (nextStopSeconds < 0.0) {
                        nextStopSeconds = 0.0;
                    }
                    Distance remainingDistance = DistanceFormatter.format(nextStopMeters, this.navState.imperialUnits);
                    // Arrival is now plus the remaining seconds in milliseconds; for example 125.4
                    // s adds 125400 ms, while the remaining time passed below truncates to 125 s.
                    DateTimeWithZone arrivalTime = DateTimeWithZone.create(System.currentTimeMillis() + (long) (1000.0 * nextStopSeconds),
                            TimeZone.getDefault());
                    TravelEstimate.Builder estimateBuilder = new TravelEstimate.Builder(remainingDistance, arrivalTime);
                    long remainingTimeSeconds = (long) nextStopSeconds;
                    estimateBuilder.setRemainingTimeSeconds(remainingTimeSeconds);
                    // Trip text is set only for hosts at API level 5 or higher, and only when the
                    // totals label is not blank.
                    if (carContext.getCarAppApiLevel() >= CarAppApiLevels.LEVEL_5 && !StringsKt.isBlank(tripLabel)) {
                        CarText tripText = CarText.create(tripLabel);
                        estimateBuilder.setTripText(tripText);
                    }
                    TravelEstimate destinationEstimate = estimateBuilder.build();
                    templateBuilder.setDestinationTravelEstimate(destinationEstimate);
                }
            }

            return templateBuilder.build();
        }

        // The results string is parsed as a JSON array. A parse failure is caught as a
        // ResultFailure and swapped for an empty array, so the list shows noResultsLabel.
        Object placesResult;
        try {
            placesResult = new JSONArray(remaining);
        } catch (Throwable navThrowable) {
            placesResult = new ResultFailure(navThrowable);
        }

        JSONArray searchResults = placesResult instanceof ResultFailure ? new JSONArray() : (JSONArray) placesResult;

        ItemList.Builder placeListBuilder = new ItemList.Builder();
        String searchTitle = state.noResultsLabel;
        placeListBuilder.setNoItemsMessage(searchTitle);

        int resultCount = searchResults.length();

        // The cap applies to the entries examined, not to the rows added. An invalid entry among
        // the first six is skipped and is not replaced by a later one.
        int limit = 6;
        if (resultCount > limit) {
            resultCount = limit;
        }

        PlaceClickHandler placeClickListener = new PlaceClickHandler(3, this);

        for (int index = 0; index < resultCount; index++) {
            // Entries that are not JSON objects are skipped.
            JSONObject place = searchResults.optJSONObject(index);
            if (place == null) {
                continue;
            }

            // Missing or non-numeric coordinates default to NaN, which the finiteness check then
            // rejects.
            double placeLatitude = place.optDouble("latitude", Double.NaN);
            double placeLongitude = place.optDouble("longitude", Double.NaN);
            double absLatitude = Math.abs(placeLatitude);
            double absLongitude = Math.abs(placeLongitude);
            // Skips NaN and infinite coordinates
            if (!(absLatitude <= Double.MAX_VALUE && absLongitude <= Double.MAX_VALUE)) {
                continue;
            }

            // Latitude is limited to ±85 and longitude to ±180, bounds included; for example a
            // latitude of 86.0 drops the entry.
            if (!(-85.0 <= placeLatitude && placeLatitude <= 85.0 && -180.0 <= placeLongitude && placeLongitude <= 180.0)) {
                continue;
            }

            String placeRawName = place.optString("name");
            // The name is cut to 200 characters before it is URI-encoded. The same truncated name
            // is used as the row title, so the title and the URI agree.
            String placeName = StringsKt.take(placeRawName, 200);
            String encodedPlaceName = Uri.encode(placeName);
            String encodedAction = Uri.encode(state.intentSearchAction);

            // The URI is built from the "geo:" scheme, the coordinates, a query holding the
            // coordinates and the encoded name in parentheses, and then the encoded search action
            // as the intent parameter.
            StringBuilder placeUri = new StringBuilder("geo:");
            placeUri.append(placeLatitude);
            placeUri.append(",");
            placeUri.append(placeLongitude);
            HashFormat.appendValue(placeUri, "?q=", placeLatitude, ",");
            placeUri.append(placeLongitude);
            placeUri.append("(");
            placeUri.append(encodedPlaceName);
            String intentUri = ConcatAndFieldProperties.concatToString(placeUri, ")&intent=", encodedAction);

            Row.Builder rowBuilder = new Row.Builder();
            rowBuilder.setTitle(placeName);

            // Each row's listener captures its own URI, so a tap reports the place that was
            // tapped.
            CarActionClickListener actionListener = new CarActionClickListener(placeClickListener, 0, intentUri);
            rowBuilder.setOnClickListener(actionListener);
            Row placeRow = rowBuilder.build();

            placeListBuilder.addItem(placeRow);
        }

        ListTemplate.Builder listPlaceBuilder = new ListTemplate.Builder();

        String rawIntentQuery = state.intentSearchQuery;
        // The list title is the search query cut to 100 characters.
        String shortQuery = StringsKt.take(rawIntentQuery, 100);

        listPlaceBuilder.setTitle(shortQuery);

        Action headerAction = Action.APP_ICON;
        listPlaceBuilder.setHeaderAction(headerAction);

        ItemList finalPlaceList = placeListBuilder.build();
        listPlaceBuilder.setSingleList(finalPlaceList);

        return listPlaceBuilder.build();
    }

    /**
     * Guidance counts as active only when the snapshot is active and has stops left. Started or
     * ended is sent only on a change of that value, and the trip is pushed on every call while it
     * holds.
     */
    public final void updateNavigationState() {
        NavigationSnapshot state = this.navState;
        boolean shouldNavigate = state.active && state.remainingStops > 0;

        NavigationManager navigationManager = getCarContext().getCarService(NavigationManager.class);

        if (shouldNavigate != this.navigationActive) {
            if (shouldNavigate) {
                // Starting requires the callback registered in onCreate; without it the manager
                // throws and nothing is sent to the host.
                navigationManager.navigationStarted();
            } else {
                navigationManager.navigationEnded();
            }
            this.navigationActive = shouldNavigate;
        }

        if (shouldNavigate) {
            NavigationSnapshot tripState = this.navState;
            boolean navIsImperial = tripState.imperialUnits;

            Trip navTrip;
            // A non-blank status sends a loading trip with no steps or destinations in place of
            // stale guidance.
            if (!StringsKt.isBlank(tripState.status)) {
                Trip.Builder emptyTripBuilder = new Trip.Builder();
                emptyTripBuilder.setLoading(true);
                navTrip = emptyTripBuilder.build();
            } else {
                Trip.Builder initializedBuilder = new Trip.Builder();

                // The step estimate uses the distance and time to the next maneuver, while each
                // destination uses its own distance and time totals.
                Step currentStep = StepFactory.createStep(tripState);
                TravelEstimate currentEstimate = StepFactory.createTravelEstimate(tripState.maneuverMeters, tripState.maneuverSeconds, navIsImperial);
                initializedBuilder.addStep(currentStep, currentEstimate);

                String currentIntro = tripState.nextDestination;
                if (StringsKt.isBlank(currentIntro)) {
                    currentIntro = "FoxNavigation";
                }

                Destination.Builder currentDestinationBuilder = new Destination.Builder();
                currentDestinationBuilder.setName(currentIntro);
                Destination currentStop = currentDestinationBuilder.build();
                double nextStopMetersValue = tripState.nextStopMeters;
                double nextStopSecondsValue = tripState.nextStopSeconds;
                TravelEstimate nextStopEstimate = StepFactory.createTravelEstimate(nextStopMetersValue, nextStopSecondsValue, navIsImperial);
                initializedBuilder.addDestination(currentStop, nextStopEstimate);

                int remainingStops = tripState.remainingStops;
                // With more than one stop left, a final destination is added using the remaining
                // totals. Its name falls back to the next stop's name when the destination is
                // blank.
                if (remainingStops > 1) {
                    Destination.Builder finalDestinationBuilder = new Destination.Builder();

                    String navDestination = tripState.destination;
                    String finalDestName;
                    if (StringsKt.isBlank(navDestination)) {
                        finalDestName = currentIntro;
                    } else {
                        finalDestName = navDestination;
                    }

                    finalDestinationBuilder.setName(finalDestName);
                    Destination finalStop = finalDestinationBuilder.build();
                    double finalStopMetersValue = tripState.remainingMeters;
                    double finalStopSecondsValue = tripState.remainingSeconds;
                    TravelEstimate finalStopEstimate = StepFactory.createTravelEstimate(finalStopMetersValue, finalStopSecondsValue, navIsImperial);
                    initializedBuilder.addDestination(finalStop, finalStopEstimate);
                }

                navTrip = initializedBuilder.build();
            }

            navigationManager.updateTrip(navTrip);
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        CarContext carContext = getCarContext();
        Context applicationContext = carContext.getApplicationContext();
        MapLibre.getInstance(applicationContext);

        this.preferences.registerOnSharedPreferenceChangeListener(this);
        StateChangeListener stateCallback = this.stateListener;
        NavigationState.listeners.add(stateCallback);
        AppManager appService = carContext.getCarService(AppManager.class);
        appService.setSurfaceCallback(this.surfaceCallback);
        NavigationManager navService = carContext.getCarService(NavigationManager.class);
        TypedHolder navCallback = new TypedHolder(26, this);
        // Host callbacks run on the main executor; if the host already asked for auto drive, the
        // manager replays that request now that a callback exists.
        navService.setNavigationManagerCallback(navCallback);
        updateNavigationState();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.destroyed = true;
        Handler handler = this.mainHandler;
        ScreenRunnable frameCallback = this.frameCallback;
        handler.removeCallbacks(frameCallback);
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);
        StateChangeListener stateCallback = this.stateListener;
        NavigationState.listeners.remove(stateCallback);
        resetSession();
        BackgroundWorker backgroundExecutor = this.backgroundExecutor;
        ExecutorService navExecutorService = (ExecutorService) backgroundExecutor.executor;
        navExecutorService.shutdownNow();

        CarContext carContext = getCarContext();
        AppManager appService = carContext.getCarService(AppManager.class);
        appService.setSurfaceCallback(null);
        NavigationManager navService = carContext.getCarService(NavigationManager.class);

        // Guidance must be ended before the callback is cleared, because the car app library
        // throws when the navigation callback is cleared while navigation is still started.
        boolean navActive = this.navigationActive;
        if (navActive) {
            navService.navigationEnded();
        }

        navService.clearNavigationManagerCallback();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        NavigationState.recordEvent("screen_resumed");
        resetSession();

        NavigationSnapshot sharedState = NavigationState.state;
        navState = sharedState;
        boolean force = true;
        scheduleFrame(force);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A "friend_images" change forces a redraw without reloading the snapshot.
        if (Intrinsics.areEqual(key, "friend_images")) {
            boolean force = true;
            scheduleFrame(force);
            return;
        }

        // A "visual_frame" change reloads the snapshot and asks for a throttled frame, without
        // rebuilding the template.
        if (Intrinsics.areEqual(key, "visual_frame")) {
            NavigationSnapshot frameState = NavigationState.state;
            navState = frameState;

            boolean force = false;
            scheduleFrame(force);
            return;
        }

        if (Intrinsics.areEqual(key, "state")) {
            // The old snapshot is kept so a perspective or view-mode change can be detected after
            // the swap.
            NavigationSnapshot state = navState;

            NavigationSnapshot newState = NavigationState.state;
            navState = newState;

            // Such a change returns the camera to follow mode with zero zoom offset and forces a
            // frame. The throttled request below then merges into it.
            if (newState.perspective != state.perspective || !Intrinsics.areEqual(newState.viewMode, state.viewMode)) {
                followCamera = true;
                cameraTarget = null;
                zoomAdjustment = 0.0d;
                scheduleFrame(true);
            }

            // invalidate makes the host call onGetTemplate again, so the template reflects the new
            // snapshot and navigation state.
            updateNavigationState();
            invalidate();
            scheduleFrame(false);
        }
    }

    /**
     * An explicit "dark" or "light" theme wins. Otherwise the result follows the system night
     * mode: masking uiMode with 48 (UI_MODE_NIGHT_MASK) and comparing to 32 (UI_MODE_NIGHT_YES).
     */
    public final boolean isDarkMode() {
        String theme = navState.themeMode;
        if (Intrinsics.areEqual(theme, "dark")) {
            return true;
        }

        if (Intrinsics.areEqual(theme, "light")) {
            return false;
        }

        return (getCarContext().getResources().getConfiguration().uiMode & 48) == 32;
    }

    /**
     * Rewrites the configured style string to match the theme by replacing one file name with its
     * counterpart. In dark mode "fox-day.json" becomes "fox-night.json" and "/styles/light.json"
     * becomes "/styles/dark.json"; light mode does the reverse, and strings with neither name come
     * back unchanged.
     */
    public final String getMapStyleUrl() {
        boolean isDark = isDarkMode();

        String navStyle = navState.mapStyle;

        String defaultStyleUrl;
        if (isDark) {
            defaultStyleUrl = "fox-day.json";
        } else {
            defaultStyleUrl = "fox-night.json";
        }

        String afterDefault = StringsKt.replace(navStyle, defaultStyleUrl, !isDark ? "fox-day.json" : "fox-night.json", false);

        String styleAsset;
        if (isDark) {
            styleAsset = "/styles/light.json";
        } else {
            styleAsset = "/styles/dark.json";
        }

        return StringsKt.replace(afterDefault, styleAsset, !isDark ? "/styles/light.json" : "/styles/dark.json", false);
    }

    /**
     * Builds each icon once as a 48×48 bitmap in white round-capped strokes 3 px wide, then caches
     * it under its key.
     */
    public final CarIcon getIcon(String iconKey) {
        LinkedHashMap iconCache = this.iconCache;
        CarIcon cachedIcon = (CarIcon) iconCache.get(iconKey);
        if (cachedIcon == null) {
            Bitmap iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            Canvas iconCanvas = new Canvas(iconBitmap);
            Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            iconPaint.setColor(Color.WHITE);
            iconPaint.setStrokeWidth(3.0f);
            iconPaint.setStyle(Paint.Style.STROKE);
            iconPaint.setStrokeCap(Paint.Cap.ROUND);
            iconPaint.setStrokeJoin(Paint.Join.ROUND);

            switch (iconKey) {
                // Both keys draw the horizontal bar at y=24, and only "plus" adds the vertical bar
                // at x=24.
                case "plus":
                case "minus":
                    float plusHorizontalStart = 10.0f;
                    float plusHorizontalEnd = 38.0f;
                    iconCanvas.drawLine(plusHorizontalStart, 24.0f, plusHorizontalEnd, 24.0f, iconPaint);

                    boolean plusVertical = iconKey.equals("plus");
                    if (plusVertical) {
                        float plusVerticalStart = 10.0f;
                        float plusVerticalEnd = 38.0f;
                        iconCanvas.drawLine(24.0f, plusVerticalStart, 24.0f, plusVerticalEnd, iconPaint);
                    }
                    break;

                case "stop":
                    float stopSlashStart = 12.0f;
                    float stopSlashEnd = 36.0f;
                    iconCanvas.drawLine(stopSlashStart, 12.0f, stopSlashEnd, 36.0f, iconPaint);
                    iconCanvas.drawLine(36.0f, 12.0f, stopSlashStart, 36.0f, iconPaint);
                    break;

                // A crosshair: a circle of radius 13 centred at 24,24, plus four ticks running
                // from the circle toward the edges at 5 and 43.
                case "center":
                    float centerLeft = 24.0f;
                    float centerTop = 24.0f;
                    float centerRadius = 13.0f;
                    iconCanvas.drawCircle(centerLeft, centerTop, centerRadius, iconPaint);

                    float centerShortStart = 24.0f;
                    float centerShortEnd = 14.0f;
                    iconCanvas.drawLine(centerLeft, 5.0f, centerShortStart, centerShortEnd, iconPaint);

                    float centerShortEndVertical = 43.0f;
                    iconCanvas.drawLine(centerLeft, 34.0f, centerLeft, centerShortEndVertical, iconPaint);

                    float centerShortEndHorizontal = 43.0f;
                    iconCanvas.drawLine(5.0f, centerLeft, 14.0f, 24.0f, iconPaint);
                    iconCanvas.drawLine(34.0f, centerTop, centerShortEndHorizontal, 24.0f, iconPaint);
                    break;

                case "sound":
                case "mute":
                    Path speakerPath = new Path();
                    float speakerLeft = 8.0f;
                    float speakerTop = 18.0f;
                    float speakerRightMiddle = 17.0f;
                    float speakerRight = 26.0f;
                    float speakerBottom = 9.0f;
                    float speakerBottomEnd = 39.0f;
                    float speakerBottomStart = 30.0f;
                    speakerPath.moveTo(speakerLeft, speakerTop);
                    speakerPath.lineTo(speakerRightMiddle, speakerTop);
                    speakerPath.lineTo(speakerRight, speakerBottom);
                    speakerPath.lineTo(speakerRight, speakerBottomEnd);
                    speakerPath.lineTo(speakerRightMiddle, speakerBottomStart);
                    speakerPath.lineTo(speakerLeft, speakerBottomStart);
                    speakerPath.close();
                    iconCanvas.drawPath(speakerPath, iconPaint);

                    // "mute" adds a cross to the right of the speaker, while "sound" draws a 120°
                    // arc centred on the right-hand side.
                    boolean missingSpeaker = iconKey.equals("mute");
                    if (missingSpeaker) {
                        float crossStart = 32.0f;
                        float crossEnd = 18.0f;
                        float crossTopX = 42.0f;
                        float crossBottomY = 30.0f;
                        iconCanvas.drawLine(crossStart, crossEnd, crossTopX, crossBottomY, iconPaint);
                        iconCanvas.drawLine(crossTopX, crossEnd, crossStart, crossBottomY, iconPaint);
                    } else {
                        float waveLeft = 20.0f;
                        float waveTop = 8.0f;
                        float waveRight = 42.0f;
                        float waveBottom = 40.0f;
                        float waveStartAngle = -60.0f;
                        float waveSweepAngle = 120.0f;
                        boolean waveUseCenter = false;
                        iconCanvas.drawArc(waveLeft, waveTop, waveRight, waveBottom, waveStartAngle, waveSweepAngle, waveUseCenter, iconPaint);
                    }
                    break;

                // A magnifier: a circle of radius 12 at 20,20 with a handle running diagonally
                // from 29,29 to 41,41.
                case "places":
                    iconCanvas.drawCircle(20.0f, 20.0f, 12.0f, iconPaint);
                    float searchStart = 29.0f;
                    float searchEnd = 41.0f;
                    iconCanvas.drawLine(searchStart, searchStart, searchEnd, searchEnd, iconPaint);
                    break;

                // An L-shaped path ending in an arrowhead that points right, drawn as two separate
                // subpaths.
                case "detour":
                    Path detourPath = new Path();
                    detourPath.moveTo(10.0f, 39.0f);
                    detourPath.lineTo(10.0f, 15.0f);
                    detourPath.lineTo(37.0f, 15.0f);
                    detourPath.moveTo(28.0f, 6.0f);
                    detourPath.lineTo(37.0f, 15.0f);
                    detourPath.lineTo(28.0f, 24.0f);
                    iconCanvas.drawPath(detourPath, iconPaint);
                    break;

                default:
                    // Any other key is drawn as its own text
                    iconPaint.setStyle(Paint.Style.FILL);
                    iconPaint.setTextSize(27.0f);
                    iconPaint.setTextAlign(Paint.Align.CENTER);
                    iconPaint.setTypeface(Typeface.DEFAULT_BOLD);
                    iconCanvas.drawText(iconKey, 24.0f, 34.0f, iconPaint);
                    break;
            }

            IconCompat iconCompat = IconCompat.createWithBitmap(iconBitmap);

            CarIcon carIcon = new CarIcon.Builder(iconCompat).build();

            iconCache.put(iconKey, carIcon);
            cachedIcon = carIcon;
        }
        return cachedIcon;
    }

    /**
     * An icon-only action whose click runs the given function through TaskClickListener mode 1;
     * the map zoom and centre buttons use it.
     */
    public final Action createActionWithIcon(String iconKey, Function0 callback) {
        Action.Builder actionBuilder = new Action.Builder();
        CarIcon actionIcon = getIcon(iconKey);


        actionBuilder.setIcon(actionIcon);
        TaskClickListener clickListener = new TaskClickListener(callback, 1);
        actionBuilder.setOnClickListener(clickListener);

        Action action = actionBuilder.build();
        return action;
    }

    /**
     * A titled action with a cached icon; its click passes actionId to CarActionClickListener mode
     * 2 on this screen.
     */
    public final Action createAction(String actionTitle, String iconKey, String actionId) {
        Action.Builder actionBuilder = new Action.Builder();
        actionBuilder.setTitle(actionTitle);

        CarIcon actionIcon = getIcon(iconKey);
        actionBuilder.setIcon(actionIcon);

        CarActionClickListener actionClickListener = new CarActionClickListener(this, 2, actionId);
        actionBuilder.setOnClickListener(actionClickListener);

        Action action = actionBuilder.build();
        return action;
    }

    /**
     * Starts from the override rect when it is non-empty, else the full view, intersects it with
     * the padding rect when that is non-empty, and clamps the result to the view. Rect.intersect
     * leaves a rect unchanged when there is no overlap, and a disjoint result falls back to the
     * full view. For example, an 800×480 view with override 0,0,500,480 and padding 100,0,800,480
     * gives 100,0,500,480.
     */
    public final Rect computeVisibleRect() {
        Rect fullBounds = new Rect(0, 0, this.viewWidth, this.viewHeight);
        Rect visibleBounds;

        boolean overrideEmpty = this.overrideRect.isEmpty();
        if (!overrideEmpty) {
            visibleBounds = new Rect(this.overrideRect);
        } else {
            visibleBounds = new Rect(fullBounds);
        }

        Rect paddingBounds = this.paddingRect;
        boolean paddingEmpty = paddingBounds.isEmpty();

        if (!paddingEmpty) {
            visibleBounds.intersect(paddingBounds);
        }

        boolean fullIntersection = visibleBounds.intersect(fullBounds);
        if (!fullIntersection) {
            visibleBounds = fullBounds;
        }
        return visibleBounds;
    }

    // Padding that places the camera focus inside the visible area, lower when driving heading-up in 3D
    public final double[] computeCameraPadding() {
        Rect visibleBounds = computeVisibleRect();

        // The density ratio has a floor of 1, so 120 dpi still reserves 96 px at the bottom, and
        // 320 dpi reserves 192 px.
        float minDensity = 1.0f;
        float denominator = 160.0f;
        float densityRatio = this.densityDpi / denominator;
        float safeDensityRatio = Math.max(minDensity, densityRatio);

        double baseBottomPadding = safeDensityRatio * 96.0d;
        // The bottom reserve is capped at 22% of the visible height; at 480 px that is 105.6, so
        // it wins over 192.
        double maxBottomPadding = visibleBounds.height() * 0.22d;
        double bottomPadding = Math.min(baseBottomPadding, maxBottomPadding);

        double visibleLeft = visibleBounds.left;
        double visibleTop = visibleBounds.top;
        double visibleRight = visibleBounds.right;
        double visibleBottom = visibleBounds.bottom;
        double adjustedBottom = visibleBottom - bottomPadding;

        int viewWidth = this.viewWidth;
        int viewHeight = this.viewHeight;

        boolean realGuidance = false;
        if (this.followCamera) {
            NavigationSnapshot guidanceState = this.navState;
            if (guidanceState.perspective) {
                String guidanceMode = guidanceState.viewMode;
                boolean isNorthUp = Intrinsics.areEqual(guidanceMode, "north");
                if (!isNorthUp) {
                    realGuidance = true;
                }
            }
        }

        // During heading-up guidance in 3D, with follow on, the focus point sits 64% of the way
        // down instead of halfway.
        double guidanceRatio = realGuidance ? 0.64d : 0.5d;
        double visibleHeight = adjustedBottom - visibleTop;
        double cameraYOffset = visibleHeight * guidanceRatio + visibleTop;
        // Padding on one side equals twice the focus offset from the view centre, and the opposite
        // side gets the negated value. Whichever is negative is clamped to 0, so the padded area's
        // centre lands on the focus point.
        double rawPadLeft = (visibleLeft + visibleRight) / 2.0d * 2.0d - viewWidth;
        double rawPadTop = 2.0d * cameraYOffset - viewHeight;
        double rawPadRight = -rawPadLeft;
        double rawPadBottom = -rawPadTop;

        double padLeft = rawPadLeft;
        if (rawPadLeft < 0.0d) {
            padLeft = 0.0d;
        }

        double padTop = rawPadTop;
        if (rawPadTop < 0.0d) {
            padTop = 0.0d;
        }

        double padRight = rawPadRight;
        if (rawPadRight < 0.0d) {
            padRight = 0.0d;
        }

        double padBottom = rawPadBottom;
        if (rawPadBottom < 0.0d) {
            padBottom = 0.0d;
        }

        // For example, with view 800×480, visible 100,0,500,480 and bottom reserve 105.6, the
        // focus is at 300,187.2 and the padding is 0,0,200,105.6.
        double[] cameraPadding = {padLeft, padTop, padRight, padBottom};
        return cameraPadding;
    }

    /**
     * The camera target is the snapshot position while following, and otherwise the manual target.
     * A null manual target falls back to the position, so the target is never null.
     */
    public final CameraPosition buildCameraPosition() {
        LatLng cameraTargetPosition;

        boolean followCurrentPosition = this.followCamera;
        if (!followCurrentPosition) {
            LatLng manualTarget = this.cameraTarget;
            cameraTargetPosition = manualTarget;
        } else {
            NavigationSnapshot positionState = this.navState;
            cameraTargetPosition = new LatLng(positionState.latitude, positionState.longitude);
        }

        LatLng safeCameraTarget = cameraTargetPosition;
        boolean targetIsNull = cameraTargetPosition == null;
        if (targetIsNull) {
            NavigationSnapshot targetState = this.navState;
            safeCameraTarget = new LatLng(targetState.latitude, targetState.longitude);
        }

        boolean guidancePerspective = this.navState.perspective;

        double baseZoom;
        if (guidancePerspective) {
            baseZoom = 17.3d;
        } else {
            baseZoom = 16.4d;
        }

        // The base zoom is 17.3 in perspective and 16.4 flat, plus the user offset, clamped to
        // 3..20. An offset of -15 gives 2.3, which becomes 3.
        double perspectiveZoom = baseZoom + this.zoomAdjustment;
        double cameraZoom = RangesKt.coerceIn(perspectiveZoom, 3.0d, 20.0d);

        boolean guidancePerspectiveTilt = this.navState.perspective;

        // Tilt comes from the snapshot only in perspective and is clamped to 0..90. Bearing is 0
        // in "north" mode and the heading otherwise.
        double cameraTilt;
        if (guidancePerspectiveTilt) {
            cameraTilt = this.navState.tilt;
        } else {
            cameraTilt = 0.0d;
        }

        String viewMode = this.navState.viewMode;
        boolean northMode = Intrinsics.areEqual(viewMode, "north");

        double cameraBearing;
        if (northMode) {
            cameraBearing = 0.0d;
        } else {
            cameraBearing = this.navState.heading;
        }

        double[] cameraPadding = computeCameraPadding();

        double safeTilt = RangesKt.coerceIn(cameraTilt, 0.0d, 90.0d);

        CameraPosition cameraPosition = new CameraPosition(safeCameraTarget, cameraZoom, safeTilt, cameraBearing, cameraPadding);
        return cameraPosition;
    }

    /**
     * Fills the whole surface with one dark colour and posts it. Nothing is drawn without a valid
     * surface.
     */
    public final void drawBlankFrame() {
        Surface localSurface = this.surface;

        if (localSurface == null) {
            return;
        }

        boolean localSurfaceValid = localSurface.isValid();
        if (!localSurfaceValid) {
            return;
        }

        Canvas canvas = null;

        try {
            Rect dirtyRect = null;
            canvas = localSurface.lockCanvas(dirtyRect);

            int midnight = Color.rgb(7, 20, 38);
            canvas.drawColor(midnight);
        } catch (RuntimeException surfaceException) {
            if (canvas == null || !localSurface.isValid()) {
                return;
            }
            try {
                localSurface.unlockCanvasAndPost(canvas);
            } catch (Throwable ignored) {
            }
            return;
        } catch (Throwable canvasThrowable) {
            if (canvas != null) {
                boolean surfaceStillValid = localSurface.isValid();
                if (surfaceStillValid) {
                    try {
                        localSurface.unlockCanvasAndPost(canvas);
                    } catch (Throwable ignored) {
                    }
                }
            }
            throw canvasThrowable;
        }

        // The surface can become invalid between locking and posting, so validity is checked
        // again, and a post that fails anyway is ignored.
        boolean surfaceStillValid = localSurface.isValid();
        if (!surfaceStillValid) {
            return;
        }

        try {
            localSurface.unlockCanvasAndPost(canvas);
        } catch (Throwable ignored) {
        }
    }
}
