/*
 * Keeps process-wide navigation data in static fields and holds a parsed NavigationSnapshot in
 * step with a JSON document. mergeState, setRoute and deactivate read the JSON through
 * currentStateJson, edit it and pass it to saveState. saveState rebuilds the snapshot from it,
 * then writes a fresh nanoTime value to shared preferences. updatePosition takes a lighter path:
 * it copies the snapshot, parks the new values in overlayValues and calls the listeners, and those
 * values reach the JSON the next time currentStateJson runs. Commands and friend avatars also
 * announce themselves by writing new values to the same preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Base64;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NavigationState {
	public static boolean simulating;
	public static volatile boolean commandSent;
	public static boolean started;
	/**
	 * Last JSON given to saveState. currentStateJson returns this same object and writes overlay
	 * values into it, so it changes in place rather than being copied.
	 */
	public static JSONObject stateJson;
	/**
	 * Together with emissionZonesJson, holds the objects from the previous save. They are compared
	 * by identity, not content, to decide whether state's parsed route and zones text can be
	 * reused.
	 */
	public static JSONArray routeJson;
	public static JSONObject emissionZonesJson;
	/**
	 * Position values accepted by updatePosition but not yet written into stateJson; saveState
	 * sets this back to null.
	 */
	public static Map overlayValues;
	public static final ArrayDeque recentEvents = new ArrayDeque<>();
	/**
	 * Replaced as a whole map by updateFriendImages and never edited in place, so a reader sees
	 * either the old set or the new one.
	 */
	public static volatile Map friendImages = MapsKt.emptyMap();
	public static String pendingCommand = "";
	/**
	 * Replaced as a whole by saveState and updatePosition; updatePosition reads it once into a
	 * local so that all its checks use one snapshot.
	 */
	public static volatile NavigationSnapshot state = new NavigationSnapshot();
	/**
	 * Callbacks run by updatePosition after it accepts a position change; saveState does not call
	 * them.
	 */
	public static final LinkedHashSet listeners = new LinkedHashSet<>();

	public static void sendCommand(Context context, String command, JSONObject args) {
		try {
			// Starting navigation clears any pending search results first.
			if (command.equals("navigate") && !Intrinsics.areEqual(state.intentSearchResults, "[]")) {
				String clearedResults = new JSONObject().put("intentSearchResults", "[]").toString();
				// mergeState saves the cleared results before the command below is stored, so
				// state already reflects them when the command is written.
				mergeState(context, clearedResults);
			}
			// JSONObject.put modifies args itself, so the caller's object gains the command and id
			// keys. The nanoTime id makes every stored string differ, so sending the same command
			// twice still changes the preference.
			prefs(context).edit()
				.putString("command",
					args.put("command", command).put("id", String.valueOf(System.nanoTime())).toString())
				.apply();
		} catch (Throwable thrown) {
			// Any failure, including a JSONException from put, reaches the caller unchanged rather
			// than wrapped.
			throw sneakyThrow(thrown);
		}
	}

	public static void sendSimpleCommand(Context context, String command) {
		// The stored JSON then holds only the command and id keys.
		sendCommand(context, command, new JSONObject());
	}

	/**
	 * Returns stateJson itself when one exists, so overlay entries are written into the shared
	 * object; before the first save it returns a new empty object. Example: after updatePosition
	 * accepts latitude 52.1, the next call puts latitude 52.1 into stateJson.
	 */
	public static JSONObject currentStateJson() throws JSONException {
		JSONObject json = stateJson;
		if (json == null) {
			json = new JSONObject();
		}
		Map values = overlayValues;
		if (values != null) {
			// Overlay keys overwrite the same keys already in the JSON, so the newer position
			// values win.
			for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
				json.put((String) entry.getKey(), (Number) entry.getValue());
			}
		}
		return json;
	}

	public static SharedPreferences prefs(Context context) {
		// Mode 0 is MODE_PRIVATE; every preference read and write in this class goes through this
		// one file.
		return context.getSharedPreferences("fox_car_navigation", 0);
	}

	public static void recordEvent(String event) {
		KeyValuePair[] pairs = new KeyValuePair[2];
		// Event text is cut to its first 60 characters; the timestamp is elapsedRealtime, which
		// counts time since boot including deep sleep and is not wall-clock time.
		pairs[0] = new KeyValuePair("event", StringsKt.take(event, 60));
		pairs[1] = new KeyValuePair("uptimeMs", SystemClock.elapsedRealtime());
		Map entry = CapacityUtil.mapOf(pairs);
		recentEvents.addLast(entry);
		// Keep only the 20 most recent events.
		while (recentEvents.size() > 20) {
			recentEvents.removeFirst();
		}
	}

	public static void setRoute(Context context, String routeJson) throws JSONException {
		JSONObject json = currentStateJson();
		// A blank string becomes an empty route. Parsing creates a new JSONArray instance, so
		// saveState's identity check misses and the points are parsed again.
		String cleanRoute = StringsKt.isBlank(routeJson) ? "[]" : routeJson;
		json.put("route", new JSONArray(cleanRoute));
		// Progress restarts at index 0 with segment -1, the lowest value updatePosition accepts.
		// Removing the head coordinates makes saveState fall back to NaN for both.
		json.put("routeIndex", 0);
		json.put("routeSegment", -1);
		json.remove("routeHeadLatitude");
		json.remove("routeHeadLongitude");
		saveState(context, json);
	}

	public static void updateFriendImages(Context context, Map images) {
		// Built from scratch on each call and swapped in at the end, so any id left out of images,
		// or failing a check, disappears from friendImages.
		Map prepared = new LinkedHashMap<>();

		// Only the first 200 entries, in the map's iteration order, are examined; the rest are
		// ignored.
		for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.take(images.entrySet(), 200)) {
			String id = (String) entry.getKey();
			String encodedBytes = (String) entry.getValue();
			// Ids must match exactly: the fixed prefix, 32 lowercase hex digits, a dash, then 64
			// more; uppercase hex fails.
			boolean validId = Pattern.compile("^fox-car-friend-[a-f0-9]{32}-[a-f0-9]{64}$").matcher(id).matches();

			// The 140000-character cap limits the Base64 text before any decoding is done.
			if (validId && encodedBytes.length() <= 140000) {
				// Bad Base64, or any failure while decoding or drawing, is swallowed and drops
				// only this entry; the loop goes on with the next one.
				try {
					byte[] bytes = Base64.decode(encodedBytes, 0);
					BitmapFactory.Options bounds = new BitmapFactory.Options();
					bounds.inJustDecodeBounds = true;
					BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);

					// The first decode read only the size, without allocating pixels. Each side
					// must be from 1 to 192 pixels: 192x192 passes, and 193 on either side is
					// skipped before the full decode.
					if (1 <= bounds.outWidth && bounds.outWidth < 193 && 1 <= bounds.outHeight && bounds.outHeight < 193) {
						Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

						if (decoded != null) {
							// Draw the image as a 64x64 round avatar with a white border.
							Bitmap avatar = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(avatar);
							Paint border = new Paint();
							border.setColor(Color.WHITE);
							canvas.drawCircle(32.0F, 32.0F, 32.0F, border);
							canvas.save();
							Path clip = new Path();
							// The clip circle has radius 29 inside the radius-32 white circle. The
							// image is scaled into the 58-pixel square from 3 to 61, so a white
							// ring about 3 pixels wide stays visible around it.
							clip.addCircle(32.0F, 32.0F, 29.0F, Path.Direction.CW);
							canvas.clipPath(clip);
							canvas.drawBitmap(decoded, null, new Rect(3, 3, 61, 61), new Paint(Paint.ANTI_ALIAS_FLAG));
							canvas.restore();
							// The full-size source is recycled once drawn; only the 64x64 avatar
							// is kept.
							decoded.recycle();
							prepared.put(id, avatar);
						}
					}
				} catch (Throwable ignored) {
				}
			}
		}

		friendImages = prepared;
		// Writing a new nanoTime value under friend_images changes the preference on every call,
		// marking that friendImages was replaced.
		prefs(context).edit().putLong("friend_images", System.nanoTime()).apply();
	}

	public static void deactivate(Context context) {
		try {
			// Only pendingCommand and active change; the route and other saved keys stay.
			// updatePosition ignores all input while active is false.
			pendingCommand = "";
			JSONObject json = currentStateJson().put("active", false);
			saveState(context, json);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static void mergeState(Context context, String json) throws JSONException {
		JSONObject merged = currentStateJson();
		// Blank input counts as an empty patch, which still saves the current state unchanged.
		JSONObject patch = new JSONObject(StringsKt.isBlank(json) ? "{}" : json);
		Iterator<String> keys = patch.keys();

		while (keys.hasNext()) {
			String key = keys.next();
			// Top-level keys are replaced, not merged deeply. A patch of {"lanes":[]} replaces the
			// whole lanes array, while keys the patch does not name keep their values.
			merged.put(key, patch.get(key));
		}

		saveState(context, merged);
	}

	public static void updatePosition(Context context, Map values) {
		NavigationSnapshot current = state;
		// Nothing happens unless navigation is active and all six of latitude, longitude, heading,
		// routeHeadLatitude, routeHeadLongitude and routeSegment are present; one missing key
		// makes the call a no-op.
		if (current.active) {
			Number latitude = (Number) values.get("latitude");
			if (latitude != null) {
				double latitudeValue = latitude.doubleValue();
				Number longitude = (Number) values.get("longitude");
				if (longitude != null) {
					double longitudeValue = longitude.doubleValue();
					Number heading = (Number) values.get("heading");
					if (heading != null) {
						double headingValue = heading.doubleValue();
						Number routeHeadLatitude = (Number) values.get("routeHeadLatitude");
						if (routeHeadLatitude != null) {
							double routeHeadLatitudeValue = routeHeadLatitude.doubleValue();
							Number routeHeadLongitude = (Number) values.get("routeHeadLongitude");
							if (routeHeadLongitude != null) {
								double routeHeadLongitudeValue = routeHeadLongitude.doubleValue();
								Number routeSegment = (Number) values.get("routeSegment");
								if (routeSegment != null) {
									int routeSegmentValue = routeSegment.intValue();
									Number routeCutFraction = (Number) values.get("routeCutFraction");
									double routeCutFractionValue;
									if (routeCutFraction != null) {
										routeCutFractionValue = routeCutFraction.doubleValue();
									} else {
										// routeCutFraction and routeCutBlock are optional and fall
										// back to the current snapshot's values.
										routeCutFractionValue = current.routeCutFraction;
									}

									Number routeCutBlock = (Number) values.get("routeCutBlock");
									int routeCutBlockValue;
									if (routeCutBlock != null) {
										routeCutBlockValue = routeCutBlock.intValue();
									} else {
										routeCutBlockValue = current.routeCutBlock;
									}

									// Accept only finite, in-range values that differ from the current state.
									if (Math.abs(latitudeValue) <= Double.MAX_VALUE
										&& Math.abs(longitudeValue) <= Double.MAX_VALUE
										&& Math.abs(headingValue) <= Double.MAX_VALUE
										&& Math.abs(routeHeadLatitudeValue) <= Double.MAX_VALUE
										&& Math.abs(routeHeadLongitudeValue) <= Double.MAX_VALUE && -90.0 <= latitudeValue
										&& latitudeValue <= 90.0 && -180.0 <= longitudeValue && longitudeValue <= 180.0
										&& -1 <= routeSegmentValue && routeSegmentValue <= CollectionsKt.getLastIndex(current.route)
										&& (latitudeValue != current.latitude
										|| longitudeValue != current.longitude
										|| headingValue != current.heading
										|| routeHeadLatitudeValue != current.routeHeadLatitude
										|| routeHeadLongitudeValue != current.routeHeadLongitude
										|| routeSegmentValue != current.routeSegment
										|| routeCutFractionValue != current.routeCutFraction
										|| routeCutBlockValue != current.routeCutBlock)) {
										// Reached only if the checks above pass. Math.abs(x) <=
										// Double.MAX_VALUE is false for NaN and both infinities,
										// so those are rejected. routeSegment must lie from -1 to
										// the route's last index, so an empty route allows only
										// -1. Example: latitude 91, or segment 5 on a 5-point
										// route, leaves everything unchanged.
										Map nextValues = CapacityUtil.mapOf(new KeyValuePair[]{
											new KeyValuePair("latitude", latitudeValue),
											new KeyValuePair("longitude", longitudeValue),
											new KeyValuePair("heading", headingValue),
											new KeyValuePair("routeHeadLatitude", routeHeadLatitudeValue),
											new KeyValuePair("routeHeadLongitude", routeHeadLongitudeValue),
											new KeyValuePair("routeSegment", routeSegmentValue),
											new KeyValuePair("routeCutFraction", RangesKt.coerceIn(routeCutFractionValue, 0.0, 1.0)),
											new KeyValuePair("routeCutBlock", routeCutBlockValue)
										});
										// New values go into overlayValues instead of stateJson,
										// so no JSON is rebuilt here; currentStateJson adds them
										// later. The fraction is clamped to 0..1 both here and in
										// the snapshot.
										overlayValues = nextValues;
										state = NavigationSnapshot.copy(current, latitudeValue, longitudeValue, headingValue,
											routeSegmentValue, routeHeadLatitudeValue, routeHeadLongitudeValue,
											RangesKt.coerceIn(routeCutFractionValue, 0.0, 1.0), routeCutBlockValue, -1793,
											134217727, 268435455);
										// The listeners are copied to a list first, so a listener
										// that adds or removes listeners while running does not
										// disturb this loop.
										Iterator iterator = CollectionsKt.toList(listeners).iterator();

										while (iterator.hasNext()) {
											Function0 listener = (Function0) iterator.next();
											listener.invoke();
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	public static void saveState(Context context, JSONObject json) {
		// Pending overlay values are discarded; callers that built json through currentStateJson
		// have already merged them in.
		overlayValues = null;
		stateJson = json;
		// currentStateJson returns the same stateJson, so a mergeState whose patch has no route
		// passes the same array again. Identity also holds when both are null, which keeps
		// state.route as it is.
		JSONArray newRouteJson = json.optJSONArray("route");
		JSONObject newEmissionJson = json.optJSONObject("emissionZones");
		// Reuse the parsed route and zones when the same JSON instances are passed again.
		List cachedRoute = newRouteJson == routeJson ? state.route : null;
		String cachedEmissionZones = newEmissionJson == emissionZonesJson ? state.emissionZones : null;
		NavigationSnapshot nextState;

		try {
			// A missing route becomes an empty array, so the parsing loop below runs zero times.
			JSONArray route = json.optJSONArray("route");

			if (route == null) {
				route = new JSONArray();
			}

			boolean active = json.optBoolean("active", false);
			boolean previewReady = json.optBoolean("previewReady", false);
			String startLabel = json.optString("startLabel", "Start journey");
			String mapErrorLabel = json.optString("mapErrorLabel", "The map could not be loaded. Please try again.");
			String intentSearchResults = json.optString("intentSearchResults", "[]");
			String intentSearchQuery = json.optString("intentSearchQuery", "");
			String intentSearchAction = json.optString("intentSearchAction", "navigation");
			String retryLabel = json.optString("retryLabel", "Try again");
			double currentLatitude = json.optDouble("latitude", 0.0);
			double currentLongitude = json.optDouble("longitude", 0.0);
			double compassHeading = json.optDouble("heading", 0.0);
			double speedKph = json.optDouble("speedKmh", 0.0);
			boolean imperialUnits = json.optBoolean("imperialUnits", false);
			int speedLimitKph = json.optInt("speedLimitKmh", 0);
			Integer speedLimit;

			// Limits from 1 to 300 are kept; the default 0, negatives and anything from 301 up
			// become null.
			if (1 <= speedLimitKph && speedLimitKph < 301) {
				speedLimit = speedLimitKph;
			} else {
				speedLimit = null;
			}

			boolean postedLimitOnly = json.optBoolean("speedLimitPostedOnly", false);
			String overtakingRule = json.optString("overtakingRule", "unknown");
			// Only the four listed rules are kept; any other text, including the default, is
			// stored as unknown.
			if (!CollectionsKt.listOf(new String[]{"allowed", "prohibited", "goodsProhibited", "statutoryGoods"}).contains(overtakingRule)) {
				overtakingRule = null;
			}
			String knownOvertakingRule = overtakingRule == null ? "unknown" : overtakingRule;

			String fuelStationName;
			// An explicit JSON null gives an empty name, as a missing key does.
			if (json.isNull("roadFuelName")) {
				fuelStationName = "";
			} else {
				fuelStationName = json.optString("roadFuelName", "");
			}

			double rawFuelMeters = json.optDouble("roadFuelMeters", Double.NaN);
			Double fuelStationMeters;
			// Only finite distances of zero or more are kept; the NaN default, infinities and
			// negatives become null. Example: -5 gives null, 0 gives 0.0.
			if (Math.abs(rawFuelMeters) <= Double.MAX_VALUE && rawFuelMeters >= 0.0) {
				fuelStationMeters = rawFuelMeters;
			} else {
				fuelStationMeters = null;
			}

			Integer roadWeatherC;
			// Temperatures from -100 to 100 are kept; a missing key, JSON null or an out-of-range
			// value gives null. Example: 101 gives null.
			if (!json.isNull("roadWeatherC")) {
				int weatherValue = json.optInt("roadWeatherC");
				roadWeatherC = weatherValue;
				if (-100 > weatherValue || weatherValue >= 101) {
					roadWeatherC = null;
				}
			} else {
				roadWeatherC = null;
			}

			String weatherLabel = json.optString("weatherLabel", "Weather");
			String fuelLabel = json.optString("fuelLabel", "Fuel");
			String roadTrafficText = json.optString("roadTrafficText", "");
			String roadCameraText = json.optString("roadCameraText", "");
			String roadFuelText = json.optString("roadFuelText", "");
			String roadWeatherText = json.optString("roadWeatherText", "");
			ListBuilder laneBuilder = ArrayLists.newListBuilder();
			JSONArray lanesJson = json.optJSONArray("lanes");
			if (lanesJson == null) {
				lanesJson = new JSONArray();
			}

			// At most the first 12 lanes are read. Entries that are not objects are skipped, so
			// the list can end up shorter than laneCount.
			int laneCount = Math.min(12, lanesJson.length());

			for (int index = 0; index < laneCount; index++) {
				JSONObject laneJson = lanesJson.optJSONObject(index);
				if (laneJson != null) {
					LaneInfo lane = new LaneInfo(
						laneJson.optInt("directions"),
						laneJson.optInt("valid"),
						laneJson.optInt("active")
					);
					laneBuilder.add(lane);
				}
			}

			ListBuilder lanes = ArrayLists.build(laneBuilder);
			int maneuverType = json.optInt("maneuverType", 0);
			String maneuverRoad = json.optString("maneuverRoad", "");
			int roundaboutExit = json.optInt("roundaboutExit", 0);
			double maneuverSeconds = json.optDouble("maneuverSeconds", 0.0);
			// When nextStopSeconds is absent it falls back to remainingSeconds, then to 0;
			// nextStopMeters below does the same with remainingMeters.
			double nextStopSeconds = json.optDouble("nextStopSeconds", json.optDouble("remainingSeconds", 0.0));
			String destination = json.optString("destination", "");
			String nextDestination = json.optString("nextDestination", "");
			String safePhoneText = json.optString(
				"safePhone",
				"Open FoxNavigation on your phone only when safe and allow location access."
			);
			String searchLabel = json.optString("searchLabel", "Search destination");
			String favoritesLabel = json.optString("favoritesLabel", "Favorites");
			String noResultsLabel = json.optString("noResultsLabel", "No results");
			String simulationLabel = json.optString("simulationLabel", "Test drive");
			String currentRoad = json.optString("currentRoad");
			String currentLocality = json.optString("currentLocality");
			String roadEventKind = json.optString("roadEventKind");
			String roadEventText = json.optString("roadEventText");
			String freeDriveLabel = json.optString("freeDriveLabel", "Free driving");
			String warningText = json.optString("warningText");
			String emissionZones;
			// The zones text is rebuilt only when the cache missed; a missing object becomes an
			// empty GeoJSON FeatureCollection.
			if (cachedEmissionZones == null) {
				JSONObject zonesJson = json.optJSONObject("emissionZones");
				String zonesText;
				if (zonesJson == null) {
					zonesText = null;
				} else {
					zonesText = zonesJson.toString();
				}

				if (zonesText == null) {
					emissionZones = "{\"type\":\"FeatureCollection\",\"features\":[]}";
				} else {
					emissionZones = zonesText;
				}
			} else {
				emissionZones = cachedEmissionZones;
			}

			JSONObject overlaysJson = json.optJSONObject("mapOverlays");
			// mapOverlays, favoritePlaces and trafficSpans are kept as JSON text, default to empty
			// collections, and are serialized again on every save.
			String mapOverlays = "{\"type\":\"FeatureCollection\",\"features\":[]}";
			if (overlaysJson != null) {
				mapOverlays = overlaysJson.toString();
			}

			JSONArray favoritesJson = json.optJSONArray("favoritePlaces");
			String favoritePlaces = "[]";
			if (favoritesJson != null) {
				favoritePlaces = favoritesJson.toString();
			}

			double routeProgressMeters = json.optDouble("routeProgressMeters", 0.0);
			JSONArray spansJson = json.optJSONArray("trafficSpans");
			String trafficSpans;
			if (spansJson == null) {
				trafficSpans = "[]";
			} else {
				trafficSpans = spansJson.toString();
			}

			boolean fullTrafficCoverage = json.optBoolean("fullTrafficCoverage", false);
			String dispatchMessage = json.optString("dispatchMessage", "");
			String acceptLabel = json.optString("acceptLabel", "Accept");
			String rejectLabel = json.optString("rejectLabel", "Reject");
			String detourLabel = json.optString("detourLabel", "Detour");
			String keepRouteLabel = json.optString("keepRouteLabel", "Keep route");
			String trafficPromptLabel = json.optString(
				"trafficPromptLabel",
				"Traffic delay: +{minutes} min. Take a detour?"
			);
			String themeMode = json.optString("themeMode", "system");
			String totalsLabel = json.optString("totalsLabel", "");
			boolean simulationActive = json.optBoolean("simulating", false);
			int routeSegment = json.optInt("routeSegment", -1);
			double routeHeadLatitude = json.optDouble("routeHeadLatitude", Double.NaN);
			double routeHeadLongitude = json.optDouble("routeHeadLongitude", Double.NaN);
			// The cut fraction is clamped to 0..1 and a negative cut block is raised to 0.
			// routeSegment is not range-checked here, unlike in updatePosition.
			double routeCutFraction = RangesKt.coerceIn(json.optDouble("routeCutFraction", 0.0), 0.0, 1.0);
			int routeCutBlock = json.optInt("routeCutBlock", 0);
			if (routeCutBlock < 0) {
				routeCutBlock = 0;
			}

			int currentRouteIndex = json.optInt("routeIndex", 0);
			String maneuverInstruction = json.optString("instruction", "Jed\u0139\u015f wyznaczon\u00c4\u2026 tras\u00c4\u2026");
			double maneuverMeters = json.optDouble("maneuverMeters", 0.0);
			double remainingMeters = json.optDouble("remainingMeters", 0.0);
			double totalMeters = json.optDouble("totalMeters", 0.0);
			double remainingSeconds = json.optDouble("remainingSeconds", 0.0);
			double nextStopMeters = json.optDouble("nextStopMeters", json.optDouble("remainingMeters", 0.0));
			int remainingStops = json.optInt("remainingStops", 1);
			String distanceLabel = json.optString("distanceLabel", "");
			String timeLabel = json.optString("timeLabel", "");
			String status = json.optString("status", "");
			boolean perspective = json.optBoolean("perspective", true);
			// Tilt defaults to 58 degrees and is clamped to 0..90, so 120 becomes 90.
			double tiltDegrees = RangesKt.coerceIn(json.optDouble("tilt", 58.0), 0.0, 90.0);
			String viewMode = json.optString("viewMode", "heading");
			boolean showTerrain = json.optBoolean("showTerrain", true);
			boolean showTrees = json.optBoolean("showTrees", true);
			String weatherEffect = json.optString("weatherEffect", "");
			String accessBlocked = json.optString("accessBlocked", "");
			String mapStyle = json.optString("mapStyle", "https://tiles.openfreemap.org/styles/liberty");
			boolean voiceEnabled = json.optBoolean("voiceEnabled", true);
			boolean liveTrafficEnabled = json.optBoolean("liveTrafficEnabled", false);
			String trafficVisibility = json.optString("trafficVisibility", "congestion");
			boolean showTrafficIncidents = json.optBoolean("showTrafficIncidents", true);
			String muteLabel = json.optString("muteLabel", "Wycisz");
			String unmuteLabel = json.optString("unmuteLabel", "W\u0139\u201a\u00c4\u2026cz g\u0139\u201aos");
			String stopLabel = json.optString("stopLabel", "Zako\u0139\u201ecz");
			int trafficPromptMinutes = json.optInt("trafficPromptMinutes", 0);
			List routePoints = cachedRoute;
			// Points are parsed only on a cache miss. Each route entry must itself be an array,
			// read at indexes 0 and 1; other entries are skipped.
			if (routePoints == null) {
				ListBuilder pointBuilder = ArrayLists.newListBuilder();
				int pointCount = route.length();

				for (int index = 0; index < pointCount; index++) {
					JSONArray point = route.optJSONArray(index);
					if (point != null) {
						pointBuilder.add(new RoutePoint(point.optDouble(0), point.optDouble(1)));
					}
				}

				routePoints = ArrayLists.build(pointBuilder);
			}

			nextState = new NavigationSnapshot(active, intentSearchResults, intentSearchQuery, intentSearchAction,
				previewReady, startLabel, mapErrorLabel, retryLabel, currentLatitude, currentLongitude, compassHeading,
				speedKph, imperialUnits, speedLimit, postedLimitOnly, knownOvertakingRule, currentRoad, currentLocality,
				roadEventKind, roadEventText, freeDriveLabel, warningText, emissionZones, fuelStationName,
				fuelStationMeters, roadWeatherC, weatherLabel, fuelLabel, roadTrafficText, roadCameraText, roadFuelText,
				roadWeatherText, lanes, maneuverType, maneuverRoad, roundaboutExit, maneuverSeconds, nextStopSeconds,
				destination, nextDestination, safePhoneText, searchLabel, favoritesLabel, noResultsLabel,
				simulationLabel, mapOverlays, favoritePlaces, routeProgressMeters, trafficSpans, fullTrafficCoverage,
				dispatchMessage, acceptLabel, rejectLabel, detourLabel, keepRouteLabel, trafficPromptLabel, themeMode,
				totalsLabel, simulationActive, routeSegment, routeHeadLatitude, routeHeadLongitude, routeCutFraction,
				routeCutBlock, currentRouteIndex, maneuverInstruction, maneuverMeters, remainingMeters, totalMeters,
				remainingSeconds, nextStopMeters, remainingStops, distanceLabel, timeLabel, status, perspective,
				tiltDegrees, viewMode, showTerrain, showTrees, weatherEffect, accessBlocked, mapStyle, voiceEnabled,
				liveTrafficEnabled, trafficVisibility, showTrafficIncidents, muteLabel, unmuteLabel, stopLabel,
				trafficPromptMinutes, routePoints);
		} catch (Throwable ignored) {
			// Any failure while reading replaces the whole state with a default snapshot rather
			// than keeping the old one.
			nextState = new NavigationSnapshot();
		}

		state = nextState;
		// The identity keys are stored after state is replaced, so the next save compares against
		// this call's objects.
		routeJson = newRouteJson;
		emissionZonesJson = newEmissionJson;
		// Writing a new nanoTime value under state changes the preference on every save, marking
		// that the snapshot was replaced.
		prefs(context).edit().putLong("state", System.nanoTime()).apply();
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
		// declared return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
