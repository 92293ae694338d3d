package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.quaririo.foxtms_navigation.car.NavigationForegroundService;

import kotlin.text.StringsKt;

/**
 * The view that CarMapView lays over the car map and redraws after each update. It draws the
 * phone's road information from the owner's snapshot, clear of the car templates: the current
 * speed, the speed-limit sign and the overtaking sign in a row at the bottom left, the current
 * road and locality at the bottom centre, and one card per road text in a column on the left,
 * from half height down to the signs. Only what has a value is drawn, and nothing once the owner
 * is closed.
 */
public final class CarMapOverlayView extends View {
    // Dark translucent cards with white text and a light border read on the day and the night map.
    public static final int CARD_FILL = 0xE0141A22;
    public static final int CARD_BORDER = 0x80FFFFFF;
    public static final int BODY_TEXT = 0xFFD5DDE5;

    public final CarMapView owner;
    public final float density;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CarMapOverlayView(CarMapView owner, int densityDpi, Context context) {
        super(context);
        this.owner = owner;
        // Android's baseline density is 160 dpi, so 320 dpi gives 2 pixels per dp.
        this.density = densityDpi / 160f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (owner.closed) {
            return;
        }
        NavigationSnapshot state = owner.snapshot;
        float d = density;
        int width = getWidth();
        int height = getHeight();
        // The row of 56 dp signs leaves room under it for a 24 dp line of text.
        float signTop = height - 100 * d;
        float x = 16 * d;
        boolean imperial = state.imperialUnits;
        // Speeds arrive in km/h, and a mile is 1.609344 km, so 100 km/h shows as 62 mph.
        int speed = (int) Math.round(imperial ? state.speedKmh / 1.609344 : state.speedKmh);
        // A speed that rounds to 0, including standing still, draws no sign and leaves x where it
        // is.
        if (speed > 0) {
            RectF rect = new RectF(x, signTop, x + 56 * d, signTop + 56 * d);
            ShapeDrawer.drawRoundedRectBorder(paint, CARD_FILL, canvas, d, CARD_BORDER, rect);
            text(canvas, String.valueOf(speed), rect.centerX(), signTop + 30 * d, 22, Color.WHITE, 48 * d, 0, Paint.Align.CENTER);
            text(canvas, imperial ? "mph" : "km/h", rect.centerX(), signTop + 46 * d, 12, BODY_TEXT, 48 * d, 0x200, Paint.Align.CENTER);
            // The next sign starts 8 dp after this 56 dp one.
            x += 64 * d;
        }
        if (state.speedLimitKmh != null) {
            RectF sign = new RectF(x, signTop, x + 56 * d, signTop + 56 * d);
            // A limit from the posted sign only gets a real sign's red ring; any other limit, grey.
            ShapeDrawer.drawToggleThumb(paint, canvas, d, sign, state.speedLimitPostedOnly);
            // 80 km/h shows as 50 mph.
            int limit = Math.round(imperial ? state.speedLimitKmh / 1.609344f : state.speedLimitKmh);
            text(canvas, String.valueOf(limit), sign.centerX(), signTop + 36 * d, 22, Color.BLACK, 44 * d, 0, Paint.Align.CENTER);
            x += 64 * d;
        }
        // The right edge of the sign row so far, which the road pill must keep clear of.
        float rowEnd = x;
        String rule = state.overtakingRule;
        // Any other rule, including an empty one, draws no overtaking sign.
        boolean goods = rule.equals("goodsProhibited") || rule.equals("statutoryGoods");
        if (goods || rule.equals("prohibited")) {
            RectF sign = new RectF(x, signTop, x + 56 * d, signTop + 56 * d);
            // A statutory truck ban is not posted: grey ring, as for a limit that is not posted, and
            // the rule written under the sign.
            boolean statutory = rule.equals("statutoryGoods");
            ShapeDrawer.drawToggleThumb(paint, canvas, d, sign, !statutory);
            // The vehicles are drawn from 13 dp to 30 dp below the rect's top; this centres them.
            RectF vehicles = new RectF(sign);
            vehicles.offset(0, 6.5f * d);
            // The sign's left vehicle is red, a truck for a goods rule; the right one is a black car.
            ShapeDrawer.drawDotsIndicator(paint, vehicles, d, canvas, sign.centerX() - 14 * d, Color.rgb(214, 34, 47), goods);
            ShapeDrawer.drawDotsIndicator(paint, vehicles, d, canvas, sign.centerX() + 2 * d, Color.BLACK, false);
            if (statutory) {
                // The pill starts at the sign's left edge under it and may be wider than the sign,
                // so rowEnd takes the larger edge below.
                rowEnd = pill(canvas, rule, x, height - 16 * d, 160 * d, false);
            }
            rowEnd = Math.max(rowEnd, x + 56 * d);
        }

        String road = join(", ", state.currentRoad, state.currentLocality);
        if (!road.isEmpty()) {
            // Centred, and kept 240 dp from the sides and clear of the signs' row.
            pill(canvas, road, width / 2f, height - 16 * d, width - 2 * Math.max(240 * d, rowEnd + 28 * d), true);
        }

        String fuelTitle = "";
        // A fuel card needs a name, a distance or a text, because the label alone does not count.
        if (!StringsKt.isBlank(state.roadFuelName) || state.roadFuelMeters != null || !StringsKt.isBlank(state.roadFuelText)) {
            String meters = state.roadFuelMeters == null ? "" : NavigationForegroundService.formatDistance(state.roadFuelMeters, imperial);
            fuelTitle = join(" \u00b7 ", state.fuelLabel, state.roadFuelName, meters);
        }
        String weatherTitle = "";
        if (state.roadWeatherC != null || !StringsKt.isBlank(state.roadWeatherText)) {
            // A null temperature leaves only the label in the title.
            weatherTitle = join(" \u00b7 ", state.weatherLabel, state.roadWeatherC == null ? "" : state.roadWeatherC + " \u00b0C");
        }
        String[][] cards = {
            {state.roadEventKind, state.roadEventText},
            {"", state.warningText},
            {"", state.roadTrafficText},
            {"", state.roadCameraText},
            {fuelTitle, state.roadFuelText},
            {weatherTitle, state.roadWeatherText},
        };
        // Cards are at most 280 dp wide and never wider than a third of the view.
        float cardWidth = Math.min(280 * d, width / 3f);
        float y = height / 2f;
        for (String[] card : cards) {
            boolean hasTitle = !StringsKt.isBlank(card[0]);
            boolean hasBody = !StringsKt.isBlank(card[1]);
            // Two lines need 52 dp and one line needs 32 dp.
            float cardHeight = hasTitle && hasBody ? 52 * d : 32 * d;
            // A card that would reach the signs is left out.
            if (!(hasTitle || hasBody) || y + cardHeight > signTop - 8 * d) {
                // continue, not break, so a shorter card further down can still fit.
                continue;
            }
            ShapeDrawer.drawRoundedRectBorder(paint, CARD_FILL, canvas, d, CARD_BORDER, new RectF(16 * d, y, 16 * d + cardWidth, y + cardHeight));
            if (hasTitle) {
                text(canvas, card[0], 32 * d, y + 21 * d, 15, Color.WHITE, cardWidth - 32 * d, 0, Paint.Align.LEFT);
            }
            if (hasBody) {
                // A body under a title sits on the second line. Without a title, it takes the
                // first line.
                text(canvas, card[1], 32 * d, y + (hasTitle ? 41 : 21) * d, 13, BODY_TEXT, cardWidth - 32 * d, 0x200, Paint.Align.LEFT);
            }
            // Cards are 8 dp apart, and skipped cards take no space.
            y += cardHeight + 8 * d;
        }
    }

