/*
 * Runs the car app as a text console. main runs the nested Session test through JUnit, so that the
 * car library's test host and Robolectric's main looper are available, and then exits. Session
 * builds FoxCarAppService, reports its host validator and resumes a session. If the app registered
 * a surface callback holding a NavigationMapScreen, Session hands it the surface and its visible
 * and stable areas. Each input line then changes NavigationState or acts on the last printed
 * template, the main looper is idled, and the top screen is printed again. print rebuilds the
 * clickables list that press reads, so an index such as [2] refers only to the latest printout.
 */
package com.quaririo.foxtms_navigation.car;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;

import androidx.car.app.AppManager;
import androidx.car.app.HandshakeInfo;
import androidx.car.app.OnDoneCallback;
import androidx.car.app.Screen;
import androidx.car.app.ScreenManager;
import androidx.car.app.SurfaceCallback;
import androidx.car.app.SurfaceContainer;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.Item;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Pane;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.SearchTemplate;
import androidx.car.app.model.Template;
import androidx.car.app.navigation.model.MapWithContentTemplate;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.RoutePreviewNavigationTemplate;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.car.app.testing.ScreenController;
import androidx.car.app.testing.SessionController;
import androidx.car.app.testing.TestAppManager;
import androidx.car.app.testing.TestCarContext;
import androidx.car.app.validation.HostValidator;
import androidx.car.app.versioning.CarAppApiLevels;
import androidx.lifecycle.Lifecycle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Point;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import unnamed.CarMapView;
import unnamed.NavigationMapScreen;
import unnamed.NavigationState;
import unnamed.ViewHolder;

/**
 * The car side's start: binds FoxCarAppService with the car library's test host, opens its session
 * and prints the template the top screen returns after each standard-input line:
 * `state {json}` saves the phone's navigation state, `merge {json}` merges into it,
 * `press <title or [n]>` clicks an action or row of the last template, `search <text>` submits a
 * search, `back` pops the top screen. A command that a click sends to the phone is printed too.
 *
 * As the car host does for a navigation app, it hands the session its drawing surface (800x480 at
 * 160 dpi) once the session is up and takes it away at the end of input; after the surface opens
 * and after each line it prints one `map ...` line from what the app set on the map.
 */
public final class CarStart {
    private CarStart() {
    }

