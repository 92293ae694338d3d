package unnamed;

import android.media.MediaPlayer;

/** Starts a prepared clip if its player is still the owner's current one. */
public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VoicePlayer owner;
    public final MediaPlayer player;

    public PlaybackPreparedListener(VoicePlayer owner, MediaPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // A player replaced while preparing is not started, so a stale clip never plays over the
        // current one.
        if (owner.mediaPlayer == player) {
            player.start();
        }
    }
}