    /**
     * Sets the alignment first because the shared paint keeps whatever the previous call left.
     */
    public final void text(Canvas canvas, String text, float x, float y, float size, int color, float maxWidth, int flags, Paint.Align align) {
        paint.setTextAlign(align);
        ShapeDrawer.drawTruncatedText(color, paint, density, canvas, text, x, y, size, color, maxWidth, flags);
    }

    /**
     * One line of bold text in a card as wide as the text, its left edge at x, or centred on x.
     * Returns the card's right edge.
     */
    public final float pill(Canvas canvas, String text, float x, float bottom, float maxWidth, boolean centred) {
        // Set here because measureText uses the paint's current size and typeface.
        paint.setTextSize(14 * density);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Text wider than maxWidth is measured as maxWidth, and the text call truncates it to fit.
        float textWidth = Math.min(paint.measureText(text), maxWidth);
        // There is 12 dp of padding on each side. At density 1, a centred pill with 100 px of text
        // spans x - 62 to x + 62.
        float left = centred ? x - textWidth / 2 - 12 * density : x;
        RectF rect = new RectF(left, bottom - 24 * density, left + textWidth + 24 * density, bottom);
        ShapeDrawer.drawRoundedRectBorder(paint, CARD_FILL, canvas, density, CARD_BORDER, rect);
        text(canvas, text, left + 12 * density, bottom - 7 * density, 14, Color.WHITE, maxWidth, 0, Paint.Align.LEFT);
        return rect.right;
    }

    /**
     * The parts that are not blank, joined by the separator.
     */
    public static String join(String separator, String... parts) {
        StringBuilder line = new StringBuilder();
        for (String part : parts) {
            // Blank parts add no separator, so "a", " ", "b" joined with ", " give "a, b".
            if (!StringsKt.isBlank(part)) {
                if (line.length() > 0) {
                    line.append(separator);
                }
                line.append(part);
            }
        }
        return line.toString();
    }
}
