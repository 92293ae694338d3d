package unnamed;

import android.media.AudioManager;

/** Stops the voice prompts when another app takes the audio focus away. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final VoicePlayer owner;

    public AudioFocusListener(VoicePlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Only losses stop playback; ducking and regained focus are ignored, and playback is not
        // resumed here.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            owner.stopPlayback();
        }
    }
}