    public static void main(String[] args) {
        // The property is set before the JUnit run below creates the Robolectric runner.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Failures are printed as stack traces on standard error, and the exit status stays 0
        // either way.
        for (Failure failure : new JUnitCore().run(Session.class).getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's main thread would keep exec:java waiting.
        System.exit(0);
    }

    /** Runs on Robolectric's main thread, reading the lines from standard input. */
    @RunWith(RobolectricTestRunner.class)
    public static final class Session {
        /**
         * Holds the actions and rows with click handlers in the order describe met them, so list
         * index n is the "[n]" shown in the printout.
         */
        private final List<Object> clickables = new ArrayList<>();
        /**
         * The last template returned without error. "search" casts it to SearchTemplate, so
         * searching on any other template throws, and the error is printed by the loop.
         */
        private Template shown;

        @Test
        public void run() throws Exception {
            FoxCarAppService service = Robolectric.buildService(FoxCarAppService.class).create().get();
            HostValidator validator = service.createHostValidator();
            // Three outcomes are told apart: null is printed as refusing all, the allow-all
            // instance is matched by identity, and anything else is listed by its allowed host
            // keys.
            System.out.println("host validator: " + (validator == null ? "refuses all"
                    : validator == HostValidator.ALLOW_ALL_HOSTS_VALIDATOR ? "allows all" : "allows " + validator.getAllowedHosts().keySet()));
            TestCarContext car = TestCarContext.createCarContext(RuntimeEnvironment.getApplication());
            // The handshake is set before the session is resumed.
            car.updateHandshakeInfo(new HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()));
            new SessionController(service.onCreateSession(), car, new Intent()).moveToState(Lifecycle.State.RESUMED);
            ScreenManager screens = car.getCarService(ScreenManager.class);
            print(screens.getTop());
            SurfaceCallback surfaceCallback = ((TestAppManager) car.getCarService(AppManager.class)).getSurfaceCallback();
            SurfaceContainer surface = new SurfaceContainer(new Surface(new SurfaceTexture(0)), 800, 480, 160);
            // A null callback means the app asked for no surface. Otherwise the callback is taken
            // to be a ViewHolder whose value is the map screen.
            NavigationMapScreen mapScreen = surfaceCallback == null ? null : (NavigationMapScreen) ((ViewHolder) surfaceCallback).value;
            if (mapScreen != null) {
                surfaceCallback.onSurfaceAvailable(surface);
                // The visible and stable areas both cover the whole 800x480 surface.
                surfaceCallback.onVisibleAreaChanged(new Rect(0, 0, 800, 480));
                surfaceCallback.onStableAreaChanged(new Rect(0, 0, 800, 480));
                printMap(mapScreen);
            }

            // Input is read as UTF-8, so arguments with non-ASCII text survive intact.
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped without a reprint.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // Splits at the first run of whitespace, so "press [0]" gives the command "press"
                // and the argument "[0]", and a bare "state" gives an empty argument.
                String[] parts = line.split("\\s+", 2);
                String arg = parts.length > 1 ? parts[1] : "";
                // The command preference is read before the step, so that only a changed value is
                // printed afterwards. Sending the same command text twice prints it once.
                String before = NavigationState.prefs(car).getString("command", null);
                try {
                    switch (parts[0]) {
                        case "state":
                            // An empty argument saves an empty object.
                            NavigationState.saveState(car, new JSONObject(arg.isEmpty() ? "{}" : arg));
                            break;
                        case "merge":
                            // mergeState receives the argument text as typed, even when it is
                            // empty.
                            NavigationState.mergeState(car, arg);
                            break;
                        case "press":
                            press(arg);
                            break;
                        case "search":
                            ((SearchTemplate) shown).getSearchCallbackDelegate().sendSearchSubmitted(arg, new OnDoneCallback() {
                            });
                            break;
                        case "back":
                            screens.pop();
                            break;
                        default:
                            System.out.println("unknown: state {json} | merge {json} | press <title or [n]> | search <text> | back");
                            // continue skips the idle, the command check and the reprint for an
                            // unknown word.
                            continue;
                    }
                    // Posted work, such as state listeners and click handlers, runs here before
                    // the results are read.
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (Exception e) {
                    System.out.println("error " + e);
                }
                String after = NavigationState.prefs(car).getString("command", null);
                if (after != null && !after.equals(before)) {
                    System.out.println("command " + after);
                }
                print(screens.getTop());
                if (mapScreen != null) {
                    printMap(mapScreen);
                }
            }
            // At end of input the surface is taken away, as the host does when it ends.
            if (mapScreen != null) {
                surfaceCallback.onSurfaceDestroyed(surface);
            }
        }

        /**
         * Runs the map's frames and waits for its style to be read, then prints the camera, the
         * style and the route and vehicle sources as the app set them on the map.
         */
        private void printMap(NavigationMapScreen screen) throws InterruptedException {
            // The wait is limited by wall-clock time, 10 seconds, while looper time is advanced
            // separately.
            long deadline = System.currentTimeMillis() + 10_000;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // While a thread named "car-map-style" is alive, the loop sleeps 20 ms of real time
            // and advances the looper 100 ms. This lets a background style read finish and its
            // result be posted. After the deadline it prints whatever state the map has reached.
            while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("car-map-style"))
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // One more idle runs anything the finished style thread posted last.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            CarMapView view = screen.mapSession;
            MapLibreMap map = view != null ? view.map : null;
            // With no map session, or a session without a map, only "map not open" is printed.
            if (map == null) {
                System.out.println("map not open");
                return;
            }
            CameraPosition camera = map.getCameraPosition();
            // Locale.ROOT keeps the decimal point a dot, giving text such as "map camera
            // 52.2000,21.0000".
            StringBuilder out = new StringBuilder(String.format(Locale.ROOT, "map camera %.4f,%.4f zoom %.1f bearing %.0f tilt %.0f",
                    camera.target.getLatitude(), camera.target.getLongitude(), camera.zoom, camera.bearing, camera.tilt));
            Style style = view.style;
            if (style == null) {
                out.append(" | style not loaded");
            } else {
                // Counts the layers and the features in the "fox-car-route" source.
                // querySourceFeatures(null) applies no filter.
                out.append(" | style loaded, ").append(style.getLayers().size()).append(" layers | route ")
                        .append(((GeoJsonSource) style.getSource("fox-car-route")).querySourceFeatures(null).size()).append(" blocks");
                // Each feature in "fox-car-vehicle" adds one vehicle entry, with its geometry
                // taken as a Point.
                for (Feature vehicle : ((GeoJsonSource) style.getSource("fox-car-vehicle")).querySourceFeatures(null)) {
                    Point point = (Point) vehicle.geometry();
                    out.append(String.format(Locale.ROOT, " | vehicle %.4f,%.4f", point.latitude(), point.longitude()));
                }
            }
            System.out.println(out);
            // The overlay drawn as the car display would show it, its texts read off the canvas.
            Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
            view.overlay.draw(canvas);
            ShadowCanvas drawn = shadowOf(canvas);
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
                texts.add(drawn.getDrawnTextEvent(i).text);
            }
            // The overlay line is printed only when at least one text was drawn.
            if (!texts.isEmpty()) {
                System.out.println("overlay " + String.join(" | ", texts));
            }
        }

        /**
         * Matches either the "[i]" form or an exact title. The first match wins, so with repeated
         * titles the lowest index is pressed.
         */
        private void press(String label) {
            for (int i = 0; i < clickables.size(); i++) {
                Object item = clickables.get(i);
                // A null title becomes the text "null" through String.valueOf.
                String title = item instanceof Action ? String.valueOf(((Action) item).getTitle()) : String.valueOf(((Row) item).getTitle());
                if (label.equals("[" + i + "]") || label.equals(title)) {
                    OnDoneCallback done = new OnDoneCallback() {
                    };
                    if (item instanceof Action) {
                        ((Action) item).getOnClickDelegate().sendClick(done);
                    } else {
                        ((Row) item).getOnClickDelegate().sendClick(done);
                    }
                    return;
                }
            }
            // No match leaves everything unchanged apart from this message.
            System.out.println("nothing to press named " + label);
        }

        private void print(Screen screen) {
            // A pushed screen goes through its lifecycle as the host would run it.
            if (screen.getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
                new ScreenController(screen).moveToState(Lifecycle.State.RESUMED);
            }
            // The list is cleared before describe appends to it, so indices restart at 0 for each
            // printout.
            clickables.clear();
            StringBuilder out = new StringBuilder(screen.getClass().getSimpleName()).append(" -> ");
            try {
                // If onGetTemplate throws, shown keeps the previous template while clickables
                // stays empty, so press finds nothing until the next printout succeeds.
                shown = screen.onGetTemplate();
                describe(shown, out);
            } catch (RuntimeException e) {
                out.append("error ").append(e);
            }
            System.out.println(out);
        }

        private void describe(Template t, StringBuilder out) {
            out.append(t.getClass().getSimpleName());
            // Handles each template type it knows. A MapWithContentTemplate recurses into its
            // content template, and other types print only their class name.
            if (t instanceof MessageTemplate) {
                MessageTemplate m = (MessageTemplate) t;
                out.append(" title=").append(m.getTitle()).append(" message=").append(m.getMessage());
                actions(m.getActions(), out);
            } else if (t instanceof NavigationTemplate) {
                NavigationTemplate n = (NavigationTemplate) t;
                if (n.getNavigationInfo() instanceof MessageInfo) {
                    out.append(" info=").append(((MessageInfo) n.getNavigationInfo()).getTitle());
                } else if (n.getNavigationInfo() instanceof RoutingInfo) {
                    RoutingInfo r = (RoutingInfo) n.getNavigationInfo();
                    // Prints the current step's cue, its maneuver type, its lane count and the
                    // distance to it.
                    out.append(" step=").append(r.getCurrentStep().getCue()).append(" maneuver=")
                            .append(r.getCurrentStep().getManeuver().getType()).append(" lanes=")
                            .append(r.getCurrentStep().getLanes().size()).append(" in ").append(r.getCurrentDistance());
                }
                TravelEstimate e = n.getDestinationTravelEstimate();
                if (e != null) {
                    out.append(" estimate=").append(e.getRemainingDistance()).append(", ").append(e.getRemainingTimeSeconds()).append(" s");
                }
                // The action strip is listed before the map action strip, each after " |", so
                // their indices continue across both.
                strip(n.getActionStrip(), out);
                strip(n.getMapActionStrip(), out);
            } else if (t instanceof RoutePreviewNavigationTemplate) {
                RoutePreviewNavigationTemplate r = (RoutePreviewNavigationTemplate) t;
                items(r.getItemList(), out);
                // The navigate action is listed after the rows, so its index follows theirs.
                actions(java.util.Collections.singletonList(r.getNavigateAction()), out);
            } else if (t instanceof MapWithContentTemplate) {
                out.append(" with ");
                describe(((MapWithContentTemplate) t).getContentTemplate(), out);
            } else if (t instanceof PaneTemplate) {
                Pane p = ((PaneTemplate) t).getPane();
                out.append(" title=").append(((PaneTemplate) t).getTitle());
                // Pane rows are printed but never numbered; only the pane's actions can be
                // pressed.
                for (Row row : p.getRows()) {
                    out.append(" | ").append(row.getTitle()).append(' ').append(row.getTexts());
                }
                actions(p.getActions(), out);
            } else if (t instanceof ListTemplate) {
                out.append(" title=").append(((ListTemplate) t).getTitle());
                items(((ListTemplate) t).getSingleList(), out);
            } else if (t instanceof SearchTemplate) {
                out.append(" hint=").append(((SearchTemplate) t).getSearchHint());
            }
        }

        private void items(ItemList list, StringBuilder out) {
            if (list.getItems().isEmpty()) {
                // An empty list prints its no-items message in parentheses.
                out.append(" (").append(list.getNoItemsMessage()).append(')');
            }
            for (Item item : list.getItems()) {
                Row row = (Row) item;
                out.append(" | ");
                // Only rows with a click handler get an index and join clickables.
                if (row.getOnClickDelegate() != null) {
                    out.append('[').append(clickables.size()).append("] ");
                    clickables.add(row);
                }
                out.append(row.getTitle());
                if (!row.getTexts().isEmpty()) {
                    out.append(' ').append(row.getTexts());
                }
            }
        }

        private void strip(ActionStrip strip, StringBuilder out) {
            if (strip != null) {
                out.append(" |");
                actions(strip.getActions(), out);
            }
        }

        private void actions(List<Action> actions, StringBuilder out) {
            for (Action action : actions) {
                out.append(' ');
                // Only actions with a click handler are numbered, for example "[3]Reply".
                if (action.getOnClickDelegate() != null) {
                    out.append('[').append(clickables.size()).append(']');
                    clickables.add(action);
                }
                // Untitled actions are shown as "(pan)" for a pan action and otherwise as
                // "(icon)".
                out.append(action.getTitle() != null && !action.getTitle().isEmpty() ? action.getTitle().toString()
                        : action.getType() == Action.TYPE_PAN ? "(pan)" : "(icon)");
            }
        }
    }
}
