/*
 * Drives the voice player over the English clips of an installed pack, under Robolectric shadows
 * of the media player and the audio manager. Each clip is registered as 500 ms long with a 10 ms
 * preparation delay. Time advances only when the main looper idles, so the tests step through
 * playback by idling set amounts. The player holds audio focus across the whole queue, plays each
 * clip with a new media player, and releases focus when the queue empties or playback stops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class OfflineVoiceTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private OfflineStore store;
    private VoicePlayer player;
    private ShadowAudioManager audio;
    private File voices;

    @Before
    public void setUp() throws Exception {
        store = new OfflineStore(new File(temp.getRoot(), "offline-v2"), new FileTransfer(5), new FileTransfer(6));
        OfflineTestPacks.install(store, temp.newFolder("work"), OfflineTestPacks.spec("pl", "PL"), "2/000/123.gph");
        Context context = RuntimeEnvironment.getApplication();
        player = new VoicePlayer(context, store);
        audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        voices = new File(store.assetsDir(store.readState()), "voices/en");
        for (String clip : Arrays.asList("turn-10", "turn-20")) {
            // MediaInfo takes the duration and then the preparation delay, both in milliseconds.
            ShadowMediaPlayer.addMediaInfo(source(clip), new ShadowMediaPlayer.MediaInfo(500, 10));
        }
    }

    private DataSource source(String clip) {
        return DataSource.toDataSource(new File(voices, clip + ".ogg").getPath());
    }

    /**
     * Advances the main looper, which is where the player's callbacks run.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsTheClipsOneAfterAnother() throws Exception {
        player.playVoice("en", Arrays.asList("turn-10", "turn-20"));
        AudioFocusRequest focus = audio.getLastAudioFocusRequest().audioFocusRequest;
        assertNotNull(focus);
        MediaPlayer first = player.mediaPlayer;
        assertEquals(source("turn-10"), shadowOf(first).getDataSource());
        // 50 ms is past the 10 ms preparation, so the first clip is playing.
        idle(50);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());

        // At 550 ms the first 500 ms clip has ended and been released, and a new player carries
        // the second clip; focus is still held between the two clips.
        idle(500);
        MediaPlayer second = player.mediaPlayer;
        assertNotSame(first, second);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(source("turn-20"), shadowOf(second).getDataSource());
        assertNull(audio.getLastAbandonedAudioFocusRequest());

        // By 1150 ms the second clip has also run its 500 ms, so the player is gone and the same
        // focus request has been abandoned.
        idle(600);
        assertNull(player.mediaPlayer);
        assertSame(focus, audio.getLastAbandonedAudioFocusRequest());
    }

    /**
     * A refused request must leave no player and no queued files.
     */
    private void assertRefused(String error, String language, List<String> clips) throws Exception {
        try {
            player.playVoice(language, clips);
            fail(language + " " + clips);
        } catch (RuntimeException e) {
            assertEquals(error, e.getMessage());
        }
        assertNull(player.mediaPlayer);
        assertTrue(player.pendingFiles.isEmpty());
    }

    @Test
    public void badRequestsAreRefused() throws Exception {
        // The refused requests are an upper-case language code, a three-letter code, an empty clip
        // list, six clips and a clip name that contains a path.
        assertRefused("invalid_voice_request", "EN", Arrays.asList("turn-10"));
        assertRefused("invalid_voice_request", "eng", Arrays.asList("turn-10"));
        assertRefused("invalid_voice_request", "en", Arrays.<String>asList());
        assertRefused("invalid_voice_request", "en", Arrays.asList("turn-10", "turn-10", "turn-10", "turn-10", "turn-10", "turn-10"));
        assertRefused("invalid_voice_request", "en", Arrays.asList("../en/turn-10"));
        // One missing file refuses the whole request.
        assertRefused("missing_offline_voice", "en", Arrays.asList("turn-10", "turn-30"));
        // Removing the pack deletes its assets, so a clip that existed before is now missing.
        store.removeCountry("pl", dir -> { });
        assertRefused("missing_offline_voice", "en", Arrays.asList("turn-10"));
    }

    @Test
    public void stopEndsPlaybackAndDropsTheQueue() throws Exception {
        player.playVoice("en", Arrays.asList("turn-10", "turn-20"));
        idle(50);
        MediaPlayer playing = player.mediaPlayer;
        AudioFocusRequest focus = audio.getLastAudioFocusRequest().audioFocusRequest;
        player.stopPlayback();
        assertNull(player.mediaPlayer);
        assertTrue(player.pendingFiles.isEmpty());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertSame(focus, audio.getLastAbandonedAudioFocusRequest());
        // Idling well past both clip lengths shows that no queued clip starts after stop.
        idle(2000);
        assertNull(player.mediaPlayer);
    }
}
