package unnamed;

import android.content.SharedPreferences;

import com.quaririo.foxtms_navigation.MainActivity;

/**
 * Hands each new car command (the "command" preference that NavigationState.sendCommand writes)
 * to the Dart side as carCommand on the car channel. The activity holds it in a field because
 * SharedPreferences keeps its listeners only weakly.
 */
public final class NavigationHandler implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MainActivity activity;

    public NavigationHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Other keys are ignored, and a removed command reads as null and is dropped.
        String command = "command".equals(key) ? preferences.getString("command", null) : null;
        if (command != null) {
            // The listener may run off the UI thread, so the dispatch is posted there.
            // DispatchTask kind 24 carries the command.
            this.activity.runOnUiThread(new DispatchTask(this.activity, 24, command));
        }
    }
}
