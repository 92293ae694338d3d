/*
 * Keeps an ongoing notification on screen while a navigation session is active. The service
 * listens to the shared preferences behind NavigationState; when the "state" key changes, it reads
 * the shared snapshot. It stops itself if navigation is no longer active, and otherwise reposts
 * notification 7401 when a signature built from the visible fields differs from the last one.
 * onStartCommand either handles the stop action sent by the notification button or promotes the
 * service to the foreground with the same notification id. onCreate must create the channel before
 * anything is posted on it.
 */
package com.quaririo.foxtms_navigation.car;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.quaririo.foxtms_navigation.MainActivity;
import com.quaririo.foxtms_navigation.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import unnamed.NavigationSnapshot;
import unnamed.NavigationState;

public final class NavigationForegroundService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Holds the signature of the last posted notification; it starts empty, so the first change of
     * an active state always posts.
     */
    public String lastSignature = "";

    public final Notification buildNotification(NavigationSnapshot state) {
        // Request codes 0 and 1 keep the two PendingIntents distinct, and FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing matching intent.
        PendingIntent contentIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent stopIntent = PendingIntent.getService(this, 1,
                new Intent(this, NavigationForegroundService.class).setAction("fox.navigation.STOP"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        double maneuverMeters = state.maneuverMeters;
        String nextDestination = state.nextDestination;
        // A negative remaining distance is clamped to zero, so the title shows "0 m" rather than
        // the dash placeholder.
        if (maneuverMeters < 0.0) {
            maneuverMeters = 0.0;
        }
        boolean imperialUnits = state.imperialUnits;
        String distance = formatDistance(maneuverMeters, imperialUnits);
        String title = state.status;
        // A non-blank status is used as the title; a blank one falls back to distance and
        // instruction, such as "250 m - Turn left".
        if (StringsKt.isBlank(title)) {
            title = distance + " - " + state.instruction;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fox_navigation_active");
        builder.setSmallIcon(R.drawable.ic_navigation);
        builder.setContentTitle(title);
        builder.setContentText(StringsKt.isBlank(nextDestination) ? "FoxNavigation" : nextDestination);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setContentIntent(contentIntent);
        builder.setCategory("navigation");
        String stopLabel = state.stopLabel;
        NotificationCompat.Action stopAction = new NotificationCompat.Action(R.drawable.ic_navigation, stopLabel, stopIntent);
        builder.addAction(stopAction);
        ArrayList actions = new ArrayList();
        String contentText = StringsKt.isBlank(nextDestination) ? "FoxNavigation" : nextDestination;
        // This bundle under the Car App Library's extension key gives car hosts their own title
        // and text for the notification.
        Bundle carExtender = new Bundle();
        carExtender.putCharSequence("content_title", title);
        carExtender.putCharSequence("content_text", contentText);
        if (!actions.isEmpty()) {
            carExtender.putParcelableArrayList("actions", actions);
        }
        carExtender.putInt("importance", NotificationManager.IMPORTANCE_UNSPECIFIED);
        builder.getExtras().putBundle("androidx.car.app.EXTENSIONS", carExtender);
        return builder.build();
    }

    /**
     * A distance as the notification shows it, in metres and kilometres or in yards and miles.
     */
    public static String formatDistance(double maneuverMeters, boolean imperialUnits) {
        // metric distances below one kilometre are rounded to ten metres
        if (!imperialUnits && Math.abs(maneuverMeters) <= Double.MAX_VALUE && maneuverMeters >= 0.0
                && maneuverMeters < 1000.0) {
            // For example, 247 m becomes roundToInt(24.7) = 25, which gives 250 m, while 995 m
            // becomes 1000 and so goes on to the kilometre branch as "1.0 km".
            maneuverMeters = MathKt.roundToInt(maneuverMeters / 10.0) * 10.0;
        }
        String distance;
        // The range check rejects NaN and infinities, and together with the sign check these cases
        // show the dash placeholder instead of a number.
        if (Math.abs(maneuverMeters) <= Double.MAX_VALUE && !(maneuverMeters < 0.0)) {
            if (imperialUnits) {
                // A mile is 1609.344 m, so the mile format starts at about 805 m; for example,
                // 20000 m is 12.43 mi and shows "12 mi", while 5000 m shows "3.1 mi".
                double miles = maneuverMeters / 1609.344;
                if (miles >= 0.5) {
                    distance = String.format(Locale.getDefault(), miles >= 10.0 ? "%.0f mi" : "%.1f mi",
                            Arrays.copyOf(new Object[]{Double.valueOf(miles)}, 1));
                } else {
                    // A yard is 0.9144 m and imperial values are not pre-rounded; 400 m is 437.4
                    // yd, which rounds to the nearest ten as "440 yd", and 50 m is 54.7 yd, which
                    // shows "55 yd".
                    double yards = maneuverMeters / 0.9144;
                    distance = (yards >= 100.0 ? MathKt.roundToInt(yards / 10.0) * 10 : MathKt.roundToInt(yards)) + " yd";
                }
            } else {
                // For example, 2500 m shows "2.5 km" and 12345 m shows "12 km"; the default locale
                // decides the decimal separator.
                distance = maneuverMeters >= 1000.0
                        ? String.format(Locale.getDefault(), maneuverMeters >= 10000.0 ? "%.0f km" : "%.1f km",
                        Arrays.copyOf(new Object[]{Double.valueOf(maneuverMeters / 1000.0)}, 1))
                        : MathKt.roundToInt(maneuverMeters) + " m";
            }
        } else {
            distance = "\u2014";
        }
        return distance;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Low importance, so updates post without sound.
        NotificationChannel notificationChannel = new NotificationChannel("fox_navigation_active", "FoxNavigation", NotificationManager.IMPORTANCE_LOW);
        NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(notificationChannel);
        // The listener is removed again in onDestroy, so the preferences do not keep calling a
        // destroyed service.
        NavigationState.prefs(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onDestroy() {
        NavigationState.prefs(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other preference key are ignored.
        if (Intrinsics.areEqual(key, "state")) {
            NavigationSnapshot state = NavigationState.state;
            if (!state.active) {
                stopForeground(Service.STOP_FOREGROUND_REMOVE);
                stopSelf();
                return;
            }
            // only rebuild the notification when the visible content changes
            String signature = state.instruction + "|" + (int) (state.maneuverMeters / 10.0) + "|"
                    + state.nextDestination + "|" + state.status + "|" + state.voiceEnabled;
            // The distance enters the signature truncated to tens of metres, so a move from 259 m
            // to 251 m keeps the value 25 and posts nothing.
            if (!signature.equals(this.lastSignature)) {
                this.lastSignature = signature;
                // The id matches the one passed to startForeground, so this call replaces the
                // foreground notification in place.
                getSystemService(NotificationManager.class).notify(7401, buildNotification(state));
                return;
            }
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        if (Intrinsics.areEqual(action, "fox.navigation.STOP")) {
            // The stop command goes out first, and then the shared state is marked inactive before
            // the notification is removed.
            NavigationState.sendSimpleCommand(this, "stop");
            NavigationState.deactivate(this);
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
            stopSelf();
        } else {
            // Any other action, or a restart with a null intent, goes to the foreground only while
            // navigation is active.
            if (NavigationState.state.active) {
                startForeground(7401, buildNotification(NavigationState.state));
            } else {
                stopSelf();
            }
        }
        // The system does not restart a killed service.
        return Service.START_NOT_STICKY;
    }
}
