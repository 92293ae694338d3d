package unnamed;

import com.quaririo.foxtms_navigation.trees.TreeMeshNative;

import java.util.Map;
import java.util.WeakHashMap;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.CustomLayer;

/** One tree mesh per style, made on first use as layer "fox-tree-models" just under the route line. */
public abstract class TreeMeshes {
    /**
     * Weak keys let a style and its mesh be collected once nothing else holds the style.
     */
    private static final Map<Style, TreeMesh> meshes = new WeakHashMap<>();

    public static TreeMesh forStyle(Style style) {
        TreeMesh mesh = meshes.get(style);
        if (mesh == null) {
            // createHost gives the custom-layer host pointer, then the handle for the models.
            long[] host = TreeMeshNative.createHost();
            mesh = new TreeMesh(host[1], new CustomLayer("fox-tree-models", host[0]));
            // Placed under fox-car-route-line-shadow, so the trees draw beneath the route line.
            style.addLayerBelow(mesh.layer, "fox-car-route-line-shadow");
            // Cached only after the layer is added, so a throwing addLayerBelow leaves no entry
            // behind.
            meshes.put(style, mesh);
        }
        return mesh;
    }
}
