/*
 * Advances the owner VoicePlayer to its next item when a player finishes, but only if that player
 * is still the owner's current one, so a completion from a player already replaced does nothing.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VoicePlayer owner;
    public final MediaPlayer player;

    public PlaybackCompletionListener(VoicePlayer owner, MediaPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (owner.mediaPlayer == player) {
            owner.playNext();
        }
    }
}
