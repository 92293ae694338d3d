package unnamed;

import com.quaririo.foxtms_navigation.trees.TreeMeshNative;

import org.maplibre.android.style.layers.CustomLayer;

/** The 3D tree layer of one map style: a custom layer drawn by the native mesh host, and the handle its models go to. */
public final class TreeMesh {
    public final long handle;
    public final CustomLayer layer;

    public TreeMesh(long handle, CustomLayer layer) {
        this.handle = handle;
        this.layer = layer;
    }

    public void setVisible(boolean visible) {
        // The native state changes first; layer.update then asks the map to redraw so the change
        // shows.
        TreeMeshNative.setEnabled(handle, visible);
        layer.update();
    }
}
