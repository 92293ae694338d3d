package unnamed;

import android.media.ToneGenerator;

/** A posted action chosen by tag; tag 21 releases the ToneGenerator it holds once its tone is over. */
public final class TaggedRunnable implements Runnable {
    public final int tag;
    public final Object value;

    public TaggedRunnable(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final void run() {
        // Other tags do nothing; a tag 21 value that is not a ToneGenerator throws
        // ClassCastException.
        if (this.tag == 21) {
            ((ToneGenerator) this.value).release();
        }
    }
}
