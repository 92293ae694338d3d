/*
 * Plays a short queue of offline voice clips for navigation guidance under transient, duckable
 * audio focus. playVoice validates the language and clip names, resolves each clip to an .ogg file
 * in the offline assets, checks that every file exists, then queues them, requests focus and
 * starts the first. playNext releases the current MediaPlayer and prepares the next queued file,
 * and it abandons focus once the queue is empty. stopPlayback clears the queue, player and focus.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.quaririo.foxtms_navigation.offline.OfflineState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class VoicePlayer {
    public final OfflineStore offlineStore;
    public final AudioManager audioManager;
    public final AudioFocusListener focusListener;
    /**
     * Clip files still to play, in order; playNext takes them from the front.
     */
    public final ArrayDeque<File> pendingFiles;
    /**
     * Kept so that the same request object can be passed back to abandonAudioFocusRequest.
     */
    public AudioFocusRequest focusRequest;
    /**
     * At most one player exists at a time; it is released before it is replaced or cleared.
     */
    public MediaPlayer mediaPlayer;

    public VoicePlayer(Context context, OfflineStore offlineStore) {
        this.offlineStore = offlineStore;
        this.pendingFiles = new ArrayDeque<>();
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.focusListener = new AudioFocusListener(this);
    }

    public final void playNext() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.mediaPlayer = null;
        // An empty queue means playback is finished, so focus is given up instead of starting a
        // player.
        File file = this.pendingFiles.pollFirst();
        if (file == null) {
            AudioFocusRequest audioFocusRequest = this.focusRequest;
            if (audioFocusRequest != null) {
                this.audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }
            this.focusRequest = null;
            return;
        }
        MediaPlayer player = new MediaPlayer();
        this.mediaPlayer = player;
        try {
            // Navigation guidance speech, the same attributes used for the focus request.
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            player.setDataSource(file.getPath());
            // The completion, error and prepared listeners are bound to this specific player
            // instance.
            player.setOnCompletionListener(new PlaybackCompletionListener(this, player));
            player.setOnErrorListener(new PlaybackErrorListener(this));
            player.setOnPreparedListener(new PlaybackPreparedListener(this, player));
            // Preparation is asynchronous, so this call returns before the clip is ready.
            player.prepareAsync();
        } catch (Throwable th) {
            // If setup fails, the queue is cleared and focus is released before the failure is
            // rethrown unchanged.
            stopPlayback();
            throw sneakyThrow(th);
        }
    }

    public final void playVoice(String language, List clips) throws IOException {
        // Playback stops first, so even a rejected request halts the current queue.
        stopPlayback();
        Pattern languagePattern = Pattern.compile("^[a-z]{2}$");
        languagePattern.getClass();
        // The language must be exactly two lowercase letters, and there must be 1 to 5 clip names.
        // Any other request is refused and nothing plays.
        if (!languagePattern.matcher(language).matches() || 1 > clips.size() || clips.size() >= 6) {
            Errors.illegalArgument("invalid_voice_request");
            return;
        }
        if (!clips.isEmpty()) {
            Iterator it = clips.iterator();
            while (it.hasNext()) {
                String clip = (String) it.next();
                // Each clip name must be 1 to 80 lowercase letters, digits, underscores or
                // hyphens, so it cannot contain a dot or a path separator.
                Pattern clipPattern = Pattern.compile("^[a-z0-9_-]{1,80}$");
                clipPattern.getClass();
                if (!clipPattern.matcher(clip).matches()) {
                    Errors.illegalArgument("invalid_voice_request");
                    return;
                }
            }
        }
        OfflineStore offlineStore = this.offlineStore;
        OfflineState state = offlineStore.readState();
        if (state == null) {
            Errors.illegalState("missing_offline_voice");
            return;
        }
        // For example, language "en" and clip "turn_left" resolve to
        // assetsDir/voices/en/turn_left.ogg.
        File voiceDir = new File(offlineStore.assetsDir(state), "voices/".concat(language));
        ArrayList files = new ArrayList(IterableCopies.sizeOrDefault(clips));
        Iterator clipIterator = clips.iterator();
        while (clipIterator.hasNext()) {
            files.add(new File(voiceDir, ((String) clipIterator.next()) + ".ogg"));
        }
        // Every file is checked before any is queued, so a single missing clip stops the request
        // from queuing anything.
        if (!files.isEmpty()) {
            Iterator fileIterator = files.iterator();
            while (fileIterator.hasNext()) {
                if (!((File) fileIterator.next()).isFile()) {
                    Errors.illegalArgument("missing_offline_voice");
                    return;
                }
            }
        }
        this.pendingFiles.addAll(files);
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
        // A transient focus that lets others duck. The request is kept in a field so that it can
        // be abandoned later.
        this.focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK).setAudioAttributes(attributes).setOnAudioFocusChangeListener(this.focusListener).build();
        this.audioManager.requestAudioFocus(this.focusRequest);
        // Starts the first queued clip after focus has been requested.
        playNext();
    }

    public final void stopPlayback() {
        // The queue is cleared before the player is released, so nothing further is started.
        this.pendingFiles.clear();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.mediaPlayer = null;
        AudioFocusRequest audioFocusRequest = this.focusRequest;
        if (audioFocusRequest != null) {
            this.audioManager.abandonAudioFocusRequest(audioFocusRequest);
        }
        this.focusRequest = null;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked and does nothing at runtime, so the
        // original throwable is thrown as is; the RuntimeException return type lets callers write
        // throw sneakyThrow(th).
        throw (T) thrown;
    }
}
