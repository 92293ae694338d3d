package unnamed;

import android.media.MediaPlayer;

/** A clip that fails to play ends the whole prompt. */
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final VoicePlayer owner;

    public PlaybackErrorListener(VoicePlayer owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        owner.stopPlayback();
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
