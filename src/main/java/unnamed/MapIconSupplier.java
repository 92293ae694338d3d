/*
 * Builds, on each invoke call, one value chosen by the integer type fixed at construction: quirk
 * or holder objects, maps from string keys to drawn Bitmap icons, one arrow bitmap, lists of
 * StreamCombination objects, a brand check, ModeOption objects, or a set of bit numbers read from
 * a system property. invoke keeps nothing between calls, so every call redraws or rebuilds its
 * value. Types 0 to 9 pick their own case; every other value, including the 10 set by the
 * LazyOwner constructor, takes the default branch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MapIconSupplier implements Function0 {
    public final int type;

    /**
     * The owner argument is never read; this constructor always routes invoke to the default
     * branch.
     */
    public MapIconSupplier(LazyOwner owner) {
        type = 10;
    }

    @Override
    public final Object invoke() {

        // These locals are shared across cases: capacity is the minimum initial map size for cases
        // 2 and 3, aliasList stays empty if the property read fails, and index and bit are
        // counters that start at zero.
        int selector = type;
        int capacity = 16;
        String aliasList = "";
        int index = 0;
        int bit = 0;
        switch (selector) {
            case 0:
                // read for its side effect of initialising the quirk class
                Lazy quirkValue = BackportedFixQuirk.backportedFixManager;
                return new QuirkState();
            case 1:
                return new DefaultHolder();
            case 2:
                Iterable maneuverIds = IconDrawer.iconIds;
                // The computed capacity replaces the default only when it is at least 16, so the
                // map never starts smaller than 16.
                int maneuverCapacity = CapacityUtil.mapCapacity(IterableCopies.sizeOrDefault(maneuverIds));
                if (maneuverCapacity >= 16) {
                    capacity = maneuverCapacity;
                }
                LinkedHashMap maneuverIcons = new LinkedHashMap(capacity);
                // Keys come from withPrefix applied to each id and the prefix. The LinkedHashMap
                // keeps the iteration order of the ids, and a repeated id overwrites its earlier
                // bitmap.
                for (Number number : (Iterable<Number>) maneuverIds) {
                    int maneuverId = number.intValue();
                    maneuverIcons.put(ConcatAndFieldProperties.withPrefix(maneuverId, "fox-car-maneuver-"), IconDrawer.renderIcon(maneuverId, true));
                }
                return maneuverIcons;
            case 3:
                // Each of these eight names yields one 64 by 64 icon. "incident" matches no case
                // in the inner switch and so gets the default vertical line and dot.
                Iterable carIconNames = CollectionsKt.listOf(new String[]{"favorite", "camera", "fuel", "left", "right", "straight", "roundabout", "incident"});
                int carIconCapacity = CapacityUtil.mapCapacity(IterableCopies.sizeOrDefault(carIconNames));
                if (carIconCapacity >= 16) {
                    capacity = carIconCapacity;
                }
                LinkedHashMap carIcons = new LinkedHashMap(capacity);
                for (String name : (Iterable<String>) carIconNames) {
                    Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                    icon.getClass();
                    Canvas canvas = new Canvas(icon);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(Color.WHITE);
                    // The white disk of radius 29 is drawn first and the coloured disk of radius
                    // 25 over it, leaving a 4-pixel white ring. "favorite" gets its own fill
                    // colour; every other name shares one.
                    canvas.drawCircle(32.0f, 32.0f, 29.0f, paint);
                    paint.setColor(Intrinsics.areEqual(name, "favorite") ? Color.rgb(240, 155, 29) : Color.rgb(30, 110, 226));
                    canvas.drawCircle(32.0f, 32.0f, 25.0f, paint);
                    // Every glyph below starts from this white, round-capped stroke paint; only
                    // the star switches back to fill.
                    paint.setColor(Color.WHITE);
                    paint.setStrokeWidth(4.0f);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStyle(Paint.Style.STROKE);
                    switch (name) {
                        case "fuel":
                            canvas.drawRect(19.0f, 16.0f, 37.0f, 48.0f, paint);
                            canvas.drawRect(23.0f, 21.0f, 33.0f, 29.0f, paint);
                            Path fuelPath = new Path();
                            fuelPath.moveTo(38.0f, 33.0f);
                            fuelPath.lineTo(46.0f, 33.0f);
                            fuelPath.lineTo(46.0f, 44.0f);
                            fuelPath.lineTo(50.0f, 44.0f);
                            fuelPath.lineTo(50.0f, 22.0f);
                            fuelPath.lineTo(44.0f, 17.0f);
                            canvas.drawPath(fuelPath, paint);
                            break;
                        case "camera":
                            canvas.drawRoundRect(15.0f, 23.0f, 49.0f, 44.0f, 4.0f, 4.0f, paint);
                            canvas.drawCircle(32.0f, 33.0f, 7.0f, paint);
                            canvas.drawLine(23.0f, 20.0f, 33.0f, 20.0f, paint);
                            break;
                        case "left":
                        case "right":
                        case "straight":
                            // Worked values: "left" gives direction -1 and tipX 32 - 15 = 17,
                            // "right" gives 47, and "straight" keeps 32. The stem runs from
                            // (32,49) up to (32,25) and then sideways to the tip.
                            int direction = name.equals("left") ? -1 : 1;
                            float tipX = name.equals("straight") ? 32.0f : (direction * 15) + 32.0f;
                            Path arrowPath = new Path();
                            arrowPath.moveTo(32.0f, 49.0f);
                            arrowPath.lineTo(32.0f, 25.0f);
                            arrowPath.lineTo(tipX, 25.0f);
                            canvas.drawPath(arrowPath, paint);
                            if (name.equals("straight")) {
                                canvas.drawLine(32.0f, 18.0f, 21.0f, 30.0f, paint);
                                canvas.drawLine(32.0f, 18.0f, 43.0f, 30.0f, paint);
                            } else {
                                // The two head strokes run back toward the centre by 9 pixels. For
                                // "right", with tipX 47, they end at (38,16) and (38,34).
                                canvas.drawLine(tipX, 25.0f, tipX - (direction * 9), 16.0f, paint);
                                canvas.drawLine(tipX, 25.0f, tipX - (direction * 9), 34.0f, paint);
                            }
                            break;
                        case "roundabout":
                            canvas.drawArc(18.0f, 18.0f, 46.0f, 46.0f, 30.0f, 290.0f, false, paint);
                            canvas.drawLine(44.0f, 22.0f, 44.0f, 12.0f, paint);
                            canvas.drawLine(44.0f, 22.0f, 34.0f, 20.0f, paint);
                            break;
                        case "favorite":
                            paint.setStyle(Paint.Style.FILL);
                            Path starPath = new Path();
                            int point = 0;
                            while (point < 10) {
                                // The ten vertices step by π/5 (36 degrees) starting at -π/2,
                                // straight up. Even points use radius 19 for the tips and odd
                                // points radius 8 for the notches. Point 0 lands at (32, 13).
                                double angle = ((point * 3.141592653589793d) / 5.0d) + ((-3.141592653589793d) / 2.0d);
                                int radius = (point % 2 == 0) ? 19 : 8;
                                double length = radius;
                                double x = 32.0d + (Math.cos(angle) * length);
                                double y = 32.0d + (Math.sin(angle) * length);
                                // The first vertex must start the path with moveTo; all later
                                // vertices extend it, and close joins point 9 back to point 0.
                                if (point == 0) {
                                    starPath.moveTo((float) x, (float) y);
                                } else {
                                    starPath.lineTo((float) x, (float) y);
                                }
                                point++;
                            }
                            starPath.close();
                            canvas.drawPath(starPath, paint);
                            break;
                        default:
                            canvas.drawLine(32.0f, 18.0f, 32.0f, 36.0f, paint);
                            canvas.drawPoint(32.0f, 45.0f, paint);
                            break;
                    }
                    // The key is the name with the "fox-car-" prefix, for example "fox-car-fuel";
                    // the icon is stored only after its glyph is drawn.
                    carIcons.put("fox-car-".concat(name), icon);
                }
                // These eight values are only used further down, where each becomes the colour of
                // one friend icon in list order.
                Iterable friendColors = CollectionsKt.listOf(new Long[]{4294085169L, 4285293544L, 4280589779L, 4280788865L, 4292303781L, 4292959585L, 4291336985L, 4281968557L});
                Iterable poiNames = CollectionsKt.listOf(new String[]{"fuel", "parking", "parking-paid", "parking-unknown", "lodging"});
                ArrayList poiEntries = new ArrayList();
                for (String poiName : (Iterable<String>) poiNames) {
                    // Every POI name yields two 96 by 96 icons, inactive first and then active, so
                    // the five names give ten entries.
                    Iterable states = CollectionsKt.listOf(new Boolean[]{false, true});
                    ArrayList stateEntries = new ArrayList(IterableCopies.sizeOrDefault(states));
                    for (Boolean state : (Iterable<Boolean>) states) {
                        boolean active = state.booleanValue();
                        Bitmap poiIcon = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                        poiIcon.getClass();
                        Canvas poiCanvas = new Canvas(poiIcon);
                        Paint poiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        poiPaint.setColor(Color.WHITE);
                        poiCanvas.drawCircle(48.0f, 48.0f, 41.0f, poiPaint);
                        poiPaint.setColor(active ? Color.rgb(18, 132, 73) : Color.rgb(216, 60, 60));
                        poiCanvas.drawCircle(48.0f, 48.0f, 36.0f, poiPaint);
                        poiPaint.setColor(Color.WHITE);
                        if (Intrinsics.areEqual(poiName, "fuel")) {
                            // Scaling by 1.5 reuses the 64-pixel fuel glyph coordinates on the
                            // 96-pixel canvas (64 × 1.5 = 96). The scale stays in effect, but
                            // nothing else is drawn on this canvas afterward.
                            poiCanvas.scale(1.5f, 1.5f);
                            poiPaint.setStyle(Paint.Style.STROKE);
                            poiPaint.setStrokeWidth(4.0f);
                            poiCanvas.drawRect(19.0f, 16.0f, 37.0f, 48.0f, poiPaint);
                            poiCanvas.drawRect(23.0f, 21.0f, 33.0f, 29.0f, poiPaint);
                            Path poiFuelPath = new Path();
                            poiFuelPath.moveTo(38.0f, 33.0f);
                            poiFuelPath.lineTo(46.0f, 33.0f);
                            poiFuelPath.lineTo(46.0f, 44.0f);
                            poiFuelPath.lineTo(50.0f, 44.0f);
                            poiFuelPath.lineTo(50.0f, 22.0f);
                            poiFuelPath.lineTo(44.0f, 17.0f);
                            poiCanvas.drawPath(poiFuelPath, poiPaint);
                        } else {
                            poiPaint.setTextSize(52.0f);
                            poiPaint.setTextAlign(Paint.Align.CENTER);
                            poiPaint.setTypeface(Typeface.DEFAULT_BOLD);
                            // "parking" draws "P" at size 52. "parking-paid" draws "P+" and
                            // "parking-unknown" draws "P?", both at size 39. The text is centred
                            // on x 48 with its baseline at y 65.
                            if (StringsKt.startsWith(poiName, "parking", false)) {
                                poiPaint.setTextSize(poiName.equals("parking") ? 52.0f : 39.0f);
                                poiCanvas.drawText(poiName.equals("parking-paid") ? "P+" : poiName.equals("parking-unknown") ? "P?" : "P", 48.0f, 65.0f, poiPaint);
                            } else {
                                // In this list only "lodging" reaches this glyph, a stroked frame
                                // with a filled circle.
                                poiPaint.setStyle(Paint.Style.STROKE);
                                poiPaint.setStrokeWidth(5.0f);
                                poiCanvas.drawLine(23.0f, 65.0f, 23.0f, 32.0f, poiPaint);
                                poiCanvas.drawLine(23.0f, 57.0f, 73.0f, 57.0f, poiPaint);
                                poiCanvas.drawLine(73.0f, 65.0f, 73.0f, 42.0f, poiPaint);
                                poiCanvas.drawRoundRect(37.0f, 37.0f, 71.0f, 54.0f, 4.0f, 4.0f, poiPaint);
                                poiPaint.setStyle(Paint.Style.FILL);
                                poiCanvas.drawCircle(31.0f, 45.0f, 6.0f, poiPaint);
                            }
                        }
                        // The key is the prefix and the name, with "-on" added only for the active
                        // state, giving for example "fox-poi-parking" and "fox-poi-parking-on".
                        stateEntries.add(new KeyValuePair(ConcatAndFieldProperties.concat("fox-poi-", poiName, active ? "-on" : ""), poiIcon));
                    }
                    CollectionsKt.addAll(poiEntries, stateEntries);
                }
                Map poiIcons = CapacityUtil.toMap(poiEntries);
                Bitmap treePattern = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                treePattern.getClass();
                Canvas treeCanvas = new Canvas(treePattern);
                Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Three trees are drawn on one 64 by 64 pattern: an offset shadow oval, then a
                // thin trunk, then a triangular crown. For the tree at (12,14), the crown runs
                // from an apex at (12,6) to a base from x 6 to x 18 at y 17.
                for (KeyValuePair tree : CollectionsKt.listOf(new KeyValuePair[]{new KeyValuePair(Float.valueOf(12.0f), Float.valueOf(14.0f)), new KeyValuePair(Float.valueOf(43.0f), Float.valueOf(42.0f)), new KeyValuePair(Float.valueOf(56.0f), Float.valueOf(9.0f))})) {
                    float treeX = ((Number) tree.first).floatValue();
                    float treeY = ((Number) tree.second).floatValue();
                    treePaint.setColor(-2006545559);
                    treeCanvas.drawOval(treeX - 4.0f, treeY + 2.0f, treeX + 7.0f, treeY + 7.0f, treePaint);
                    treePaint.setColor(-1438160053);
                    treeCanvas.drawRect(treeX - 1.0f, treeY, treeX + 1.0f, treeY + 7.0f, treePaint);
                    treePaint.setColor(-1436314264);
                    Path treePath = new Path();
                    treePath.moveTo(treeX, treeY - 8.0f);
                    treePath.lineTo(treeX + 6.0f, treeY + 3.0f);
                    treePath.lineTo(treeX - 6.0f, treeY + 3.0f);
                    treePath.close();
                    treeCanvas.drawPath(treePath, treePaint);
                }
                Map treeIcons = Collections.singletonMap("fox-tree-pattern", treePattern);
                treeIcons.getClass();
                // Merging goes in this order: tree pattern, car icons, the value of the iconCache
                // lazy, POI icons, and last the friend icons. On a key collision, the map added
                // later replaces the earlier bitmap.
                Map allIcons = MapsKt.plus(MapsKt.plus(MapsKt.plus(treeIcons, carIcons), (Map) IconDrawer.iconCache.getValue()), poiIcons);
                ArrayList friendEntries = new ArrayList(IterableCopies.sizeOrDefault(friendColors));
                for (Object colorValue : friendColors) {
                    int nextIndex = index + 1;
                    // index is kept beside nextIndex so the key uses the value before it is
                    // incremented. The overflow branch runs only if index has gone negative, and
                    // with eight colours it stays 0 to 7.
                    if (index < 0) {
                        ArrayLists.throwIndexOverflow();
                        throw null;
                    }
                    long color = ((Number) colorValue).longValue();
                    Bitmap friendIcon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                    friendIcon.getClass();
                    Canvas friendCanvas = new Canvas(friendIcon);
                    Paint friendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    friendPaint.setColor(Color.WHITE);
                    friendCanvas.drawCircle(32.0f, 32.0f, 31.0f, friendPaint);
                    // The long is narrowed to its low 32 bits, which are used as the ARGB paint
                    // colour.
                    friendPaint.setColor((int) color);
                    Path headPath = new Path();
                    headPath.moveTo(11.0f, 12.0f);
                    headPath.lineTo(27.0f, 20.0f);
                    headPath.lineTo(37.0f, 20.0f);
                    headPath.lineTo(53.0f, 12.0f);
                    headPath.lineTo(51.0f, 39.0f);
                    headPath.quadTo(44.0f, 50.0f, 32.0f, 55.0f);
                    headPath.quadTo(20.0f, 50.0f, 13.0f, 39.0f);
                    headPath.close();
                    friendCanvas.drawPath(headPath, friendPaint);
                    friendPaint.setColor(Color.WHITE);
                    Path facePath = new Path();
                    facePath.moveTo(14.0f, 33.0f);
                    facePath.quadTo(26.0f, 33.0f, 32.0f, 47.0f);
                    facePath.quadTo(38.0f, 33.0f, 50.0f, 33.0f);
                    facePath.quadTo(44.0f, 48.0f, 32.0f, 53.0f);
                    facePath.quadTo(20.0f, 48.0f, 14.0f, 33.0f);
                    facePath.close();
                    friendCanvas.drawPath(facePath, friendPaint);
                    friendPaint.setColor(Color.rgb(38, 50, 71));
                    friendCanvas.drawOval(22.0f, 31.0f, 26.0f, 36.0f, friendPaint);
                    friendCanvas.drawOval(38.0f, 31.0f, 42.0f, 36.0f, friendPaint);
                    Path nosePath = new Path();
                    nosePath.moveTo(28.0f, 45.0f);
                    nosePath.quadTo(32.0f, 42.0f, 36.0f, 45.0f);
                    nosePath.lineTo(32.0f, 49.0f);
                    nosePath.close();
                    friendCanvas.drawPath(nosePath, friendPaint);
                    // Keys run from "fox-car-friend-0" to "fox-car-friend-7" in the order of the
                    // colour list.
                    friendEntries.add(new KeyValuePair("fox-car-friend-" + index, friendIcon));
                    index = nextIndex;
                }
                return MapsKt.plus(allIcons, CapacityUtil.toMap(friendEntries));
            case 4:
                Bitmap arrowIcon = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
                arrowIcon.getClass();
                Canvas arrowCanvas = new Canvas(arrowIcon);
                Path arrowShape = new Path();
                arrowShape.moveTo(64.0f, 8.0f);
                arrowShape.lineTo(111.0f, 114.0f);
                arrowShape.lineTo(64.0f, 93.0f);
                arrowShape.lineTo(17.0f, 114.0f);
                arrowShape.close();
                Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                arrowPaint.setColor(Color.WHITE);
                arrowPaint.setStyle(Paint.Style.STROKE);
                arrowPaint.setStrokeWidth(10.0f);
                arrowPaint.setStrokeJoin(Paint.Join.ROUND);
                // One path is painted three times. A 10-pixel white stroke comes first, the fill
                // then covers its inner half so a 5-pixel white border remains outside, and a
                // 2-pixel darker stroke traces the edge last. Reordering these steps would hide
                // the border.
                arrowCanvas.drawPath(arrowShape, arrowPaint);
                arrowPaint.setStyle(Paint.Style.FILL);
                arrowPaint.setColor(Color.rgb(255, 123, 50));
                arrowCanvas.drawPath(arrowShape, arrowPaint);
                arrowPaint.setStyle(Paint.Style.STROKE);
                arrowPaint.setStrokeWidth(2.0f);
                arrowPaint.setColor(Color.rgb(173, 70, 29));
                arrowCanvas.drawPath(arrowShape, arrowPaint);
                return arrowIcon;
            case 5:
                Lazy combinationsValue = OutputConfigFactory.FIRST_PROFILE;
                ArrayList combinations = new ArrayList();
                // The list begins with two single-stream PRIV combinations, 1080p and then 720p,
                // followed by the combinations from each buildOutputConfigs call in the order
                // shown.
                StreamCombination primary = new StreamCombination();
                primary.addConfig(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamOptions.DEFAULT));
                combinations.add(primary);
                StreamCombination secondary = new StreamCombination();
                secondary.addConfig(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S720P_16_9, StreamOptions.DEFAULT));
                combinations.add(secondary);
                combinations.addAll(OutputConfigFactory.buildOutputConfigs(StreamSize.S1080P_16_9, StreamSize.MAXIMUM_16_9));
                combinations.addAll(OutputConfigFactory.buildOutputConfigs(StreamSize.S1080P_16_9, StreamSize.UHD));
                combinations.addAll(OutputConfigFactory.buildOutputConfigs(StreamSize.S1080P_16_9, StreamSize.S1440P_16_9));
                combinations.addAll(OutputConfigFactory.buildOutputConfigs(StreamSize.S1080P_16_9, StreamSize.S1080P_16_9));
                combinations.addAll(OutputConfigFactory.buildOutputConfigs(StreamSize.S720P_16_9, StreamSize.MAXIMUM_16_9));
                combinations.addAll(OutputConfigFactory.buildOutputConfigs(StreamSize.S720P_16_9, StreamSize.UHD));
                combinations.addAll(OutputConfigFactory.buildOutputConfigs(StreamSize.S720P_16_9, StreamSize.S1080P_16_9));
                combinations.addAll(OutputConfigFactory.buildOutputConfigs(StreamSize.X_VGA, StreamSize.MAXIMUM_4_3));
                combinations.addAll(OutputConfigFactory.buildOutputConfigs(StreamSize.S1080P_4_3, StreamSize.MAXIMUM_4_3));
                return combinations;
            case 6:
                ArrayList extraCombinations = new ArrayList();
                StreamCombination privAndPriv1080 = new StreamCombination();
                HashFormat.addConfigs(privAndPriv1080, StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamOptions.DEFAULT), StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamOptions.DEFAULT);
                // This adds privAndPriv1080 to the list and returns a fresh combination to fill.
                StreamCombination privAndPriv1440 = HashFormat.addAndCreate(extraCombinations, privAndPriv1080);
                // After addAndCreate, privAndPriv1440 is filled and added, then the UHD and YUV
                // combinations follow. The returned list therefore holds four combinations in this
                // order.
                privAndPriv1440.addConfig(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamOptions.DEFAULT));
                privAndPriv1440.addConfig(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1440P_16_9, StreamOptions.DEFAULT));
                extraCombinations.add(privAndPriv1440);
                StreamCombination privAndPrivUhd = new StreamCombination();
                privAndPrivUhd.addConfig(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamOptions.DEFAULT));
                privAndPrivUhd.addConfig(StreamConfigs.create(StreamFormat.PRIV, StreamSize.UHD, StreamOptions.DEFAULT));
                extraCombinations.add(privAndPrivUhd);
                StreamCombination privAndYuv = new StreamCombination();
                privAndYuv.addConfig(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamOptions.DEFAULT));
                HashFormat.addConfigs(privAndYuv, StreamConfigs.create(StreamFormat.YUV, StreamSize.S1080P_16_9, StreamOptions.DEFAULT), StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamOptions.DEFAULT);
                extraCombinations.add(privAndYuv);
                return extraCombinations;
            case 7:
                // The brand is matched exactly and case-sensitively against "google", and the
                // result is returned boxed.
                return Build.BRAND.equals("google");
            case 8:
                return new ModeOption(1);
            case 9:
                return new ModeOption(0);
            default:
                try {
                    // The property is read by reflection through SystemProperties.get with an
                    // empty default. Any failure, including a null result tripping the getClass
                    // check, is caught, and aliasList then stays empty.
                    Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
                    Object value = propertiesClass.getMethod("get", String.class, String.class).invoke(propertiesClass, "ro.build.backported_fixes.alias_bitset.long_list", "");
                    value.getClass();
                    aliasList = (String) value;
                } catch (Exception ignored) {
                }
                ListBuilder fixIds = ArrayLists.newListBuilder();
                // Each comma-separated part is parsed as a long. The first part that fails to
                // parse stops the loop, keeping the parts before it; for example, "5,x,3" keeps
                // only 5. An empty property yields one empty part that fails at once, leaving no
                // words.
                for (String part : StringsKt.split(aliasList, new char[]{','}, false, 0)) {
                    try {
                        fixIds.add(Long.valueOf(Long.parseLong(part)));
                    } catch (NumberFormatException ignored) {
                        break;
                    }
                }
                ListBuilder builtIds = ArrayLists.build(fixIds);
                builtIds.getClass();
                long[] words = new long[builtIds.size()];
                // index is still zero here, so the iterator starts at the first element and the
                // same counter fills words from position 0.
                ListIterator iterator = builtIds.listIterator(index);
                while (iterator.hasNext()) {
                    words[index] = ((Number) iterator.next()).longValue();
                    index++;
                }
                // Bit n of the set is bit n % 64 of words[n / 64]. So words [5] sets bits 0 and 2,
                // and [5, 3] sets bits 0, 2, 64 and 65. size is 64 per word the set holds, so no
                // words gives size 0 and the empty set.
                BitSet fixBits = BitSet.valueOf(words);
                int size = fixBits.size();
                if (size == 0) {
                    return Collections.emptySet();
                }
                SetBuilder fixSet = new SetBuilder(size);
                do {
                    // Bit 0 is tested directly because nextSetBit is only called from bit + 1
                    // onward. The MAX_VALUE check stops bit++ from overflowing, and nextSetBit
                    // returning -1 ends the loop.
                    if (fixBits.get(bit)) {
                        fixSet.add(bit);
                    }
                    if (bit == Integer.MAX_VALUE) {
                        break;
                    }
                    bit++;
                    bit = fixBits.nextSetBit(bit);
                } while (bit >= 0);
                // The backing map is frozen before it is returned. If no bit was added, the shared
                // EMPTY builder is returned instead of fixSet.
                BackingMap backingMap = fixSet.backing;
                backingMap.freeze();
                return backingMap.size > 0 ? fixSet : SetBuilder.EMPTY;
        }
    }

    /**
     * Lets callers choose any branch of invoke directly by its type number.
     */
    public MapIconSupplier(int type) {
        this.type = type;
    }
}
