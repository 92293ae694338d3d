/*
 * Request that extends BaseSizedRequest with a RequestConfig; every other constructor argument is
 * passed unchanged to the superclass.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class SizedRequest extends BaseSizedRequest {
    public final RequestConfig config;

    public SizedRequest(Size size, int id, String name, RequestConfig requestConfig, CacheKeyHolder cacheKeyHolder, TransformerHolder transformerHolder, LoaderHolder loaderHolder, CallbackHolder callbackHolder, List extras) {
        super(size, id, name, cacheKeyHolder, transformerHolder, loaderHolder, callbackHolder, extras);
        this.config = requestConfig;
    }
}
