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

/**
 * Builds car-app navigation Steps and TravelEstimates from a NavigationSnapshot. It keeps
 * process-wide caches: maneuver icons per source maneuver type, and the most recently drawn lanes
 * image.
 */
public abstract class StepFactory {
    /**
     * Keyed by the source maneuverType, not the mapped Maneuver code. Entries are added and never
     * removed.
     */
    public static final LinkedHashMap maneuverIcons = new LinkedHashMap();
    /**
     * The lanes list that lanesImage was drawn for. The next call reuses the bitmap when its lanes
     * list equals this one.
     */
    public static List cachedLanes = EmptyLists.EMPTY;
    public static CarIcon lanesImage;

    /**
     * d2 is seconds remaining, with negatives clamped to zero. Arrival is now plus d2 in
     * milliseconds. remainingTime truncates to whole seconds: d2 = 90.5 gives arrival 90500 ms
     * from now and remainingTime 90.
     */
    public static TravelEstimate createTravelEstimate(double d, double d2, boolean z) {
        TravelEstimate.Builder travelEstimateBuilder = new TravelEstimate.Builder(DistanceFormatter.format(d, z), DateTimeWithZone.create(System.currentTimeMillis() + ((long) (Math.max(0.0d, d2) * 1000.0d)), TimeZone.getDefault()));
        long max2 = (long) Math.max(0.0d, d2);
        travelEstimateBuilder.setRemainingTimeSeconds(max2);
        return travelEstimateBuilder.build();
    }

