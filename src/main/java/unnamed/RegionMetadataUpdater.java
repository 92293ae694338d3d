package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.maplibre.android.offline.OfflineRegion;

public final class RegionMetadataUpdater implements OfflineRegion.OfflineRegionUpdateMetadataCallback {
    public final OfflineRegion region;
    public final sn1 callback;

    public RegionMetadataUpdater(OfflineRegion region, sn1 callback) {
        this.region = region;
        this.callback = callback;
    }

    @Override
    public final void onError(String error) {
        this.callback.b("UpdateMetadataError", error, null);
    }

    @Override
    public final void onUpdate(byte[] metadata) {
        HashMap regionData = st1.b(this.region);
        Map<?, ?> metadataMap = null;
        if (metadata != null) {
            metadataMap = (Map<?, ?>)new ss0().b(HashMap.class, new String(metadata));
        }
        // missing or unparsable metadata is reported as an empty map
        if (metadataMap == null) {
            metadataMap = new HashMap();
        }
        regionData.put("metadata", metadataMap);
        String json = new ss0().f(regionData);
        this.callback.c(json);
    }
}
