/*
 * Robolectric tests that drive NavigationForegroundService only through NavigationState, the way
 * the car/startNavigation, car/updateNavigation and car/stopNavigation paths do. setUp saves an
 * active state before starting the service, and the first test reads its notification text from
 * that saved state. The tests then check three things: that merging new state redraws the posted
 * notification, that deactivating the state ends the service, and that the notification's stop
 * action writes a stop command and clears the active flag.
 */
package com.quaririo.foxtms_navigation.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import unnamed.NavigationState;

/**
 * The ongoing navigation notification, as car/startNavigation and car/stopNavigation drive it.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationForegroundServiceTest {
    private Application app;
    private ServiceController<NavigationForegroundService> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // car/startNavigation: the active state is saved, then the service is started.
        NavigationState.saveState(app, new JSONObject(
                "{\"instruction\":\"Turn left\",\"maneuverMeters\":347,\"nextDestination\":\"Berlin\"}").put("active", true));
        // Under Robolectric this call only records the intent. The next line takes it back so the
        // controller builds the service with the same intent.
        app.startForegroundService(new Intent(app, NavigationForegroundService.class));
        Intent started = shadowOf(app).getNextStartedService();
        // create() runs onCreate, and startCommand(0, 1) delivers flags 0 with start id 1. That
        // gives the service a foreground notification to inspect.
        controller = Robolectric.buildService(NavigationForegroundService.class, started).create().startCommand(0, 1);
    }

    private static String title(Notification notification) {
        // Assumes the title extra is set. A missing title fails the test with a
        // NullPointerException rather than an assertion message.
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void notificationShowsMetricThenImperialDistance() throws Exception {
        Notification shown = shadowOf(controller.get()).getLastForegroundNotification();
        // The 347 metres saved in setUp appear as "350 m", so the distance is rounded before
        // display. nextDestination becomes the body text.
        assertEquals("350 m - Turn left", title(shown));
        assertEquals("Berlin", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // car/updateNavigation: the notification follows the state.
        NavigationState.mergeState(app, "{\"imperialUnits\":true,\"maneuverMeters\":400}");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // 400 m is about 437.4 yd and is expected as "440 yd". The updated notification is read
        // from the NotificationManager under id 7401, not from the last foreground record.
        assertEquals("440 yd - Turn left", title(shadowOf(manager).getNotification(7401)));
    }

    @Test
    public void stopNavigationEndsTheService() {
        // Deactivating the state alone is expected to make the service stop itself and leave the
        // foreground, with no further start command.
        NavigationState.deactivate(app);
        ShadowService service = shadowOf(controller.get());
        assertTrue(service.isStoppedBySelf());
        assertTrue(service.isForegroundStopped());
    }

    @Test
    public void stopActionSendsStopCommand() throws Exception {
        Notification shown = shadowOf(controller.get()).getLastForegroundNotification();
        // The first action's PendingIntent is replayed as a second start command with start id 2.
        Intent stop = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        controller.withIntent(stop).startCommand(0, 2);

        // The stop action is expected to store a JSON "command" entry in NavigationState.prefs,
        // clear the in-memory active flag and stop the service.
        assertEquals("stop", new JSONObject(NavigationState.prefs(app).getString("command", null)).getString("command"));
        assertFalse(NavigationState.state.active);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