    /**
     * Returns null after a warning when the maneuver cannot be expressed. Otherwise it returns a
     * Step with the maneuver, the lanes, an optional lanes image, a title and an optional
     * subtitle.
     */
    public static Step createStep(NavigationSnapshot navigationSnapshot) {
        int roundaboutExit = navigationSnapshot.roundaboutExit;
        List lanes = navigationSnapshot.lanes;
        int maneuverType = navigationSnapshot.maneuverType;
        String str = navigationSnapshot.maneuverRoad;
        String instruction = navigationSnapshot.instruction;
        // A blank instruction is replaced by a fixed title, so the title is never empty.
        if (StringSplitter.isBlank(instruction)) {
            instruction = "FoxNavigation";
        }
        String obj = StringSplitter.normalize(str).toString();
        String str2 = instruction;
        // The road name is appended only when it is non-empty after normalizing and the
        // instruction doesn't already contain it, ignoring case. "Turn left" with "Main St" gives
        // "Turn left → Main St"; "Turn left onto Main St" stays unchanged.
        if (obj.length() > 0 && !StringSplitter.containsIgnoreCase(instruction, obj, true)) {
            str2 = instruction + " → " + obj;
        }
        ArrayList arrayList = new ArrayList();
        CarText create = CarText.create(str2);
        CarText carText2 = null;
        // The subtitle uses the raw road string, not the normalized one, and is left null when
        // that string is blank.
        if (!StringSplitter.isBlank(str)) {
            carText2 = CarText.create(str);
        }
        int maneuverCode;
        // Type 26 becomes code 34 only with a positive exit number. Without one it falls through
        // to the switch and maps to 45. Unlisted source types map to 36.
        if (maneuverType == 26 && roundaboutExit > 0) {
            maneuverCode = 34;
        } else {
            switch (maneuverType) {
                case 1:
                case 2:
                case 3:
                    maneuverCode = 1;
                    break;
                case 4:
                    maneuverCode = 39;
                    break;
                case 5:
                    maneuverCode = 42;
                    break;
                case 6:
                    maneuverCode = 41;
                    break;
                case 9:
                    maneuverCode = 6;
                    break;
                case 10:
                    maneuverCode = 8;
                    break;
                case 11:
                    maneuverCode = 10;
                    break;
                case 12:
                    maneuverCode = 12;
                    break;
                case 13:
                    maneuverCode = 11;
                    break;
                case 14:
                    maneuverCode = 9;
                    break;
                case 15:
                    maneuverCode = 7;
                    break;
                case 16:
                    maneuverCode = 5;
                    break;
                case 18:
                    maneuverCode = 16;
                    break;
                case 19:
                    maneuverCode = 15;
                    break;
                case 20:
                    maneuverCode = 24;
                    break;
                case 21:
                    maneuverCode = 23;
                    break;
                case 23:
                    maneuverCode = 4;
                    break;
                case 24:
                    maneuverCode = 3;
                    break;
                case 25:
                    maneuverCode = 29;
                    break;
                case 26:
                    maneuverCode = 45;
                    break;
                case 27:
                    maneuverCode = 46;
                    break;
                case 37:
                    maneuverCode = 28;
                    break;
                case 38:
                    maneuverCode = 27;
                    break;
                default:
                    maneuverCode = 36;
                    break;
            }
        }
        // The icon is drawn once per source type and then reused. Source types sharing a code
        // still keep separate icons.
        Integer valueOf = Integer.valueOf(maneuverType);
        LinkedHashMap linkedHashMap = maneuverIcons;
        CarIcon carIcon = (CarIcon) linkedHashMap.get(valueOf);
        if (carIcon == null) {
            Bitmap renderIcon = IconDrawer.renderIcon(maneuverType, false);
            IconCompat iconCompat = IconCompat.createWithBitmap(renderIcon);
            carIcon = new CarIcon.Builder(iconCompat).build();
            linkedHashMap.put(valueOf, carIcon);
        }
        CarIcon carIcon2 = carIcon;
        boolean hasExitNumber;
        // Only code 34 carries an exit number. Every other code sends exit number 0.
        if (maneuverCode == 34) {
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
            Maneuver.Builder maneuverBuilder = new Maneuver.Builder(maneuverCode).setIcon(carIcon2);
            if (hasExitNumber) {
                maneuverBuilder.setRoundaboutExitNumber(roundaboutExit);
            }
            Maneuver maneuver = maneuverBuilder.build();
            findLanesImage:
            {
                // Lanes and the lanes image are produced only within 1200 m of the maneuver, and
                // only when some lane has a non-zero active or default mask. Otherwise control
                // reaches the null assignment below.
                if (navigationSnapshot.maneuverMeters <= 1200.0d && lanes != null && !lanes.isEmpty()) {
                    Iterator it = lanes.iterator();
                    while (it.hasNext()) {
                        LaneInfo laneInfo = (LaneInfo) it.next();
                        if (laneInfo.activeMask != 0 || laneInfo.defaultMask != 0) {
                            // Once one lane qualifies, a Lane is built for every lane, including
                            // lanes with both masks zero.
                            Iterator it2 = lanes.iterator();
                            while (it2.hasNext()) {
                                LaneInfo laneInfo2 = (LaneInfo) it2.next();
                                ArrayList arrayList2 = new ArrayList();
                                // Direction mask bit paired with the lane direction shape it maps to
                                KeyValuePair[] keyValuePairArr = {new KeyValuePair(2, 2), new KeyValuePair(4, 7), new KeyValuePair(8, 5), new KeyValuePair(16, 3), new KeyValuePair(32, 4), new KeyValuePair(64, 6), new KeyValuePair(128, 8), new KeyValuePair(256, 9), new KeyValuePair(512, 3), new KeyValuePair(1024, 4)};
                                // The active mask takes precedence. The default mask is used only
                                // when the active mask is zero.
                                int i = laneInfo2.activeMask;
                                if (i == 0) {
                                    i = laneInfo2.defaultMask;
                                }
                                ArrayList arrayList3 = new ArrayList();
                                for (Object element : ArrayLists.asList(keyValuePairArr)) {
                                    KeyValuePair keyValuePair = (KeyValuePair) element;
                                    // Directions keep the table's order. Direction bits missing
                                    // from the table are ignored.
                                    if ((((Number) keyValuePair.key).intValue() & laneInfo2.directionMask) != 0) {
                                        arrayList3.add(keyValuePair);
                                    }
                                }
                                ArrayList arrayList4 = new ArrayList(IterableCopies.sizeOrDefault(arrayList3));
                                List directions = arrayList4;
                                for (Object element : arrayList3) {
                                    KeyValuePair keyValuePair = (KeyValuePair) element;
                                    // A direction is recommended when its bit is set in the chosen
                                    // mask. directionMask 2|16 with mask 16 gives (2, false), (3,
                                    // true).
                                    arrayList4.add(new KeyValuePair(keyValuePair.value, (((Number) keyValuePair.key).intValue() & i) != 0));
                                }
                                if (arrayList4.isEmpty()) {
                                    // Fall back to a single direction that is not recommended
                                    directions = ArrayLists.listOf(new KeyValuePair(1, Boolean.FALSE));
                                }
                                for (Object element : directions) {
                                    KeyValuePair keyValuePair2 = (KeyValuePair) element;
                                    LaneDirection create2 = LaneDirection.create(((Number) keyValuePair2.key).intValue(), (Boolean) keyValuePair2.value);
                                    Objects.requireNonNull(create2);
                                    arrayList2.add(create2);
                                }
                                Lane.Builder laneBuilder = new Lane.Builder();
                                for (Object direction : arrayList2) {
                                    laneBuilder.addDirection((LaneDirection) direction);
                                }
                                arrayList.add(laneBuilder.build());
                            }
                            // The assignment inside the condition reuses the cached image when the
                            // lanes are equal and an image exists. Otherwise the image is redrawn.
                            if (!lanes.equals(cachedLanes) || (carIcon = lanesImage) == null) {
                                int laneCount = lanes.size();
                                // Each lane gets a 48-pixel column, 64 pixels tall, with at least
                                // one column. Three lanes give a 144×64 bitmap.
                                Bitmap createBitmap = Bitmap.createBitmap((laneCount < 1 ? 1 : laneCount) * 48, 64, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(createBitmap);
                                Iterator it4 = lanes.iterator();
                                int i3 = 0;
                                while (it4.hasNext()) {
                                    LaneInfo laneInfo3 = (LaneInfo) it4.next();
                                    int i4 = i3 + 1;
                                    if (i3 < 0) {
                                        ArrayLists.throwOverflow();
                                        throw null;
                                    }
                                    LaneInfo laneInfo4 = laneInfo3;
                                    // Direction mask bits with the horizontal offset of their arrow tip
                                    KeyValuePair[] keyValuePairArr2 = {new KeyValuePair(2, Float.valueOf(0.0f)), new KeyValuePair(796, Float.valueOf(-16.0f)), new KeyValuePair(1248, Float.valueOf(16.0f))};
                                    int i5 = laneInfo4.activeMask;
                                    if (i5 == 0) {
                                        i5 = laneInfo4.defaultMask;
                                    }
                                    // Arrows are painted in this sorted order, so later ones are
                                    // drawn over earlier ones where they overlap.
                                    Iterator it5 = CollectionOps.sortedBy(ArrayLists.asList(keyValuePairArr2), new MaskComparator(i5)).iterator();
                                    while (it5.hasNext()) {
                                        KeyValuePair keyValuePair3 = (KeyValuePair) it5.next();
                                        int intValue = ((Number) keyValuePair3.key).intValue();
                                        float floatValue = ((Number) keyValuePair3.value).floatValue();
                                        if ((laneInfo4.directionMask & intValue) != 0) {
                                            Paint paint = new Paint(1);
                                            // Directions in the chosen mask are drawn white; all
                                            // others are drawn grey-blue.
                                            paint.setColor((intValue & i5) != 0 ? -1 : Color.rgb(114, 132, 150));
                                            paint.setStrokeWidth(4.0f);
                                            paint.setStyle(Paint.Style.STROKE);
                                            paint.setStrokeCap(Paint.Cap.ROUND);
                                            paint.setStrokeJoin(Paint.Join.ROUND);
                                            // The shaft starts at the column centre and rises from
                                            // y=54 to y=34, then bends to the tip at y=14, shifted
                                            // by the offset. In lane 1 the centre is 72 and a left
                                            // tip sits at 56.
                                            float f = (i3 * 48) + 24.0f;
                                            float f2 = f + floatValue;
                                            Path path = new Path();
                                            Float valueOf2 = Float.valueOf(f);
                                            Float valueOf3 = Float.valueOf(54.0f);
                                            path.moveTo(valueOf2.floatValue(), valueOf3.floatValue());
                                            path.lineTo(f, 34.0f);
                                            path.lineTo(f2, 14.0f);
                                            canvas.drawPath(path, paint);
                                            // A straight arrow gets a symmetric head of ±7 px
                                            // dropping to y=23. A bent arrow gets one downward and
                                            // one horizontal stroke, each half the offset long.
                                            canvas.drawLine(f2, 14.0f, f2 - (floatValue == 0.0f ? 7.0f : floatValue / 2.0f), 23.0f, paint);
                                            canvas.drawLine(f2, 14.0f, (floatValue == 0.0f ? 7.0f : -floatValue / 2.0f) + f2, (floatValue == 0.0f ? 9.0f : 0.0f) + 14.0f, paint);
                                        }
                                    }
                                    i3 = i4;
                                }
                                IconCompat iconCompat2 = IconCompat.createWithBitmap(createBitmap);
                                carIcon = new CarIcon.Builder(iconCompat2).build();
                                // The image is stored together with the lanes it was drawn for, so
                                // equal lanes on the next call skip redrawing.
                                cachedLanes = CollectionOps.copyList(lanes);
                                lanesImage = carIcon;
                            }
                            break findLanesImage;
                        }
                    }
                }
                // Reached when the maneuver is too far away, the lane list is empty, or no lane
                // has a mask. The step then carries no image.
                carIcon = null;
            }
            Step.Builder stepBuilder = new Step.Builder(create).setManeuver(maneuver);
            for (Object lane : arrayList) {
                stepBuilder.addLane((Lane) lane);
            }
            if (carIcon != null) {
                stepBuilder.setLanesImage(carIcon);
            }
            if (carText2 != null) {
                stepBuilder.setRoad(str);
            }
            return stepBuilder.build();
        }
    }
}
