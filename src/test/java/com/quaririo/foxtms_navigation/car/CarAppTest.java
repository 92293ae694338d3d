/*
 * Checks FoxCarAppService and the screens its session shows, using the car app library's test host
 * under Robolectric. startSession builds the service, sets the handshake, drives the session and
 * then its top screen to RESUMED, and returns that screen. serviceWith instead attaches any chosen
 * base context by reflection, so the host validator can be built against changed flags or
 * resources. State reaches the screen through NavigationState.saveState or mergeState, and the
 * main looper is idled so the screen and map react before they are read. NavigationState and the
 * application's debuggable flag outlive a single test, so reset clears both after each one.
 */
package com.quaririo.foxtms_navigation.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;

import androidx.car.app.versioning.CarAppApiLevels;
import androidx.car.app.AppManager;
import androidx.car.app.HandshakeInfo;
import androidx.car.app.OnDoneCallback;
import androidx.car.app.Screen;
import androidx.car.app.ScreenManager;
import androidx.car.app.SurfaceCallback;
import androidx.car.app.SurfaceContainer;
import androidx.car.app.model.Action;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Template;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.testing.ScreenController;
import androidx.car.app.testing.SessionController;
import androidx.car.app.testing.TestAppManager;
import androidx.car.app.testing.TestCarContext;
import androidx.car.app.validation.HostValidator;
import androidx.lifecycle.Lifecycle;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import org.maplibre.android.geometry.LatLng;

import unnamed.CarMapView;
import unnamed.NavigationMapScreen;
import unnamed.NavigationState;

@RunWith(RobolectricTestRunner.class)
public class CarAppTest {
    /**
     * An active navigation state with one stop left, a two-point route and a cue of "Turn right"
     * after 300 m. Tests add their own keys to a fresh copy with put.
     */
    private static final String ACTIVE = "{\"active\":true,\"remainingStops\":1,\"latitude\":52.2,\"longitude\":21.0,"
            + "\"route\":[[52.2,21.0],[52.3,21.1]],\"maneuverType\":9,\"maneuverMeters\":300,\"instruction\":\"Turn right\","
            + "\"nextStopMeters\":5000,\"nextStopSeconds\":600}";

