package unnamed;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;

public abstract class CameraTagKeys {

    public static final TagKey TAG_BUNDLE;
    public static final TagKey USE_CASE_STATE_KEY;

    static {
        // Reading the registry makes sure TagKey is initialized before the keys are created.
        HashMap registry = TagKey.registry;
        // Each key is created once. TAG_BUNDLE holds TagBundle values and USE_CASE_STATE_KEY holds
        // Integer values.
        TAG_BUNDLE = TagKeys.create(Reflection.getOrCreateKotlinClass(TagBundle.class), "camerax.tag_bundle");
        USE_CASE_STATE_KEY = TagKeys.create(Reflection.getOrCreateKotlinClass(Integer.class), "use_case_camera_state.tag");
    }
}
