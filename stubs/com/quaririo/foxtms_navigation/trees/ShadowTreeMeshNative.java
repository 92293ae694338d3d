// Stand-in for the native library fox_tree_mesh behind TreeMeshNative: a renderer of 3D tree meshes,
// which cannot load on the JVM. Robolectric runs this shadow in place of the native methods (see
// robolectric.properties) and turns TreeMeshNative's System.loadLibrary into a no-op.
package com.quaririo.foxtms_navigation.trees;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps what each mesh host is given: whether it draws, and its packed tree models. */
@Implements(TreeMeshNative.class)
public final class ShadowTreeMeshNative {
    private static final AtomicLong nextHost = new AtomicLong(1);
    private static final Map<Long, double[]> models = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> enabled = new ConcurrentHashMap<>();

    /** Returns the custom-layer host pointer, then the mesh handle that the setters take. */
    @Implementation
    protected static long[] createHost() {
        long host = nextHost.getAndAdd(2);
        return new long[]{host, host + 1};
    }

    @Implementation
    protected static void setEnabled(long id, boolean value) {
        enabled.put(id, value);
    }

    @Implementation
    protected static void setModels(long id, double[] values) {
        models.put(id, values.clone());
    }

    /** The models last given to the mesh handle, or null when none were. */
    public static double[] getModels(long id) {
        return models.get(id);
    }

    public static boolean isEnabled(long id) {
        return Boolean.TRUE.equals(enabled.get(id));
    }
}