    @After
    public void reset() {
        // Saving an empty object leaves no active navigation for the next test, and clearing
        // FLAG_DEBUGGABLE undoes what the validator test set.
        NavigationState.saveState(RuntimeEnvironment.getApplication(), new JSONObject());
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @Test
    public void validatorAllowsEveryHostOnDebugBuildAndRefusesAllOnBadEntry() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // On a debuggable app the service returns the library's allow-all instance, which is
        // checked by identity.
        assertSame(HostValidator.ALLOW_ALL_HOSTS_VALIDATOR, serviceWith(app).createHostValidator());

        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        FoxCarAppService release = serviceWith(app);
        // A release build allows a fixed host package by name.
        assertTrue(release.createHostValidator().getAllowedHosts().containsKey("com.google.android.projection.gearhead"));
        Resources res = app.getResources();
        // The wrapped context answers every string-array lookup with two malformed entries, one
        // with a comma and one without. With that input the service builds no validator and
        // returns null.
        Context badEntry = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String[] getStringArray(int id) {
                        return new String[] {"abcd,com.example.host", "no-package-part"};
                    }
                };
            }
        };
        assertNull(serviceWith(badEntry).createHostValidator());
    }

    @Test
    public void screenShowsNavigationWhenActiveAndMessageWhenBlocked() throws Exception {
        TestCarContext car = TestCarContext.createCarContext(RuntimeEnvironment.getApplication());
        NavigationState.saveState(car, new JSONObject(ACTIVE));
        Screen screen = startSession(car);

        // Starting the session alone is enough to set the static commandSent flag.
        assertTrue(NavigationState.commandSent);
        Template active = screen.onGetTemplate();
        assertTrue(active instanceof NavigationTemplate);
        RoutingInfo routing = (RoutingInfo) ((NavigationTemplate) active).getNavigationInfo();
        assertEquals("Turn right", routing.getCurrentStep().getCue().toString());

        NavigationState.saveState(car, new JSONObject(ACTIVE).put("accessBlocked", "Licence expired"));
        // The saved state reaches the screen only through work on the main looper, so the looper
        // is idled before the template is read again.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Template blocked = screen.onGetTemplate();
        // accessBlocked replaces the navigation template with a message template that shows its
        // text.
        assertTrue(blocked instanceof MessageTemplate);
        assertEquals("Licence expired", ((MessageTemplate) blocked).getMessage().toString());
    }

    @Test
    public void actionButtonSendsItsCommandToThePhone() throws Exception {
        TestCarContext car = TestCarContext.createCarContext(RuntimeEnvironment.getApplication());
        // dispatchMessage together with rejectLabel "No" adds an action titled "No" to the action
        // strip.
        NavigationState.saveState(car, new JSONObject(ACTIVE).put("dispatchMessage", "New order").put("rejectLabel", "No"));
        Screen screen = startSession(car);

        NavigationTemplate template = (NavigationTemplate) screen.onGetTemplate();
        for (Action action : template.getActionStrip().getActions()) {
            if (action.getTitle() != null && action.getTitle().toString().equals("No")) {
                // OnDoneCallback has default methods, so an empty anonymous class is enough to
                // send the click.
                action.getOnClickDelegate().sendClick(new OnDoneCallback() {
                });
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The click is seen through the "command" preference, which holds JSON whose command field
        // is dispatchReject.
        String command = NavigationState.prefs(car).getString("command", "{}");
        assertEquals("dispatchReject", new JSONObject(command).getString("command"));
    }

    @Test
    public void surfaceOpensTheCarMapAndItsLossClosesIt() throws Exception {
        File style = File.createTempFile("style", ".json");
        // A minimal style with no sources or layers, passed to the app as a file URI in mapStyle.
        Files.writeString(style.toPath(), "{\"version\":8,\"sources\":{},\"layers\":[]}");
        TestCarContext car = TestCarContext.createCarContext(RuntimeEnvironment.getApplication());
        NavigationState.saveState(car, new JSONObject(ACTIVE).put("mapStyle", style.toURI().toString()));
        NavigationMapScreen screen = (NavigationMapScreen) startSession(car);

        SurfaceCallback surface = ((TestAppManager) car.getCarService(AppManager.class)).getSurfaceCallback();
        SurfaceContainer container = new SurfaceContainer(new Surface(new SurfaceTexture(0)), 800, 480, 160);
        surface.onSurfaceAvailable(container);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CarMapView first = screen.mapSession;
        // The camera centres on the state's latitude and longitude, 52.2 and 21.0.
        assertEquals(new LatLng(52.2, 21.0), first.camera.target);

        // Another style from the phone opens the map anew on the same surface.
        NavigationState.mergeState(car, new JSONObject().put("mapStyle", style.toURI() + "?night").toString());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        CarMapView map = screen.mapSession;
        // The first map session is closed and a new, open one takes its place on the same surface.
        assertTrue(first.closed);
        assertFalse(map.closed);

        surface.onSurfaceDestroyed(container);
        // Losing the surface closes the map and clears mapSession at once, with no looper idle
        // before these checks.
        assertTrue(map.closed);
        assertNull(screen.mapSession);
    }

    /**
     * The handshake info is set before the session is driven, and the top screen is resumed with
     * its own ScreenController.
     */
    private static Screen startSession(TestCarContext car) {
        FoxCarAppService service = Robolectric.buildService(FoxCarAppService.class).create().get();
        car.updateHandshakeInfo(new HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()));
        new SessionController(service.onCreateSession(), car, new Intent()).moveToState(Lifecycle.State.RESUMED);
        Screen screen = car.getCarService(ScreenManager.class).getTop();
        new ScreenController(screen).moveToState(Lifecycle.State.RESUMED);
        return screen;
    }

    private static FoxCarAppService serviceWith(Context base) throws Exception {
        FoxCarAppService service = new FoxCarAppService();
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection to give
        // the service the chosen context.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(service, base);
        return service;
    }
}
