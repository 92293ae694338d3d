/*
 * Turns navigation data into Android for Cars navigation models: a TravelEstimate from distance
 * and remaining seconds, and a Step from a NavigationSnapshot. createStep maps the snapshot's
 * maneuver type to a Maneuver type, builds one Lane per LaneInfo from its direction bits, and
 * draws a lane guidance bitmap. Maneuver icons are rendered once per source type and kept in a
 * static map; the lane bitmap is cached with a copy of the lane list that produced it and reused
 * while the incoming lanes compare equal. The static caches have no locking.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.navigation.model.Lane;
import androidx.car.app.navigation.model.LaneDirection;
import androidx.car.app.navigation.model.Maneuver;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class StepFactory {
    /**
     * Maps a source maneuver type to its rendered icon; this class only adds entries, on first use
     * of each type.
     */
    public static final LinkedHashMap maneuverIcons = new LinkedHashMap();
    /**
     * Lane list that lanesImage was drawn from; createStep redraws when the incoming list is not
     * equal to it.
     */
    public static List cachedLanes = CollectionsKt.emptyList();
    public static CarIcon lanesImage;

    /**
     * Negative remaining seconds are clamped to zero. Arrival is now plus remainingSeconds in
     * milliseconds. remainingTime truncates to whole seconds: 90.5 remaining seconds give arrival
     * 90500 ms from now and remainingTime 90.
     */
    public static TravelEstimate createTravelEstimate(double meters, double remainingSeconds, boolean imperial) {
        TravelEstimate.Builder travelEstimateBuilder = new TravelEstimate.Builder(DistanceFormatter.format(meters, imperial), DateTimeWithZone.create(System.currentTimeMillis() + ((long) (Math.max(0.0d, remainingSeconds) * 1000.0d)), TimeZone.getDefault()));
        travelEstimateBuilder.setRemainingTimeSeconds((long) Math.max(0.0d, remainingSeconds));
        return travelEstimateBuilder.build();
    }

    /**
     * Builds a Step whose title is the instruction, with the road appended when the instruction
     * does not already mention it, plus a maneuver, lanes and a lanes image when some lane shows
     * guidance at most 1200 away from the maneuver.
     */
    public static Step createStep(NavigationSnapshot snapshot) {
        int roundaboutExit = snapshot.roundaboutExit;
        List lanes = snapshot.lanes;
        int maneuverType = snapshot.maneuverType;
        String road = snapshot.maneuverRoad;
        String instruction = snapshot.instruction;
        // A blank instruction is replaced with a fixed fallback string so the title is never
        // empty.
        if (StringsKt.isBlank(instruction)) {
            instruction = "FoxNavigation";
        }
        String normalizedRoad = StringsKt.trim(road).toString();
        String title = instruction;
        // The check ignores case and uses the trimmed road: instruction "Turn left onto Main St"
        // with road " main st " stays as is, while road "Oak Ave" gives "Turn left onto Main St →
        // Oak Ave".
        if (normalizedRoad.length() > 0 && !StringsKt.contains(instruction, normalizedRoad, true)) {
            title = instruction + " → " + normalizedRoad;
        }
        ArrayList stepLanes = new ArrayList();
        CarText titleText = CarText.create(title);
        CarText roadText = null;
        // roadText only records whether the road is non-blank; setRoad below receives the
        // untrimmed road string.
        if (!StringsKt.isBlank(road)) {
            roadText = CarText.create(road);
        }
        int maneuverCode;
        // Type 26 becomes ROUNDABOUT_ENTER_AND_EXIT_CCW only with a positive exit number. Without
        // one it falls through to the switch and maps to ROUNDABOUT_ENTER_CCW. Unlisted source
        // types map to STRAIGHT.
        if (maneuverType == 26 && roundaboutExit > 0) {
            maneuverCode = Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW;
        } else {
            switch (maneuverType) {
                case 1:
                case 2:
                case 3:
                    maneuverCode = Maneuver.TYPE_DEPART;
                    break;
                case 4:
                    maneuverCode = Maneuver.TYPE_DESTINATION;
                    break;
                case 5:
                    maneuverCode = Maneuver.TYPE_DESTINATION_RIGHT;
                    break;
                case 6:
                    maneuverCode = Maneuver.TYPE_DESTINATION_LEFT;
                    break;
                case 9:
                    maneuverCode = Maneuver.TYPE_TURN_SLIGHT_RIGHT;
                    break;
                case 10:
                    maneuverCode = Maneuver.TYPE_TURN_NORMAL_RIGHT;
                    break;
                case 11:
                    maneuverCode = Maneuver.TYPE_TURN_SHARP_RIGHT;
                    break;
                case 12:
                    maneuverCode = Maneuver.TYPE_U_TURN_RIGHT;
                    break;
                case 13:
                    maneuverCode = Maneuver.TYPE_U_TURN_LEFT;
                    break;
                case 14:
                    maneuverCode = Maneuver.TYPE_TURN_SHARP_LEFT;
                    break;
                case 15:
                    maneuverCode = Maneuver.TYPE_TURN_NORMAL_LEFT;
                    break;
                case 16:
                    maneuverCode = Maneuver.TYPE_TURN_SLIGHT_LEFT;
                    break;
                case 18:
                    maneuverCode = Maneuver.TYPE_ON_RAMP_NORMAL_RIGHT;
                    break;
                case 19:
                    maneuverCode = Maneuver.TYPE_ON_RAMP_NORMAL_LEFT;
                    break;
                case 20:
                    maneuverCode = Maneuver.TYPE_OFF_RAMP_NORMAL_RIGHT;
                    break;
                case 21:
                    maneuverCode = Maneuver.TYPE_OFF_RAMP_NORMAL_LEFT;
                    break;
                case 23:
                    maneuverCode = Maneuver.TYPE_KEEP_RIGHT;
                    break;
                case 24:
                    maneuverCode = Maneuver.TYPE_KEEP_LEFT;
                    break;
                case 25:
                    maneuverCode = Maneuver.TYPE_MERGE_SIDE_UNSPECIFIED;
                    break;
                case 26:
                    maneuverCode = Maneuver.TYPE_ROUNDABOUT_ENTER_CCW;
                    break;
                case 27:
                    maneuverCode = Maneuver.TYPE_ROUNDABOUT_EXIT_CCW;
                    break;
                case 37:
                    maneuverCode = Maneuver.TYPE_MERGE_RIGHT;
                    break;
                case 38:
                    maneuverCode = Maneuver.TYPE_MERGE_LEFT;
                    break;
                default:
                    maneuverCode = Maneuver.TYPE_STRAIGHT;
                    break;
            }
        }
        // The cache is keyed by the source type, not the mapped Maneuver type, so type 26 with and
        // without an exit number shares one icon.
        CarIcon carIcon = (CarIcon) maneuverIcons.get(maneuverType);
        if (carIcon == null) {
            Bitmap iconBitmap = IconDrawer.renderIcon(maneuverType, false);
            IconCompat iconCompat = IconCompat.createWithBitmap(iconBitmap);
            carIcon = new CarIcon.Builder(iconCompat).build();
            maneuverIcons.put(maneuverType, carIcon);
        }
        CarIcon maneuverIcon = carIcon;
        boolean hasExitNumber;
        // Only ROUNDABOUT_ENTER_AND_EXIT_CCW carries an exit number. Every other type sends exit
        // number 0.
        if (maneuverCode == Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW) {
            if (roundaboutExit < 1) {
                ErrorReporter.warn("Maneuver must include a valid exit number");
                return null;
            }
            hasExitNumber = true;
        } else {
            roundaboutExit = 0;
            hasExitNumber = false;
        }
        {
            // The icon set here is the one looked up by source type; the carIcon variable is
            // reused for the lanes image below.
            Maneuver.Builder maneuverBuilder = new Maneuver.Builder(maneuverCode).setIcon(maneuverIcon);
            if (hasExitNumber) {
                maneuverBuilder.setRoundaboutExitNumber(roundaboutExit);
            }
            Maneuver maneuver = maneuverBuilder.build();
            findLanesImage:
            {
                // Lanes are built only when maneuverMeters is at most 1200, the list is non-empty
                // and at least one lane has a nonzero active or default mask; the outer loop only
                // searches for such a lane.
                if (snapshot.maneuverMeters <= 1200.0d && lanes != null && !lanes.isEmpty()) {
                    Iterator lanesIterator = lanes.iterator();
                    while (lanesIterator.hasNext()) {
                        LaneInfo lane = (LaneInfo) lanesIterator.next();
                        if (lane.activeMask != 0 || lane.defaultMask != 0) {
                            // Once one lane qualifies, every lane in the list is converted,
                            // including lanes with both masks zero.
                            Iterator lanesToBuild = lanes.iterator();
                            while (lanesToBuild.hasNext()) {
                                LaneInfo laneInfo = (LaneInfo) lanesToBuild.next();
                                ArrayList laneDirections = new ArrayList();
                                // Direction mask bit paired with the lane direction shape it maps to
                                KeyValuePair[] directionShapes = {new KeyValuePair(2, LaneDirection.SHAPE_STRAIGHT), new KeyValuePair(4, LaneDirection.SHAPE_SHARP_LEFT), new KeyValuePair(8, LaneDirection.SHAPE_NORMAL_LEFT), new KeyValuePair(16, LaneDirection.SHAPE_SLIGHT_LEFT), new KeyValuePair(32, LaneDirection.SHAPE_SLIGHT_RIGHT), new KeyValuePair(64, LaneDirection.SHAPE_NORMAL_RIGHT), new KeyValuePair(128, LaneDirection.SHAPE_SHARP_RIGHT), new KeyValuePair(256, LaneDirection.SHAPE_U_TURN_LEFT), new KeyValuePair(512, LaneDirection.SHAPE_SLIGHT_LEFT), new KeyValuePair(1024, LaneDirection.SHAPE_SLIGHT_RIGHT)};
                                // The active mask wins; the default mask applies only when no
                                // active bit is set.
                                int chosenMask = laneInfo.activeMask;
                                if (chosenMask == 0) {
                                    chosenMask = laneInfo.defaultMask;
                                }
                                ArrayList presentShapes = new ArrayList();
                                for (Object element : ArraysKt.asList(directionShapes)) {
                                    KeyValuePair entry = (KeyValuePair) element;
                                    // A shape is listed when its bit is in directionMask and
                                    // marked recommended when the bit is also in chosenMask:
                                    // directionMask 10 with chosenMask 8 gives SHAPE_STRAIGHT not
                                    // recommended and SHAPE_NORMAL_LEFT recommended.
                                    if ((((Number) entry.first).intValue() & laneInfo.directionMask) != 0) {
                                        presentShapes.add(entry);
                                    }
                                }
                                ArrayList shapeDirections = new ArrayList(IterableCopies.sizeOrDefault(presentShapes));
                                List directions = shapeDirections;
                                for (Object element : presentShapes) {
                                    KeyValuePair entry = (KeyValuePair) element;
                                    shapeDirections.add(new KeyValuePair(entry.second, (((Number) entry.first).intValue() & chosenMask) != 0));
                                }
                                if (shapeDirections.isEmpty()) {
                                    // Fall back to a single direction that is not recommended
                                    directions = CollectionsKt.listOf(new KeyValuePair(LaneDirection.SHAPE_UNKNOWN, Boolean.FALSE));
                                }
                                for (Object element : directions) {
                                    KeyValuePair pair = (KeyValuePair) element;
                                    LaneDirection laneDirection = LaneDirection.create(((Number) pair.first).intValue(), (Boolean) pair.second);
                                    Objects.requireNonNull(laneDirection);
                                    laneDirections.add(laneDirection);
                                }
                                // Directions are added in the order of directionShapes, not in bit
                                // order of the mask.
                                Lane.Builder laneBuilder = new Lane.Builder();
                                for (Object direction : laneDirections) {
                                    laneBuilder.addDirection((LaneDirection) direction);
                                }
                                stepLanes.add(laneBuilder.build());
                            }
                            // Redraws when the list differs from cachedLanes or no image is
                            // cached; otherwise the assignment inside the condition puts the
                            // cached image into carIcon for reuse.
                            if (!lanes.equals(cachedLanes) || (carIcon = lanesImage) == null) {
                                int laneCount = lanes.size();
                                // Each lane gets a 48-pixel column in a 64-pixel-high bitmap: 3
                                // lanes give 144 by 64, and the count is floored at one column.
                                Bitmap bitmap = Bitmap.createBitmap((laneCount < 1 ? 1 : laneCount) * 48, 64, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                Iterator lanesToDraw = lanes.iterator();
                                int laneIndex = 0;
                                while (lanesToDraw.hasNext()) {
                                    LaneInfo drawnLane = (LaneInfo) lanesToDraw.next();
                                    int nextIndex = laneIndex + 1;
                                    // laneIndex can only turn negative through int overflow, and
                                    // that case throws instead of drawing.
                                    if (laneIndex < 0) {
                                        ArrayLists.throwIndexOverflow();
                                        throw null;
                                    }
                                    // Direction mask bits with the horizontal offset of their arrow tip
                                    KeyValuePair[] tipOffsets = {new KeyValuePair(2, Float.valueOf(0.0f)), new KeyValuePair(796, Float.valueOf(-16.0f)), new KeyValuePair(1248, Float.valueOf(16.0f))};
                                    int drawnMask = drawnLane.activeMask;
                                    if (drawnMask == 0) {
                                        drawnMask = drawnLane.defaultMask;
                                    }
                                    // Arrows are drawn in the order MaskComparator sorts them, and
                                    // later arrows paint over earlier ones where they overlap.
                                    Iterator tips = CollectionsKt.sortedWith(ArraysKt.asList(tipOffsets), new MaskComparator(drawnMask)).iterator();
                                    while (tips.hasNext()) {
                                        KeyValuePair tip = (KeyValuePair) tips.next();
                                        int bit = ((Number) tip.first).intValue();
                                        float offset = ((Number) tip.second).floatValue();
                                        // An arrow is drawn only when its bits meet directionMask;
                                        // it is white when they also meet the chosen mask and
                                        // gray-blue otherwise.
                                        if ((drawnLane.directionMask & bit) != 0) {
                                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                            paint.setColor((bit & drawnMask) != 0 ? Color.WHITE : Color.rgb(114, 132, 150));
                                            paint.setStrokeWidth(4.0f);
                                            paint.setStyle(Paint.Style.STROKE);
                                            paint.setStrokeCap(Paint.Cap.ROUND);
                                            paint.setStrokeJoin(Paint.Join.ROUND);
                                            // For lane 1, centerX is 72; the shaft rises from y 54
                                            // to 34 and bends to the tip at y 14, so a -16 tip
                                            // sits at x 56.
                                            float centerX = (laneIndex * 48) + 24.0f;
                                            float tipX = centerX + offset;
                                            Path path = new Path();
                                            path.moveTo(centerX, 54.0f);
                                            path.lineTo(centerX, 34.0f);
                                            path.lineTo(tipX, 14.0f);
                                            canvas.drawPath(path, paint);
                                            // For offset 0 the two head strokes end at tipX-7 and
                                            // tipX+7 on y 23; for offset -16 both end at tipX+8,
                                            // at y 23 and y 14, opening back toward the lane
                                            // center.
                                            canvas.drawLine(tipX, 14.0f, tipX - (offset == 0.0f ? 7.0f : offset / 2.0f), 23.0f, paint);
                                            canvas.drawLine(tipX, 14.0f, (offset == 0.0f ? 7.0f : -offset / 2.0f) + tipX, (offset == 0.0f ? 9.0f : 0.0f) + 14.0f, paint);
                                        }
                                    }
                                    laneIndex = nextIndex;
                                }
                                IconCompat lanesIcon = IconCompat.createWithBitmap(bitmap);
                                carIcon = new CarIcon.Builder(lanesIcon).build();
                                // toList stores a new list, so later additions or removals in the
                                // caller's list do not change what the next call compares against.
                                cachedLanes = CollectionsKt.toList(lanes);
                                lanesImage = carIcon;
                            }
                            // Leaving the block here keeps carIcon holding the lanes image.
                            break findLanesImage;
                        }
                    }
                }
                // Reached when no lane qualifies; carIcon still holds the maneuver icon and must
                // be cleared, or it would be set as the lanes image.
                carIcon = null;
            }
            Step.Builder stepBuilder = new Step.Builder(titleText).setManeuver(maneuver);
            for (Object lane : stepLanes) {
                stepBuilder.addLane((Lane) lane);
            }
            // Null here means the lanes image is omitted from the step.
            if (carIcon != null) {
                stepBuilder.setLanesImage(carIcon);
            }
            if (roadText != null) {
                stepBuilder.setRoad(road);
            }
            return stepBuilder.build();
        }
    }
}
