package unnamed;

import android.util.Size;

import java.util.List;

/**
 * A request for an output of a given size, with its id, name, holders and list of extras.
 */
public class BaseSizedRequest {
    public final Size size;
    public final int id;
    public final String name;
    public final CacheKeyHolder cacheKey;
    public final TransformerHolder transformer;
    public final LoaderHolder loader;
    public final CallbackHolder callback;
    /**
     * Raw list; its element type is not fixed here.
     */
    public final List extras;

    /**
     * All values are stored as given, none checked or copied, so extras stays the caller's list.
     */
    public BaseSizedRequest(Size size, int id, String name, CacheKeyHolder cacheKey, TransformerHolder transformer, LoaderHolder loader, CallbackHolder callback, List extras) {
        this.size = size;
        this.id = id;
        this.name = name;
        this.cacheKey = cacheKey;
        this.transformer = transformer;
        this.loader = loader;
        this.callback = callback;
        this.extras = extras;
    }
}
