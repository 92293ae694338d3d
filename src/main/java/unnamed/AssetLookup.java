package unnamed;

import java.io.File;

/** Finds where a Flutter asset is packed in the app's assets. */
public final class AssetLookup {
    public final int kind;

    public AssetLookup(int kind) {
        this.kind = kind;
    }

    public String keyForAsset(String asset) {
        // images/a.png gives flutter_assets/images/a.png where the separator is '/'.
        return "flutter_assets" + File.separator + asset;
    }
}
