/*
 * Reads the auto-exposure, auto-focus and auto-white-balance mode lists from camera metadata and
 * picks an AE mode from them. When a key is absent, the list falls back to a single entry holding
 * the matching OFF mode.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class CameraModes {
   public static final List<Integer> getAeAvailableModes(CameraMetadata metadata) {
      // The metadata must be a Camera2Metadata or the cast throws, and a null lookup is replaced
      // by an array holding only AE mode OFF.
      Object modes = ((Camera2Metadata) metadata).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
      return ArraysKt.asList((int[]) (modes != null ? modes : new int[]{CameraCharacteristics.CONTROL_AE_MODE_OFF}));
   }

   public static final List<Integer> getAfAvailableModes(CameraMetadata metadata) {
      Object modes = ((Camera2Metadata) metadata).get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
      return ArraysKt.asList((int[]) (modes != null ? modes : new int[]{CameraCharacteristics.CONTROL_AF_MODE_OFF}));
   }

   public static final List<Integer> getAwbAvailableModes(CameraMetadata metadata) {
      Object modes = ((Camera2Metadata) metadata).get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
      return ArraysKt.asList((int[]) (modes != null ? modes : new int[]{CameraCharacteristics.CONTROL_AWB_MODE_OFF}));
   }

   // picks the desired AE mode if supported, else AE mode ON, else OFF
   public static final int selectMode(CameraMetadata metadata, int desired) {
      // For example, if the desired mode is missing but ON is listed, the result is ON; if only
      // the fallback OFF is listed, the result is OFF.
      if (getAeAvailableModes(metadata).contains(desired)) {
         return desired;
      } else {
         // The mode list is fetched from the metadata a second time here.
         return getAeAvailableModes(metadata).contains(CameraCharacteristics.CONTROL_AE_MODE_ON) ? CameraCharacteristics.CONTROL_AE_MODE_ON : CameraCharacteristics.CONTROL_AE_MODE_OFF;
      }
   }
}
