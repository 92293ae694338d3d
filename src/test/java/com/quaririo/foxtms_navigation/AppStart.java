package com.quaririo.foxtms_navigation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start: launches MainActivity under Robolectric (the Android host) and plays the Dart
 * side. Each standard-input line `channel method {json arguments}` (channel: update, valhalla, car
 * or a full channel name) goes over the Flutter stand-in's channel to the handler MainActivity
 * registered, and one line is printed: `result <json>`, `error <code> <message> <details>` or
 * `notImplemented`. A line `intent <uri>` hands MainActivity a view intent; as the first line it
 * is the launch intent. Ends at the end of input. The car side has its own start, car.CarStart.
 *
 * As Android would, it also runs the services the app starts (and destroys the stopped ones),
 * printing `notification <title> | <text>` when an ongoing notification is posted or changes, and
 * plays the voice clips the app queues, printing `voice <language>/<clip file>` for each one.
 */
public final class AppStart {
    private AppStart() {
    }

    public static void main(String[] args) {
        // What surefire's argLine gives the tests, for a run inside Maven's JVM (exec:java).
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Running Session as a JUnit test is what makes Robolectric set up the Android environment
        // and its main thread.
        org.junit.runner.Result result = new JUnitCore().run(Session.class);
        // Only the failures' traces are printed; success or failure is reported through the exit
        // code.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's main thread would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs on Robolectric's main thread, reading the calls from standard input. */
    @RunWith(RobolectricTestRunner.class)
    public static final class Session {
        /** What Robolectric's media player gives each clip as its length. */
        private static final int CLIP_MILLIS = 800;
        /**
         * Shadows of the players created since the last playClips; cleared once they are printed.
         */
        private final List<ShadowMediaPlayer> players = new ArrayList<>();
        /**
         * Keyed by service class name, so each class has one controller, reused for every start
         * command.
         */
        private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        /**
         * The last printed line for each notification id, replaced every round.
         */
        private Map<Integer, String> notifications = new HashMap<>();
        /**
         * Incremented before each start command, so start ids run 1, 2, 3 and so on across all
         * services.
         */
        private int startId;

        @Test
        public void run() throws Exception {
            // On a device any clip file plays; Robolectric's player needs a length for each.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MILLIS, 0));
            // Recorded when created, so playClips sees every player the app makes.
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            ActivityController<MainActivity> controller = null;
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped without output, so an input
                // script can hold comments.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // At most three parts, so the JSON arguments keep their inner spaces.
                String[] parts = line.split("\\s+", 3);
                // substring(6) drops the word intent before trimming; a bare "intent" gives an
                // empty URI.
                Intent intent = parts[0].equals("intent") ? new Intent(Intent.ACTION_VIEW, Uri.parse(parts.length > 1 ? line.substring(6).trim() : "")) : null;
                // The first usable line builds the activity. It uses that line as the launch
                // intent only if the line is an intent; any other line then goes on as a call.
                if (controller == null) {
                    controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
                    if (intent != null) {
                        idle();
                        System.out.println("launched " + intent.getData());
                        // The launch line skips playClips and runServices; they run after the next
                        // line.
                        continue;
                    }
                }
                if (intent != null) {
                    controller.newIntent(intent);
                    idle();
                    System.out.println("delivered " + intent.getData());
                } else if (parts.length < 2) {
                    System.out.println("invalid expected: channel method {json arguments}");
                } else {
                    try {
                        // With no third part the method is called with null arguments.
                        Object arguments = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
                        System.out.println(format(call(controller.get(), parts[0], parts[1], arguments)));
                    } catch (org.json.JSONException e) {
                        System.out.println("invalid " + e.getMessage());
                    }
                }
                // Clips play before services run, so for one input line the voice lines come
                // before the notification lines.
                playClips();
                runServices();
                System.out.flush();
            }
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        }

        /** Plays the clips the app started to their end, one after another as its listeners go on. */
        private void playClips() {
            // Bounded to 100 rounds of 800 ms, that is 80 s of looper time, so a player that never
            // reaches END cannot hang the session.
            for (int i = 0; i < 100 && players.stream().anyMatch(p -> p.getState() != ShadowMediaPlayer.State.END); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CLIP_MILLIS));
            }
            for (ShadowMediaPlayer player : players) {
                // dataSource is read by reflection as a path; the name of its parent directory is
                // printed as the language.
                File clip = new File((String) ReflectionHelpers.getField(player.getDataSource(), "dataSource"));
                System.out.println("voice " + clip.getParentFile().getName() + "/" + clip.getName());
            }
            players.clear();
        }

        /**
         * Android's part for services: creates each one the app started and delivers its start
         * command, destroys it once stopped (by the app or by itself), then prints the ongoing
         * notifications that were posted or changed.
         */
        private void runServices() throws ClassNotFoundException {
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // Started services are handled before stopped ones, so a service started and stopped
            // in the same round is created, started, then destroyed.
            for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
                String name = intent.getComponent().getClassName();
                ServiceController<? extends Service> service = services.get(name);
                if (service == null) {
                    // Created only for a class name not yet running; later starts go to the same
                    // instance.
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                    services.put(name, service);
                }
                service.withIntent(intent).startCommand(0, ++startId);
                // Idling after each start lets work the service posted run before the next start
                // is delivered.
                idle();
            }
            for (Intent intent; (intent = app.getNextStoppedService()) != null; ) {
                // A stop for a service never created here finds nothing and is ignored.
                ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
                if (service != null) {
                    service.destroy();
                }
            }
            // An explicit iterator so entries can be removed during the loop.
            for (Iterator<ServiceController<? extends Service>> running = services.values().iterator(); running.hasNext(); ) {
                ServiceController<? extends Service> service = running.next();
                if (shadowOf(service.get()).isStoppedBySelf()) {
                    service.destroy();
                    running.remove();
                }
            }
            Map<Integer, String> shown = new HashMap<>();
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            for (StatusBarNotification posted : manager.getActiveNotifications()) {
                Notification notification = posted.getNotification();
                // Only ongoing notifications are printed or tracked.
                if ((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0) {
                    String line = "notification " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                            + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
                    // Printed only when the line is new or changed for that id, so an unchanged
                    // notification prints once.
                    if (!line.equals(notifications.get(posted.getId()))) {
                        System.out.println(line);
                    }
                    shown.put(posted.getId(), line);
                }
            }
            // Ids that are no longer shown drop out, so a notification posted again later prints
            // again.
            notifications = shown;
        }
    }

    /**
     * Calls method on the channel (short or full name) as the Dart side does and waits for the
     * answer, running the main looper meanwhile: {"result", value}, {"error", code, message,
     * details}, {"notImplemented"} or {"timeout"}.
     */
    public static Object[] call(MainActivity activity, String channel, String method, Object arguments) throws InterruptedException {
        // The array gives the anonymous Result somewhere to write; the latch makes that write
        // visible here after await returns.
        Object[][] answer = new Object[1][];
        CountDownLatch done = new CountDownLatch(1);
        // A short name such as update becomes pl.foxtms.navigation/update; a name containing / is
        // used as it is.
        String name = channel.contains("/") ? channel : "pl.foxtms.navigation/" + channel;
        new MethodChannel(activity.getFlutterEngine().getDartExecutor(), name).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = new Object[]{"result", result};
                done.countDown();
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = new Object[]{"error", errorCode, errorMessage, errorDetails};
                done.countDown();
            }

            @Override
            public void notImplemented() {
                answer[0] = new Object[]{"notImplemented"};
                done.countDown();
            }
        });
        // A 60 s wall-clock limit. Each 5 ms wait is followed by an idle of the main looper, where
        // the handler's answer is posted.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.await(5, TimeUnit.MILLISECONDS)) {
            if (System.currentTimeMillis() > deadline) {
                // An answer arriving after the timeout is dropped; nothing reads answer again.
                return new Object[]{"timeout"};
            }
            idle();
        }
        // One more idle lets work posted after the answer run before the next input line.
        idle();
        return answer[0];
    }

    static void idle() {
        // Runs the main looper's tasks that are already due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String format(Object[] answer) {
        StringBuilder text = new StringBuilder((String) answer[0]);
        for (int i = 1; i < answer.length; i++) {
            Object value = answer[i];
            // Strings are JSON-quoted; other values go through JSONObject.wrap, so null prints as
            // null and maps and lists print as JSON.
            text.append(' ').append(value instanceof String ? JSONObject.quote((String) value) : String.valueOf(JSONObject.wrap(value)));
        }
        return text.toString();
    }

    /** JSON values as the standard codec carries them: Map, List, String, Integer/Long/Double, Boolean, null. */
    private static Object toJava(Object json) throws org.json.JSONException {
        if (json instanceof JSONObject) {
            // A LinkedHashMap keeps the keys in the order they are iterated here.
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes Java null, the value the codec carries for JSON null.
        return json == JSONObject.NULL ? null : json;
    }
}
