/*
 * Tests the car map's drawn overlay under Robolectric. A map is opened through the shared
 * CarMapTest helpers, then the test swaps in snapshots and draws the overlay onto an offscreen
 * canvas after each swap. The draw helper reads the canvas shadow's recorded texts and shape
 * counts back as one string, so each assertion checks every drawn text and the number of rounded
 * rects, ovals and circles at once. Closing the map must leave the overlay drawing nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class CarMapOverlayViewTest {
    /** What the overlay drew: its texts, then its rounded rects, ovals and circles (cards, signs, wheels). */
    static String draw(CarMapView map) {
        // The overlay is laid out to the canvas size before drawing, because a view that has not
        // been laid out has zero width and height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(800, 1280, Bitmap.Config.ARGB_8888));
        map.overlay.layout(0, 0, 800, 1280);
        map.overlay.draw(canvas);
        ShadowCanvas shadow = Shadows.shadowOf(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.append(shadow.getDrawnTextEvent(i).text).append('\n');
        }
        // The text lines come first, one per recorded text event, then a bar and three counts, so
        // an overlay that draws nothing gives "|0 0 0".
        return texts + "|" + shadow.getRoundRectPaintHistoryCount() + " " + shadow.getOvalPaintHistoryCount()
                + " " + shadow.getCirclePaintHistoryCount();
    }

    @Test
    public void theOverlayDrawsOnlyTheGroupsThatHaveAValue() throws Exception {
        // The default snapshot sets none of the overlay's values, so nothing is drawn.
        CarMapView map = CarMapTest.openMap(CarMapTest.snapshot(), new CameraPosition(new LatLng(52.0, 20.0), 16.0, 0.0, 0.0, new double[4]));
        assertEquals("|0 0 0", draw(map));

        map.snapshot = CarMapTest.snapshot("speedKmh", 88.0, "speedLimitKmh", 90, "speedLimitPostedOnly", true,
                "overtakingRule", "statutoryGoods", "currentRoad", "A2", "currentLocality", "Poznan",
                "roadEventKind", "Roadworks", "roadEventText", "Left lane closed", "warningText", "Fog ahead",
                "roadTrafficText", "Slow traffic", "roadCameraText", "Speed camera", "roadFuelName", "Orlen",
                "roadFuelMeters", 1500.0, "roadFuelText", "Diesel 6.49", "roadWeatherC", -3, "roadWeatherText", "Icy road");
        // Speed, limit and truck-ban signs with the statutory rule under them, the road line, six cards.
        assertEquals("88\nkm/h\n90\nstatutoryGoods\nA2, Poznan\nRoadworks\nLeft lane closed\nFog ahead\nSlow traffic\nSpeed camera\n"
                + "Fuel \u00b7 Orlen \u00b7 1.5 km\nDiesel 6.49\nWeather \u00b7 -3 \u00b0C\nIcy road\n|18 4 4", draw(map));

        // Imperial units convert both numbers: 80 km/h / 1.609344 is about 49.7, shown as 50, and
        // 1609.344 m is exactly 1.0 mi.
        map.snapshot = CarMapTest.snapshot("imperialUnits", true, "speedLimitKmh", 80, "overtakingRule", "prohibited", "currentLocality", "Poznan",
                "roadFuelMeters", 1609.344, "roadWeatherC", 21);
        // No speed card, the overtaking ban without text, a fuel card with the distance only.
        assertEquals("50\nPoznan\nFuel \u00b7 1.0 mi\nWeather \u00b7 21 \u00b0C\n|6 4 4", draw(map));

        // After close the overlay draws nothing, even though a snapshot is still set.
        map.close();
        assertEquals("|0 0 0", draw(map));
    }
}
