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
import androidx.car.app.HostDispatcher;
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
import androidx.car.app.model.OnCheckedChangeDelegateImpl;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.OnSelectedDelegateImpl;
import androidx.car.app.model.Pane;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Toggle;
import androidx.car.app.navigation.NavigationManager;
import androidx.car.app.navigation.model.Destination;
import androidx.car.app.navigation.model.MapWithContentTemplate;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.PanModeDelegateImpl;
import androidx.car.app.navigation.model.RoutePreviewNavigationTemplate;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.car.app.navigation.model.Trip;
import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.maplibre.android.MapLibre;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public final class NavigationMapScreen extends CarScreen implements ScreenLifecycleObserver, SharedPreferences.OnSharedPreferenceChangeListener {
    public final Handler mainHandler = new Handler(android.os.Looper.getMainLooper());
    public final StateChangeListener stateListener;
    public final SharedPreferences preferences;
    public final BackgroundWorker backgroundExecutor;
    public NavigationSnapshot navState;
    public Surface surface;
    public int viewWidth;
    public int viewHeight;
    public int densityDpi;
    public Rect paddingRect;
    public Rect overrideRect;
    public boolean frameScheduled;
    public long lastFrameTimeMillis;
    public CarMapView mapSession;
    public List pendingTiles;
    public boolean styleLoaded;
    public boolean destroyed;
    public int sessionGeneration;
    public boolean followCamera;
    public LatLng cameraTarget;
    public double zoomAdjustment;
    public boolean pendingCameraUpdate;
    public final LinkedHashMap iconCache;
    public final IconCache renderQueue;
    public boolean navigationActive;
    public boolean signInPrompt;
    public final ScreenRunnable frameCallback;
    public final ViewHolder surfaceCallback;

    static {
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(-1);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        new Paint(1).setColor(-3355444);
    }

    public NavigationMapScreen(CarContext carContext) {
        super(carContext);
        this.stateListener = new StateChangeListener(this, 4, carContext);
        ArrayDeque arrayDeque = NavigationState.recentEvents;
        this.preferences = NavigationState.prefs(carContext);
        this.backgroundExecutor = new BackgroundWorker(6);
        this.navState = NavigationState.state;
        this.densityDpi = 160;
        this.paddingRect = new Rect();
        this.overrideRect = new Rect();
        this.followCamera = true;
        this.iconCache = new LinkedHashMap();
        MapIconSupplier iconSupplier = new MapIconSupplier(4);
        this.renderQueue = new IconCache(iconSupplier);
        this.frameCallback = new ScreenRunnable(17, this);
        this.surfaceCallback = new ViewHolder(19, this);
        lifecycle.addObserver(this);
    }

    public final void scheduleFrame(boolean force) {
        // No frame is queued without a live, sized surface or after destroy; it is also skipped
        // while styleLoaded is set.
        if (this.destroyed || this.surface == null || this.viewWidth <= 0 || this.viewHeight <= 0 || this.styleLoaded) {
            return;
        }

        // A non-forced request coalesces with one already pending; a forced request replaces it.
        if (this.frameScheduled && !force) {
            return;
        }

        Handler handler = this.mainHandler;
        ScreenRunnable callback = this.frameCallback;
        // The pending callback is removed first so a forced request cannot leave two frames
        // queued.
        handler.removeCallbacks(callback);
        this.frameScheduled = true;
        long delayMs;
        if (force) {
            delayMs = 0;
        } else {
            // Frames are spaced about 33 ms apart
            long nowMs = System.currentTimeMillis();
            // With the last frame 10 ms ago the wait is 23 ms; if more than 33 ms have passed the
            // negative result is clamped to 0 and the frame runs at once.
            long waitMs = 33 - (nowMs - this.lastFrameTimeMillis);
            delayMs = Math.max(0, waitMs);
        }

        handler.postDelayed(callback, delayMs);
    }

    public final void resetSession() {
        // Incrementing the generation lets work started for the old session recognise that it is
        // stale once it completes.
        this.sessionGeneration++;
        CarMapView mapView = this.mapSession;
        if (mapView != null) {
            mapView.close();
        }
        // The session and its pending tiles are dropped together so no tile is applied to a newly
        // created map.
        this.mapSession = null;
        this.pendingTiles = null;
        this.styleLoaded = false;
    }

    @Override
    public final CarTemplate onGetTemplate() {
        TypedHolder previewFeatures = TypedHolder.FEATURES_PREVIEW;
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

        // A non-blank access-blocked message takes priority over every other template.
        if (!StringSplitter.isBlank(token)) {
            MessageTemplateBuilder pane = new MessageTemplateBuilder(state.accessBlocked);
            CarText headerTitleText = CarText.create("Fox Navigation");

            pane.title = headerTitleText;
            CarTextRules.TITLE.validate(headerTitleText);
            Action action = Action.APP_ICON;
            ActionRules headerRules = ActionRules.HEADER;
            Objects.requireNonNull(action);
            headerRules.validate(Collections.singletonList(action));
            pane.headerAction = action;
            return pane.build();
        }

        // The literal "[]" is treated as "no search results", so the map or route flow is shown
        // instead of the place list.
        if (NullSafeEquals.areEqual(remaining, "[]")) {
            if (signInPrompt) {
                ym1Title:
                {
                }
                MessageTemplateBuilder pane2 = new MessageTemplateBuilder(state.mapErrorLabel);
                CarText headerTitle = CarText.create("FoxNavigation");

                pane2.title = headerTitle;
                CarTextRules.TITLE.validate(headerTitle);
                Action sosAction = Action.APP_ICON;
                ActionRules sosRegistry = ActionRules.HEADER;
                Objects.requireNonNull(sosAction);
                sosRegistry.validate(Collections.singletonList(sosAction));
                pane2.headerAction = sosAction;
                String retryText = state.retryLabel;

                ActionBuilder retryBuilder = new ActionBuilder();
                retryBuilder.setTitle(retryText);
                retryBuilder.onClickDelegate = OnClickDelegateImpl.create(new ScreenClickListener(this, 0));

                Action retryAction = retryBuilder.build();
                ArrayList retryActions = pane2.actions;
                retryActions.add(retryAction);
                ActionRules.TEMPLATE_ACTIONS.validate(retryActions);
                return pane2.build();
            }

            // A position of exactly 0,0 is taken to mean no location fix yet.
            if (state.latitude == 0.0d && state.longitude == 0.0d) {
                MessageTemplateBuilder pane3 = new MessageTemplateBuilder(state.safePhone);
                CarText headerTitle2 = CarText.create("FoxNavigation");

                pane3.title = headerTitle2;
                CarTextRules.TITLE.validate(headerTitle2);
                Action disableAction = Action.APP_ICON;
                ActionRules disableRegistry = ActionRules.HEADER;
                Objects.requireNonNull(disableAction);
                disableRegistry.validate(Collections.singletonList(disableAction));
                pane3.headerAction = disableAction;
                return pane3.build();
            }

            CarContext carContext = this.carContext;
            // Route preview is offered only while guidance is inactive, a route is ready and
            // non-empty.
            if (!active && state.routeReady && !route.isEmpty()) {
                int apiLevel = carContext.b();
                ScreenTask navigationClickListener = new ScreenTask(this, 2);
                SpannableString routeSummary = new SpannableString("  \u00b7  ");

                // Negative seconds are clamped to 0 before building the duration span.
                long durationSeconds = (long) nextStopSeconds;

                if (durationSeconds < 0L) {
                    durationSeconds = 0L;
                }
                DurationSpan timeSpan = DurationSpan.create(durationSeconds);
                // The summary string is two spaces, a middle dot and two spaces; the duration span
                // covers index 0 and the distance span index 4, the two blank characters on either
                // side of the dot.
                routeSummary.setSpan(timeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                double distanceMeters = state.remainingMeters;
                boolean useImperial = state.imperialUnits;
                Distance distance = MathUtilsHolder.toDistance(distanceMeters, useImperial);
                DistanceSpan distanceSpan = DistanceSpan.create(distance);
                routeSummary.setSpan(distanceSpan, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                RowBuilder nextStepRowBuilder = new RowBuilder();
                String destinationControlLabel = state.destination;
                if (StringSplitter.isBlank(destinationControlLabel)) {
                    destinationControlLabel = "FoxNavigation";
                }
                nextStepRowBuilder.setTitle(destinationControlLabel);

                CarText headerCarText = CarText.create(routeSummary);

                CarTextRules.ROW_TEXT.validate(headerCarText);
                CarText carText = CarText.create(routeSummary);
                nextStepRowBuilder.texts.add(carText);
                Row nextStepRow = nextStepRowBuilder.build();

                ActionBuilder startActionBuilder = new ActionBuilder();
                String startLabel = state.startLabel;
                startActionBuilder.setTitle(startLabel);

                TaskClickListener startClickListener = new TaskClickListener(navigationClickListener, 0);
                startActionBuilder.onClickDelegate = OnClickDelegateImpl.create(startClickListener);
                Action startAction = startActionBuilder.build();
                // Hosts at API level 7 or above get a map-with-content pane; older hosts fall back
                // to the route preview template below.
                if (apiLevel >= 7) {
                    MapContentTemplateBuilder paneTemplateBuilder = new MapContentTemplateBuilder();
                    paneTemplateBuilder.contentTemplate = new DefaultContentTemplate();
                    PaneBuilder panePlaceBuilder = new PaneBuilder();

                    ArrayList rowList = panePlaceBuilder.rows;
                    rowList.add(nextStepRow);
                    ArrayList actionList = panePlaceBuilder.actions;
                    actionList.add(startAction);

                    if (rowList.size() > 0) {
                        Pane pane = new Pane(panePlaceBuilder);
                        PaneTemplateBuilder paneTemplateBuilderB = new PaneTemplateBuilder();

                        paneTemplateBuilderB.pane = pane;
                        Action headerAction = Action.APP_ICON;
                        ActionRules headerRegistry = ActionRules.HEADER;
                        Objects.requireNonNull(headerAction);
                        headerRegistry.validate(Collections.singletonList(headerAction));

                        paneTemplateBuilderB.headerAction = headerAction;

                        CarText headerPlaceText = CarText.create("FoxNavigation");
                        paneTemplateBuilderB.title = headerPlaceText;
                        CarTextRules.PANE_TITLE.validate(headerPlaceText);

                        RowListRules maxActionsValidator = RowListRules.PANE;

                        int paneActionCount = pane.getActions().size();
                        int maxActionCount = maxActionsValidator.maxActions;

                        if (paneActionCount <= maxActionCount) {
                            List rowListForValidation = pane.getRows();

                            maxActionsValidator.validateRows(rowListForValidation);

                            List actionListForPlace = pane.getActions();

                            ActionRules.TEMPLATE_ACTIONS.validate(actionListForPlace);

                            PaneTemplate paneTemplate = new PaneTemplate(paneTemplateBuilderB);
                            paneTemplateBuilder.contentTemplate = paneTemplate;

                            if (MapContentRules.DEFAULT.allowedTemplates.contains(PaneTemplate.class)) {
                                return new MapWithContentTemplate(paneTemplateBuilder);
                            }

                            ErrorReporter.argumentError("PaneTemplate".concat(" is not allowed as content within the parent template"));
                            return null;
                        }

                        ErrorReporter.argumentError(HashFormat.appendNumber(maxActionCount, "The number of actions on the pane exceeded the supported max of "));
                        return null;
                    }

                    ErrorReporter.stateError("The pane is set to loading but is not empty, or vice versa");
                    return null;
                }

                RoutePreviewBuilder routePreviewBuilder = new RoutePreviewBuilder();
                CarText routeHeaderCarText = CarText.create("FoxNavigation");
                routePreviewBuilder.title = routeHeaderCarText;
                CarTextRules.TITLE.validate(routeHeaderCarText);

                Action headerAction = Action.APP_ICON;
                ActionRules headerRegistry = ActionRules.HEADER;
                Objects.requireNonNull(headerAction);
                headerRegistry.validate(Collections.singletonList(headerAction));

                routePreviewBuilder.headerAction = headerAction;
                ItemListBuilder routeListBuilder = new ItemListBuilder();

                ArrayList routeRowList = routeListBuilder.items;
                routeRowList.add(nextStepRow);

                ErrorReporter validationCallback = new ErrorReporter(18);
                routeListBuilder.onSelectedDelegate = OnSelectedDelegateImpl.create(validationCallback);

                ItemList itemList = routeListBuilder.build();
                RowListRules.ROUTE_LIST.validateList(itemList);

                List itemsCollection = itemList.getItems();

                // Every row must carry a distance or a duration span, which nextStepRow always has
                // via routeSummary.
                for (ListItem item : (List<ListItem>) itemsCollection) {
                    if (!(item instanceof Row)) {
                        ErrorReporter.argumentError("Item in the list is not a Row");
                        return null;
                    }

                    Row routeRow = (Row) item;
                    Class distanceSpanClass = DistanceSpan.class;
                    if (RowSpans.hasSpan(routeRow, distanceSpanClass)) {
                        continue;
                    }

                    Class durationSpanClass = DurationSpan.class;
                    if (!RowSpans.hasSpan(routeRow, durationSpanClass)) {
                        ErrorReporter.argumentError("All rows must have either a distance or duration span attached to either its title or texts");
                        return null;
                    }
                }

                List itemsForImageCheck = itemList.getItems();

                for (ListItem item : (List<ListItem>) itemsForImageCheck) {
                    if (!(item instanceof Row)) {
                        ErrorReporter.argumentError("Item in the list is not a Row");
                        return null;
                    }

                    Row routeImageRow = (Row) item;
                    if (routeImageRow.getImage() != null) {
                        int imageType = routeImageRow.getRowImageType();
                        // Image type 2 is rejected for route rows, so only small images are
                        // allowed.
                        if (imageType == 2) {
                            ErrorReporter.argumentError("Rows must only use small-sized images");
                            return null;
                        }
                    }
                }

                List itemsForSelectionCheck = itemList.getItems();
                // A non-empty route list requires a selection delegate, which is set from
                // validationCallback above.
                if (!itemsForSelectionCheck.isEmpty()) {
                    if (itemList.getOnSelectedDelegate() == null) {
                        ErrorReporter.argumentError("The OnSelectedListener must be set for the route list");
                        return null;
                    }
                }

                routePreviewBuilder.itemList = itemList;

                CarText startActionTitle = startAction.getTitle();
                boolean startActionTitleEmpty = CarText.isNullOrEmpty(startActionTitle);

                // The navigate action needs a non-empty title, so a blank startLabel makes this
                // template fail.
                if (!startActionTitleEmpty) {
                    routePreviewBuilder.navigateAction = startAction;

                    ItemList routePreviewList = routePreviewBuilder.itemList;

                    if (routePreviewList != null) {
                        return new RoutePreviewNavigationTemplate(routePreviewBuilder);
                    }

                    ErrorReporter.stateError("Template is in a loading state but a list is set, or vice versa");
                    return null;
                }

                ErrorReporter.argumentError("The Action's title cannot be null or empty");
                return null;
            }

            NavInfo navigationInfo;
            // Message priority is: dispatch message, then traffic prompt, then turn-by-turn
            // routing, then plain status, else no navigation info.
            if (!StringSplitter.isBlank(manufacturer)) {
                MessageInfoBuilder dispatchInfo = new MessageInfoBuilder(manufacturer);
                navigationInfo = new MessageInfo(dispatchInfo);
            } else if (etaMinutes > 0) {
                // The "{minutes}" placeholder in the prompt template is replaced by the minute
                // count, e.g. 5 gives "... 5 ...".
                String trafficText = StringPrefixes.replace(state.trafficPromptTemplate, "{minutes}", String.valueOf(etaMinutes));
                MessageInfoBuilder trafficInfo = new MessageInfoBuilder(trafficText);
                navigationInfo = new MessageInfo(trafficInfo);
            } else if (active && remainingStops > 0 && !route.isEmpty()) {
                RoutingInfoBuilder routingBuilder = new RoutingInfoBuilder();
                Step currentStep = TripMapper.currentStep(state);
                Distance maneuverDistance = MathUtilsHolder.toDistance(state.maneuverMeters, this.navState.imperialUnits);
                routingBuilder.currentStep = currentStep;
                routingBuilder.currentDistance = maneuverDistance;
                // Lane data requires a lanes image; a step with lanes but no image aborts the
                // template.
                if (!currentStep.getLanes().isEmpty() && currentStep.getLanesImage() == null) {
                    ErrorReporter.stateError("Current step must have a lanes image if the lane information is set");
                    return null;
                }
                navigationInfo = new RoutingInfo(routingBuilder);
            } else if (!StringSplitter.isBlank(status)) {
                MessageInfoBuilder statusInfo = new MessageInfoBuilder(status);
                navigationInfo = new MessageInfo(statusInfo);
            } else {
                navigationInfo = null;
            }

            ActionStripBuilder stripBuilder = new ActionStripBuilder();
            // The action strip mirrors the message priority above so the buttons match the message
            // being shown.
            if (!StringSplitter.isBlank(manufacturer)) {
                stripBuilder.addAction(createAction(state.acceptDispatchLabel, "detour", "dispatchAccept"));
                stripBuilder.addAction(createAction(state.rejectDispatchLabel, "stop", "dispatchReject"));
            } else if (etaMinutes > 0) {
                stripBuilder.addAction(createAction(state.acceptDetourLabel, "detour", "acceptDetour"));
                stripBuilder.addAction(createAction(state.keepRouteLabel, "N", "keepRoute"));
                stripBuilder.addAction(createAction(state.stopLabel, "stop", "stop"));
            } else if (active) {
                stripBuilder.addAction(createAction("", state.perspective ? "3D" : "2D", "togglePerspective"));
                stripBuilder.addAction(createAction("", state.voiceEnabled ? "sound" : "mute", "toggleVoice"));
                ActionBuilder placesBuilder = new ActionBuilder();
                placesBuilder.setTitle(navDescription);
                CarIcon placesIcon = getIcon("places");
                previewFeatures.checkCustomIcon(placesIcon);
                placesBuilder.icon = placesIcon;
                placesBuilder.onClickDelegate = OnClickDelegateImpl.create(new ScreenClickListener(this, 1));
                stripBuilder.addAction(placesBuilder.build());
                // A stop button is added here only when remainingStops is 0.
                if (remainingStops == 0) {
                    stripBuilder.addAction(createAction("", "stop", "stop"));
                }
            } else {
                ActionBuilder placesBuilder = new ActionBuilder();
                placesBuilder.setTitle(navDescription);
                CarIcon placesIcon = getIcon("places");
                previewFeatures.checkCustomIcon(placesIcon);
                placesBuilder.icon = placesIcon;
                placesBuilder.onClickDelegate = OnClickDelegateImpl.create(new ScreenClickListener(this, 2));
                stripBuilder.addAction(placesBuilder.build());
            }

            NavigationTemplateBuilder templateBuilder = new NavigationTemplateBuilder();
            CarColor backgroundColor = CarColor.createCustom(Color.rgb(16, 36, 57), Color.rgb(16, 36, 57));
            CarColorRules colorRules = CarColorRules.STANDARD;
            Objects.requireNonNull(backgroundColor);
            colorRules.validate(backgroundColor);
            templateBuilder.backgroundColor = backgroundColor;
            // The host rejects an empty action strip, so this check must stay before the strip is
            // built.
            if (stripBuilder.actions.isEmpty()) {
                ErrorReporter.stateError("Action strip must contain at least one action");
                return null;
            }

            ActionStrip actionStrip = new ActionStrip(stripBuilder);
            ActionRules.NAV_STRIP.validate(actionStrip.getActions());
            templateBuilder.actionStrip = actionStrip;
            if (navigationInfo != null) {
                templateBuilder.navigationInfo = navigationInfo;
            }

            // Map controls and pan mode are supplied only to hosts at API level 2 or above.
            if (carContext.b() >= 2) {
                ActionStripBuilder mapStripBuilder = new ActionStripBuilder();
                mapStripBuilder.addAction(Action.PAN);
                mapStripBuilder.addAction(createActionWithIcon("plus", new ScreenTask(this, 3)));
                mapStripBuilder.addAction(createActionWithIcon("minus", new ScreenTask(this, 0)));
                mapStripBuilder.addAction(createActionWithIcon("center", new ScreenTask(this, 1)));
                if (mapStripBuilder.actions.isEmpty()) {
                    ErrorReporter.stateError("Action strip must contain at least one action");
                    return null;
                }

                ActionStrip mapActionStrip = new ActionStrip(mapStripBuilder);
                ActionRules.MAP_STRIP.validate(mapActionStrip.getActions());
                templateBuilder.mapActionStrip = mapActionStrip;
                DelegatingCallback panListener = new DelegatingCallback(9, this);
                DelegatingCallback panToggleListener = new DelegatingCallback(29, panListener);
                ToggleBuilder toggleBuilder = new ToggleBuilder();
                toggleBuilder.onCheckedChangeDelegate = OnCheckedChangeDelegateImpl.create(panToggleListener);
                templateBuilder.panModeToggle = new Toggle(toggleBuilder);
                templateBuilder.panModeDelegate = PanModeDelegateImpl.create(panListener);
            }

            if (active && remainingStops > 0) {
                double nextStopMeters = state.nextStopMeters;
                if (nextStopMeters > 0.0) {
                    if (nextStopSeconds < 0.0) {
                        nextStopSeconds = 0.0;
                    }
                    Distance remainingDistance = MathUtilsHolder.toDistance(nextStopMeters, this.navState.imperialUnits);
                    // Arrival time is now plus the remaining seconds; 90 seconds gives now +
                    // 90,000 ms.
                    DateTimeWithZone arrivalTime = DateTimeWithZone.create(System.currentTimeMillis() + (long) (1000.0 * nextStopSeconds),
                            TimeZone.getDefault());
                    TravelEstimateBuilder estimateBuilder = new TravelEstimateBuilder(remainingDistance, arrivalTime);
                    long remainingTimeSeconds = (long) nextStopSeconds;
                    // Only -1 is accepted as a negative value, meaning the remaining time is
                    // unknown.
                    if (remainingTimeSeconds < 0L && remainingTimeSeconds != -1L) {
                        ErrorReporter.argumentError("Remaining time must be a larger than or equal to zero, or set to REMAINING_TIME_UNKNOWN");
                        return null;
                    }
                    estimateBuilder.remainingTimeSeconds = remainingTimeSeconds;
                    // Trip text is attached only for hosts at API level 5 or above and when a
                    // label exists.
                    if (carContext.b() >= 5 && !StringSplitter.isBlank(tripLabel)) {
                        CarText tripText = CarText.create(tripLabel);
                        Objects.requireNonNull(tripText);
                        estimateBuilder.tripText = tripText;
                        CarTextRules.TRIP_TEXT.validate(tripText);
                    }
                    TravelEstimate destinationEstimate = new TravelEstimate(estimateBuilder);
                    if (destinationEstimate.getRemainingTimeSeconds() < 0L && destinationEstimate.getRemainingTimeSeconds() != -1L) {
                        ErrorReporter.argumentError("The destination travel estimate's remaining time must be greater or equal to zero");
                        return null;
                    }
                    templateBuilder.destinationTravelEstimate = destinationEstimate;
                }
            }

            if (templateBuilder.actionStrip != null) {
                return new NavigationTemplate(templateBuilder);
            }

            ErrorReporter.stateError("Action strip for this template must be set");
            return null;
        }

        Object placesResult;
        try {
            placesResult = new JSONArray(remaining);
        } catch (Throwable navThrowable) {
            placesResult = new ResultFailure(navThrowable);
        }

        // Unparseable result text is treated as an empty list, showing the no-items message.
        JSONArray searchResults2 = placesResult instanceof ResultFailure ? new JSONArray() : (JSONArray) placesResult;

        ItemListBuilder placeListBuilder = new ItemListBuilder();
        String searchTitle = state.routeTitle;
        Objects.requireNonNull(searchTitle);
        CarText searchHeader = CarText.create(searchTitle);
        placeListBuilder.noItemsMessage = searchHeader;

        int historyCount = searchResults2.length();

        int limit = 6;
        // At most 6 results are listed.
        if (historyCount > limit) {
            historyCount = limit;
        }

        PlaceClickHandler placeClickListener = new PlaceClickHandler(3, this);

        for (int i2 = 0; i2 < historyCount; i2++) {
            JSONObject historyItem = searchResults2.optJSONObject(i2);
            if (historyItem == null) {
                continue;
            }

            double nextStepLatitude = historyItem.optDouble("latitude", Double.NaN);
            double nextStepLongitude = historyItem.optDouble("longitude", Double.NaN);
            double absLatitude = Math.abs(nextStepLatitude);
            double absLongitude = Math.abs(nextStepLongitude);
            // Skips NaN and infinite coordinates
            if (!(absLatitude <= Double.MAX_VALUE && absLongitude <= Double.MAX_VALUE)) {
                continue;
            }

            // Latitudes beyond ±85 are skipped, matching the range of a Web Mercator map.
            if (!(-85.0 <= nextStepLatitude && nextStepLatitude <= 85.0 && -180.0 <= nextStepLongitude && nextStepLongitude <= 180.0)) {
                continue;
            }

            String placeRawName = historyItem.optString("name");
            // Names are cut to 200 characters and URI-encoded before being placed inside the
            // parentheses of the geo query.
            String placeName = StringSplitter.truncate(200, placeRawName);
            String encodedPlaceName = Uri.encode(placeName);
            String encodedAction = Uri.encode(state.intentSearchAction);

            StringBuilder placeUri = new StringBuilder("geo:");
            placeUri.append(nextStepLatitude);
            placeUri.append(",");
            placeUri.append(nextStepLongitude);
            // The geo URI repeats the coordinates in the q parameter, e.g.
            // geo:1.5,2.5?q=1.5,2.5(Name)&intent=action.
            HashFormat.appendPair(placeUri, "?q=", nextStepLatitude, ",");
            placeUri.append(nextStepLongitude);
            placeUri.append("(");
            placeUri.append(encodedPlaceName);
            String intentUri = BooleanHashing.joinAndBuild(placeUri, ")&intent=", encodedAction);

            RowBuilder rowBuilder = new RowBuilder();
            rowBuilder.setTitle(placeName);

            CarActionClickListener actionListener = new CarActionClickListener(placeClickListener, 0, intentUri);
            rowBuilder.onClickDelegate = OnClickDelegateImpl.create(actionListener);
            Row placeRow = rowBuilder.build();

            ArrayList rowBuffer = placeListBuilder.items;
            rowBuffer.add(placeRow);
        }

        ListTemplateBuilder listPlaceBuilder = new ListTemplateBuilder();

        String rawIntentQuery = state.intentSearchQuery;
        String shortQuery = StringSplitter.truncate(100, rawIntentQuery);

        CarText listTitleCarText = CarText.create(shortQuery);
        listPlaceBuilder.title = listTitleCarText;
        CarTextRules.TITLE.validate(listTitleCarText);

        Action headerAction = Action.APP_ICON;
        ActionRules headerRegistry = ActionRules.HEADER;
        Objects.requireNonNull(headerAction);
        headerRegistry.validate(Collections.singletonList(headerAction));

        listPlaceBuilder.headerAction = headerAction;

        ItemList finalPlaceList = placeListBuilder.build();
        listPlaceBuilder.singleList = finalPlaceList;

        // A single list and sectioned lists are exclusive, so sections are cleared after the
        // single list is set.
        listPlaceBuilder.sectionedLists.clear();

        return listPlaceBuilder.build();
    }

    public final void updateNavigationState() {
        NavigationSnapshot state = this.navState;
        // Guidance runs only while active with at least one stop left; navigationStarted and
        // navigationEnded are sent only when this changes.
        boolean shouldNavigate = state.active && state.remainingStops > 0;

        CarManager navigationServiceProvider = this.carContext.c(NavigationManager.class);

        NavigationManager navigationManager = (NavigationManager) navigationServiceProvider;

        HostDispatcher protocol = navigationManager.c;

        if (shouldNavigate != this.navigationActive) {
            if (shouldNavigate) {
                ThreadChecks.checkMainThread();
                if (!navigationManager.f) {
                    // Starting requires the callback registered in onCreate; without it nothing is
                    // sent to the host.
                    if (navigationManager.d == null) {
                        ErrorReporter.stateError("No callback has been set");
                        return;
                    }
                    navigationManager.f = true;
                    NavigationHostCall navigationStarted = new NavigationHostCall(27);
                    protocol.a("navigation", "navigationStarted", navigationStarted);
                }
            } else {
                ThreadChecks.checkMainThread();
                if (navigationManager.f) {
                    navigationManager.f = false;
                    NavigationHostCall navigationEnded = new NavigationHostCall(26);
                    protocol.a("navigation", "navigationEnded", navigationEnded);
                }
            }
            this.navigationActive = shouldNavigate;
        }

        if (shouldNavigate) {
            LinkedHashMap navigationCache = TripMapper.entries;
            NavigationSnapshot state2 = this.navState;
            boolean navIsImperial = state2.imperialUnits;

            Trip navTrip;
            // A non-blank status sends a loading trip instead of steps.
            if (!StringSplitter.isBlank(state2.status)) {
                TripBuilder emptyTripBuilder = new TripBuilder();
                emptyTripBuilder.loading = true;
                navTrip = emptyTripBuilder.build();
            } else {
                TripBuilder initializedBuilder = new TripBuilder();

                Step currentStep = TripMapper.currentStep(state2);
                TravelEstimate currentEstimate = TripMapper.travelEstimate(state2.maneuverMeters, state2.maneuverSeconds, navIsImperial);
                ArrayList currentStepList = initializedBuilder.steps;
                currentStepList.add(currentStep);
                ArrayList currentEstimateList = initializedBuilder.stepEstimates;
                currentEstimateList.add(currentEstimate);

                String currentIntro = state2.nextDestination;
                if (StringSplitter.isBlank(currentIntro)) {
                    String navFallbackDest = "FoxNavigation";
                    currentIntro = navFallbackDest;
                }

                DestinationBuilder currentDestinationBuilder = new DestinationBuilder();
                CarText destinationCarText = CarText.create(currentIntro);
                currentDestinationBuilder.name = destinationCarText;

                boolean currentDestinationEmpty = destinationCarText == null || destinationCarText.isEmpty();
                if (currentDestinationEmpty) {
                    ErrorReporter.stateError("Both name and address cannot be null or empty");
                    return;
                }

                Destination currentStop = new Destination(currentDestinationBuilder);
                double nextStopMetersValue = state2.nextStopMeters;
                double nextStopSecondsValue = state2.nextStopSeconds;
                TravelEstimate nextStopEstimate = TripMapper.travelEstimate(nextStopMetersValue, nextStopSecondsValue, navIsImperial);
                ArrayList currentDestinationList = initializedBuilder.destinations;
                currentDestinationList.add(currentStop);
                ArrayList currentEstimateListAgain = initializedBuilder.destinationEstimates;
                currentEstimateListAgain.add(nextStopEstimate);

                int remainingStops = state2.remainingStops;
                // A second destination, the final stop with totals, is added only when more than
                // one stop remains; its name falls back to the next stop's name.
                if (remainingStops > 1) {
                    DestinationBuilder finalDestinationBuilder = new DestinationBuilder();

                    String navDestination = state2.destination;
                    String finalDestName;
                    if (StringSplitter.isBlank(navDestination)) {
                        finalDestName = currentIntro;
                    } else {
                        finalDestName = navDestination;
                    }

                    CarText finalDestCarText = CarText.create(finalDestName);
                    finalDestinationBuilder.name = finalDestCarText;

                    boolean finalDestEmpty = finalDestCarText == null || finalDestCarText.isEmpty();

                    if (finalDestEmpty) {
                        ErrorReporter.stateError("Both name and address cannot be null or empty");
                        return;
                    }

                    Destination finalStop = new Destination(finalDestinationBuilder);
                    double finalStopMetersValue = state2.remainingMeters;
                    double finalStopSecondsValue = state2.remainingSeconds;
                    TravelEstimate finalStopEstimate = TripMapper.travelEstimate(finalStopMetersValue, finalStopSecondsValue, navIsImperial);
                    ArrayList finalDestinationList = initializedBuilder.destinations;
                    finalDestinationList.add(finalStop);
                    ArrayList finalEstimateList = initializedBuilder.destinationEstimates;
                    finalEstimateList.add(finalStopEstimate);
                }

                navTrip = initializedBuilder.build();
            }

            ThreadChecks.checkMainThread();
            boolean navStartedState = navigationManager.f;
            // updateTrip is sent only after navigation was started, so the started flag must be
            // set above first.
            if (!navStartedState) {
                ErrorReporter.stateError("Navigation is not started");
                return;
            }

            BundledPayload tripCard;
            try {
                tripCard = new BundledPayload(navTrip);
            } catch (BundleFailure travelError) {
                String errorMessage = "Serialization failure";
                throw new IllegalArgumentException(errorMessage, travelError);
            }

            DelegatingCallback updateRequest = new DelegatingCallback(28, tripCard);
            protocol.a("navigation", "updateTrip", updateRequest);
        }
    }

    @Override
    public final void onCreate(LifecycleOwnerHandle owner) {
        CarContext carContext = this.carContext;
        Context applicationContext = carContext.getApplicationContext();
        MapLibre.getInstance(applicationContext);

        this.preferences.registerOnSharedPreferenceChangeListener(this);
        ArrayDeque arrayDeque = NavigationState.recentEvents;
        StateChangeListener stateCallback = this.stateListener;
        NavigationState.listeners.add(stateCallback);
        AppManager appService = (AppManager) carContext.c(AppManager.class);
        HostDispatcher surfaceProtocol = appService.c;
        FrameListener frameListener = new FrameListener(appService, 0, this.surfaceCallback);
        surfaceProtocol.a("app", "setSurfaceListener", frameListener);
        NavigationManager navService = (NavigationManager) carContext.c(NavigationManager.class);
        TypedHolder navCallback = new TypedHolder(26, this);
        ThreadChecks.checkMainThread();
        // Host callbacks run on the main executor, the same thread that the main-thread checks
        // require.
        Context navContext = navService.a;
        Executor navExecutor = ContextExecutors.mainExecutor(navContext);
        ThreadChecks.checkMainThread();
        navService.e = navExecutor;
        navService.d = navCallback;
        // If the host already asked for this, the pending request is replayed now that a callback
        // exists.
        if (navService.g) {
            navService.a();
        }
        updateNavigationState();
    }

    @Override
    public final void onDestroy(LifecycleOwnerHandle owner) {
        // Setting destroyed first stops scheduleFrame from queuing more frames during teardown.
        this.destroyed = true;
        Handler handler = this.mainHandler;
        ScreenRunnable frameCallback = this.frameCallback;
        handler.removeCallbacks(frameCallback);
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);
        ArrayDeque arrayDeque = NavigationState.recentEvents;
        StateChangeListener stateCallback = this.stateListener;
        NavigationState.listeners.remove(stateCallback);
        resetSession();
        BackgroundWorker backgroundExecutor = this.backgroundExecutor;
        ExecutorService navExecutorService = (ExecutorService) backgroundExecutor.executor;
        navExecutorService.shutdownNow();

        CarContext carContext = this.carContext;
        AppManager appService = (AppManager) carContext.c(AppManager.class);
        HostDispatcher surfaceProtocol = appService.c;
        FrameListener nullFrameListener = new FrameListener(appService, 0, null);
        surfaceProtocol.a("app", "setSurfaceListener", nullFrameListener);
        CarManager navServiceProvider = carContext.c(NavigationManager.class);

        NavigationManager navService = (NavigationManager) navServiceProvider;
        HostDispatcher serviceProtocol = navService.c;

        boolean navActive = this.navigationActive;
        // Navigation is ended before the callback is cleared, because clearing it while started is
        // reported as an error.
        if (navActive) {
            ThreadChecks.checkMainThread();
            boolean navStarted = navService.f;
            if (navStarted) {
                navService.f = false;
                NavigationHostCall navComplete = new NavigationHostCall(26);
                serviceProtocol.a("navigation", "navigationEnded", navComplete);
            }

            ThreadChecks.checkMainThread();
            boolean navStillStarted = navService.f;
            if (!navStillStarted) {
                navService.e = null;
                navService.d = null;
                return;
            }

            ErrorReporter.stateError("Removing callback while navigating");
            return;
        }

        ThreadChecks.checkMainThread();
        boolean navCallbackStarted = navService.f;
        if (navCallbackStarted) {
            ErrorReporter.stateError("Removing callback while navigating");
            return;
        }

        navService.e = null;
        navService.d = null;
    }

    @Override
    public final void onResume(LifecycleOwnerHandle owner) {
        ArrayDeque arrayDeque = NavigationState.recentEvents;
        NavigationState.recordEvent("screen_resumed");
        resetSession();

        NavigationSnapshot sharedState = NavigationState.state;
        navState = sharedState;
        // Resume always starts a fresh map session and forces an immediate frame from the latest
        // shared state.
        boolean force = true;
        scheduleFrame(force);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (NullSafeEquals.areEqual(key, "friend_images")) {
            boolean force = true;
            scheduleFrame(force);
            return;
        }

        if (NullSafeEquals.areEqual(key, "visual_frame")) {
            ArrayDeque arrayDeque = NavigationState.recentEvents;

            NavigationSnapshot frameState = NavigationState.state;
            navState = frameState;

            boolean force = false;
            scheduleFrame(force);
            return;
        }

        if (NullSafeEquals.areEqual(key, "state")) {
            NavigationSnapshot state = navState;
            ArrayDeque arrayDeque = NavigationState.recentEvents;

            NavigationSnapshot newState = NavigationState.state;
            navState = newState;

            // Changing perspective or view mode returns the camera to follow mode with default
            // zoom.
            if (newState.perspective != state.perspective || !NullSafeEquals.areEqual(newState.viewMode, state.viewMode)) {
                followCamera = true;
                LatLng latLng = null;
                cameraTarget = latLng;
                zoomAdjustment = 0.0d;
                scheduleFrame(true);
            }

            updateNavigationState();
            invalidate();
            scheduleFrame(false);
        }
    }

    public final boolean isDarkMode() {
        String theme = navState.themeMode;
        if (NullSafeEquals.areEqual(theme, "dark")) {
            return true;
        }

        if (NullSafeEquals.areEqual(theme, "light")) {
            return false;
        }

        // Without an explicit theme, the car's night-mode bits in the UI mode decide; 48 masks
        // them and 32 means night.
        return (this.carContext.getResources().getConfiguration().uiMode & 48) == 32;
    }

    public final String getMapStyleUrl() {
        boolean isDark = isDarkMode();

        String navStyle = navState.mapStyle;

        String defaultStyleUrl;
        if (isDark) {
            defaultStyleUrl = "fox-day.json";
        } else {
            defaultStyleUrl = "fox-night.json";
        }

        String afterDefault = StringPrefixes.replace(navStyle, defaultStyleUrl, !isDark ? "fox-day.json" : "fox-night.json");

        String styleAsset;
        if (isDark) {
            styleAsset = "/styles/light.json";
        } else {
            styleAsset = "/styles/dark.json";
        }

        String styleUrl = StringPrefixes.replace(afterDefault, styleAsset, !isDark ? "/styles/light.json" : "/styles/dark.json");
        return styleUrl;
    }

    public final CarIcon getIcon(String iconKey) {
        LinkedHashMap iconCache = this.iconCache;
        // Icons are drawn once per key and reused from the cache afterwards.
        CarIcon cachedIcon = (CarIcon) iconCache.get(iconKey);
        if (cachedIcon == null) {
            Bitmap iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            Canvas iconCanvas = new Canvas(iconBitmap);
            Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            iconPaint.setColor(-1);
            iconPaint.setStrokeWidth(3.0f);
            iconPaint.setStyle(Paint.Style.STROKE);
            iconPaint.setStrokeCap(Paint.Cap.ROUND);
            iconPaint.setStrokeJoin(Paint.Join.ROUND);

            switch (iconKey) {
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

                case "places":
                    iconCanvas.drawCircle(20.0f, 20.0f, 12.0f, iconPaint);
                    float searchStart = 29.0f;
                    float searchEnd = 41.0f;
                    iconCanvas.drawLine(searchStart, searchStart, searchEnd, searchEnd, iconPaint);
                    break;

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

            IconCompat iconCompat = new IconCompat(1);
            iconCompat.b = iconBitmap;

            TypedHolder iconFeatures = TypedHolder.FEATURES_FULL;
            iconFeatures.validateIconType(iconCompat);

            CarIcon carIcon = new CarIcon(iconCompat, null, 1);

            iconCache.put(iconKey, carIcon);
            cachedIcon = carIcon;
        }
        return cachedIcon;
    }

    public final Action createActionWithIcon(String iconKey, Task2 callback) {
        ActionBuilder actionBuilder = new ActionBuilder();
        CarIcon actionIcon = getIcon(iconKey);

        TypedHolder carIconFeatures = TypedHolder.FEATURES_PREVIEW;
        carIconFeatures.checkCustomIcon(actionIcon);

        actionBuilder.icon = actionIcon;
        TaskClickListener clickListener = new TaskClickListener(callback, 1);
        actionBuilder.onClickDelegate = OnClickDelegateImpl.create(clickListener);

        Action action = actionBuilder.build();
        return action;
    }

    public final Action createAction(String actionTitle, String iconKey, String actionId) {
        ActionBuilder actionBuilder = new ActionBuilder();
        actionBuilder.setTitle(actionTitle);

        CarIcon actionIcon = getIcon(iconKey);
        TypedHolder carIconFeatures = TypedHolder.FEATURES_PREVIEW;

        carIconFeatures.checkCustomIcon(actionIcon);
        actionBuilder.icon = actionIcon;

        CarActionClickListener actionClickListener = new CarActionClickListener(this, 2, actionId);
        actionBuilder.onClickDelegate = OnClickDelegateImpl.create(actionClickListener);

        Action action = actionBuilder.build();
        return action;
    }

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
            // Padding narrows the visible area only when it is non-empty; an empty padding
            // rectangle leaves the override or full bounds unchanged.
            visibleBounds.intersect(paddingBounds);
        }

        // When the override and padding rectangles do not overlap the view at all, the full view
        // is used, so the camera padding is never computed from an empty area.
        boolean fullIntersection = visibleBounds.intersect(fullBounds);
        if (!fullIntersection) {
            visibleBounds = fullBounds;
        }
        return visibleBounds;
    }

    // Padding that places the camera focus inside the visible area, lower when driving heading-up in 3D
    public final double[] computeCameraPadding() {
        Rect visibleBounds = computeVisibleRect();

        float minDensity = 1.0f;
        float denominator = 160.0f;
        float densityRatio = this.densityDpi / denominator;
        // Densities below 160 dpi are treated as 1x, so the reserve never shrinks below 96 px.
        float safeDensityRatio = Math.max(minDensity, densityRatio);

        // The bottom reserve is 96 dp, capped at 22% of the visible height; at 320 dpi the ratio
        // is 2, giving 192 px, but on a 600 px high area the cap of 132 px wins.
        double baseBottomPadding = safeDensityRatio * 96.0d;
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
                boolean isNorthUp = NullSafeEquals.areEqual(guidanceMode, "north");
                if (!isNorthUp) {
                    realGuidance = true;
                }
            }
        }

        // Heading-up 3D guidance puts the focus 64% of the way down the visible area, so more road
        // ahead is shown; other modes centre it at 50%.
        double guidanceRatio = realGuidance ? 0.64d : 0.5d;
        double visibleHeight = adjustedBottom - visibleTop;
        double cameraYOffset = visibleHeight * guidanceRatio + visibleTop;
        // The horizontal offset is twice the visible-area centre minus the view width; for a 400
        // px view whose visible area spans 100 to 400, the centre is 250, so left padding is 500 -
        // 400 = 100 and right padding is clamped to 0.
        double rawPadLeft = (visibleLeft + visibleRight) / 2.0d * 2.0d - viewWidth;
        // The vertical target is placed at cameraYOffset by padding twice its distance from the
        // view centre; for a 600 px view with cameraYOffset 384, top padding is 768 - 600 = 168.
        double rawPadTop = 2.0d * cameraYOffset - viewHeight;
        // Opposite sides take the negated offset, so at most one side of each axis ends up
        // non-zero once the clamping below runs.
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

        double[] cameraPadding = {padLeft, padTop, padRight, padBottom};
        return cameraPadding;
    }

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

        Field reflectionField = ReflectionCache.cachedField;
        LatLng safeCameraTarget = cameraTargetPosition;
        boolean targetIsNull = cameraTargetPosition == null;
        // A null manual target falls back to the current position.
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

        double perspectiveZoom = baseZoom + this.zoomAdjustment;
        // Zoom is base plus the user adjustment, kept within 3 to 20; 17.3 + 4 gives 20.
        double cameraZoom = MathUtils.clamp(perspectiveZoom, 3.0d, 20.0d);

        boolean guidancePerspectiveTilt = this.navState.perspective;

        double cameraTilt;
        if (guidancePerspectiveTilt) {
            cameraTilt = this.navState.tilt;
        } else {
            cameraTilt = 0.0d;
        }

        String viewMode = this.navState.viewMode;
        boolean northMode = NullSafeEquals.areEqual(viewMode, "north");

        double cameraBearing;
        if (northMode) {
            cameraBearing = 0.0d;
        } else {
            cameraBearing = this.navState.heading;
        }

        double[] cameraPadding = computeCameraPadding();

        double safeTilt = MathUtils.clamp(cameraTilt, 0.0d, 90.0d);

        CameraPosition cameraPosition = new CameraPosition(safeCameraTarget, cameraZoom, safeTilt, cameraBearing, cameraPadding);
        return cameraPosition;
    }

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
            // On a runtime error the locked canvas is still posted so the surface is not left
            // locked; if locking failed there is nothing to release.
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
            // Other throwables are rethrown after releasing the canvas.
            throw canvasThrowable;
        }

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
