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

/**
 * Plays a queue of offline voice clips one after another, holding audio focus from the start of a
 * request until the queue runs empty or playback is stopped.
 */
public final class VoicePlayer {
    public final OfflineStore offlineStore;
    public final AudioManager audioManager;
    public final AudioFocusListener focusListener;
    public final ArrayDeque<File> pendingFiles;
    public AudioFocusRequest focusRequest;
    public MediaPlayer mediaPlayer;

    public VoicePlayer(Context context, OfflineStore offlineStore) {
        this.offlineStore = offlineStore;
        this.pendingFiles = new ArrayDeque<>();
        Object systemService = context.getSystemService("audio");
        this.audioManager = (AudioManager) systemService;
        this.focusListener = new AudioFocusListener(this);
    }

    /**
     * Always releases the current player first, so at most one MediaPlayer exists. With an empty
     * queue it gives up audio focus instead of starting another clip.
     */
    public final void playNext() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        this.mediaPlayer = null;
        File filePoll = this.pendingFiles.pollFirst();
        if (filePoll == null) {
            AudioFocusRequest audioFocusRequest = this.focusRequest;
            if (audioFocusRequest != null) {
                this.audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }
            this.focusRequest = null;
            return;
        }
        MediaPlayer mediaPlayer2 = new MediaPlayer();
        this.mediaPlayer = mediaPlayer2;
        try {
            // Usage 12 is USAGE_ASSISTANCE_NAVIGATION_GUIDANCE and content type 1 is
            // CONTENT_TYPE_SPEECH, the same attributes used for the focus request.
            mediaPlayer2.setAudioAttributes(new AudioAttributes.Builder().setUsage(12).setContentType(1).build());
            mediaPlayer2.setDataSource(filePoll.getPath());
            mediaPlayer2.setOnCompletionListener(new PlaybackCompletionListener(this, mediaPlayer2));
            mediaPlayer2.setOnErrorListener(new PlaybackErrorListener(this));
            mediaPlayer2.setOnPreparedListener(new PlaybackPreparedListener(this, mediaPlayer2));
            // Preparation is asynchronous, so the clip starts from the prepared listener rather
            // than here.
            mediaPlayer2.prepareAsync();
        } catch (Throwable th) {
            stopPlayback();
            throw sneakyThrow(th);
        }
    }

    public final void playVoice(String str, List list) throws IOException {
        // Runs before validation, so even a rejected request stops whatever is playing.
        stopPlayback();
        Pattern patternCompile = Pattern.compile("^[a-z]{2}$");
        patternCompile.getClass();
        // The language must be exactly two lowercase letters, and there must be 1 to 5 clip names.
        // Any other request is refused and nothing plays.
        if (!patternCompile.matcher(str).matches() || 1 > list.size() || list.size() >= 6) {
            ErrorReporter.illegalArgument("invalid_voice_request");
            return;
        }
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                // Each clip name must be 1 to 80 characters from a-z, 0-9, "_" and "-". This keeps
                // it from adding path separators to the file path built below.
                Pattern patternCompile2 = Pattern.compile("^[a-z0-9_-]{1,80}$");
                patternCompile2.getClass();
                if (!patternCompile2.matcher(str2).matches()) {
                    ErrorReporter.illegalArgument("invalid_voice_request");
                    return;
                }
            }
        }
        OfflineStore offlineStore = this.offlineStore;
        OfflineState stateReadState = offlineStore.readState();
        if (stateReadState == null) {
            ErrorReporter.illegalState("missing_offline_voice");
            return;
        }
        // Clips resolve to <assets>/voices/<lang>/<name>.ogg. For example, "en" with ["turn_left"]
        // gives voices/en/turn_left.ogg.
        File file = new File(offlineStore.assetsDir(stateReadState), "voices/".concat(str));
        ArrayList arrayList = new ArrayList(IterableCopies.sizeOrDefault(list));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            arrayList.add(new File(file, ((String) it2.next()) + ".ogg"));
        }
        // Every file is checked before any is queued, so one missing clip means none of them play.
        if (!arrayList.isEmpty()) {
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                if (!((File) it3.next()).isFile()) {
                    ErrorReporter.illegalArgument("missing_offline_voice");
                    return;
                }
            }
        }
        this.pendingFiles.addAll(arrayList);
        AudioAttributes audioAttributesBuild = new AudioAttributes.Builder().setUsage(12).setContentType(1).build();
        // Gain 3 is AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK. The request is kept in a field so that it
        // can be abandoned later.
        this.focusRequest = new AudioFocusRequest.Builder(3).setAudioAttributes(audioAttributesBuild).setOnAudioFocusChangeListener(this.focusListener).build();
        AudioFocusRequest audioFocusRequest = this.focusRequest;
        this.audioManager.requestAudioFocus(audioFocusRequest);
        playNext();
    }

    /**
     * Clears the queue first so nothing further starts. Every field is null-checked, so repeated
     * calls are harmless.
     */
    public final void stopPlayback() {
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
        throw (T) thrown;
    }
}
