package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public abstract class CameraModes {
   public static final g8 getAeAvailableModes(CameraMetadata metadata) {
      Object modes = ((Camera2Metadata) metadata).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
      return new g8((int[]) (modes != null ? modes : new int[]{0}));
   }

   public static final g8 getAfAvailableModes(CameraMetadata metadata) {
      Object modes = ((Camera2Metadata) metadata).get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
      return new g8((int[]) (modes != null ? modes : new int[]{0}));
   }

   public static final g8 getAwbAvailableModes(CameraMetadata metadata) {
      Object modes = ((Camera2Metadata) metadata).get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
      return new g8((int[]) (modes != null ? modes : new int[]{0}));
   }

   // picks the desired AE mode if supported, else mode 1, else mode 0
   public static final int selectMode(CameraMetadata metadata, int desired) {
      if (getAeAvailableModes(metadata).contains(desired)) {
         return desired;
      } else {
         return getAeAvailableModes(metadata).contains(1) ? 1 : 0;
      }
   }
}
