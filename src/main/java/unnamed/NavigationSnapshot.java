/*
 * Keeps the whole state of a navigation display as one value object of 92 public final fields:
 * position and heading, speed and limits, road and weather notices, the next maneuver, route
 * progress and totals, map and traffic settings, and many display labels. A caller builds a
 * snapshot either by passing every value to the full constructor or by taking the no-argument
 * constructor's defaults. Further snapshots come from copy, which replaces only the position,
 * heading and route-head fields unless a mask bit keeps the old value. Equality, hashing and
 * printing walk every field in declaration order, so two snapshots are equal only when all 92
 * values match.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The fields are final, but lanes and route hold the List references they were given, so a
 * snapshot changes if someone later changes those lists. Several String fields hold JSON text that
 * this class stores and compares as plain text and never parses.
 */
public final class NavigationSnapshot {
  public final boolean active;
  /**
   * In the default snapshot this holds the text of an empty JSON array, and it stays text rather
   * than parsed results; favoritePlaces and trafficSpans start the same way.
   */
  public final String intentSearchResults;
  public final String intentSearchQuery;
  public final String intentSearchAction;
  public final boolean previewReady;
  public final String startLabel;
  public final String mapErrorLabel;
  public final String retryLabel;
  /**
   * latitude, longitude and heading are the only fields among the first 32 that copy can replace.
   * Their declaration indexes 8, 9 and 10 match the mask0 bits 256, 512 and 1024 that copy tests.
   */
  public final double latitude;
  public final double longitude;
  public final double heading;
  public final double speedKmh;
  public final boolean imperialUnits;
  /**
   * Boxed so that an absent value can be stored. The default snapshot holds null here, as it does
   * for roadFuelMeters and roadWeatherC, and equals and hashCode both handle that null.
   */
  public final Integer speedLimitKmh;
  public final boolean speedLimitPostedOnly;
  public final String overtakingRule;
  public final String currentRoad;
  public final String currentLocality;
  public final String roadEventKind;
  public final String roadEventText;
  public final String freeDriveLabel;
  public final String warningText;
  /**
   * Defaults to the text of an empty GeoJSON FeatureCollection, the same text mapOverlays starts
   * with.
   */
  public final String emissionZones;
  public final String roadFuelName;
  public final Double roadFuelMeters;
  public final Integer roadWeatherC;
  public final String weatherLabel;
  public final String fuelLabel;
  public final String roadTrafficText;
  public final String roadCameraText;
  public final String roadFuelText;
  public final String roadWeatherText;
  /**
   * Raw List with no declared element type. Snapshot equality and hashing go through the list's
   * own equals and hashCode, so whether two snapshots match depends on how the elements define
   * equality.
   */
  public final List lanes;
  public final int maneuverType;
  public final String maneuverRoad;
  public final int roundaboutExit;
  public final double maneuverSeconds;
  public final double nextStopSeconds;
  public final String destination;
  public final String nextDestination;
  public final String safePhone;
  public final String searchLabel;
  public final String favoritesLabel;
  public final String noResultsLabel;
  public final String simulationLabel;
  public final String mapOverlays;
  public final String favoritePlaces;
  public final double routeProgressMeters;
  public final String trafficSpans;
  public final boolean fullTrafficCoverage;
  public final String dispatchMessage;
  public final String acceptLabel;
  public final String rejectLabel;
  public final String detourLabel;
  public final String keepRouteLabel;
  /**
   * The default text contains a {minutes} token, while trafficPromptMinutes starts at 0.
   */
  public final String trafficPromptLabel;
  public final String themeMode;
  public final String totalsLabel;
  public final boolean simulating;
  /**
   * Defaults to -1, and routeHeadLatitude and routeHeadLongitude default to NaN, so a default
   * snapshot has NaN route-head coordinates. copy can replace this field and the four after it
   * through mask1 bits 27 to 31.
   */
  public final int routeSegment;
  public final double routeHeadLatitude;
  public final double routeHeadLongitude;
  /**
   * This field is declared at index 62, which is why copy tests mask1 bit 30 (1073741824) for it.
   */
  public final double routeCutFraction;
  /**
   * This field is declared at index 63, so its keep bit in copy is bit 31 of mask1, the sign bit,
   * written as -2147483648.
   */
  public final int routeCutBlock;
  /**
   * Defaults to 0, and unlike routeSegment, copy never replaces it; it always comes from the base
   * snapshot.
   */
  public final int routeIndex;
  public final String instruction;
  public final double maneuverMeters;
  public final double remainingMeters;
  public final double totalMeters;
  public final double remainingSeconds;
  public final double nextStopMeters;
  /**
   * Defaults to 1, not 0, while the distance and time fields around it default to 0.0.
   */
  public final int remainingStops;
  public final String distanceLabel;
  public final String timeLabel;
  public final String status;
  public final boolean perspective;
  /**
   * The default snapshot sets tilt to 58.0, with perspective on and viewMode set to heading.
   */
  public final double tilt;
  public final String viewMode;
  public final boolean showTerrain;
  /**
   * This field is declared at index 79, which gives mask2 bit 15 (32768) in copy. It is the only
   * field after routeCutBlock that copy touches.
   */
  public final boolean showTrees;
  public final String weatherEffect;
  public final String accessBlocked;
  public final String mapStyle;
  public final boolean voiceEnabled;
  public final boolean liveTrafficEnabled;
  /**
   * Defaults to congestion, with liveTrafficEnabled false and showTrafficIncidents true.
   */
  public final String trafficVisibility;
  public final boolean showTrafficIncidents;
  public final String muteLabel;
  public final String unmuteLabel;
  public final String stopLabel;
  public final int trafficPromptMinutes;
  /**
   * Stored as the given reference. The default snapshot uses Collections.emptyList(), which cannot
   * be modified, so a caller that wants route points must pass its own list.
   */
  public final List route;

  /**
   * Stores each argument as given, with no checks and no defaults, so nulls pass straight through.
   * The argument order must match the declaration order exactly. Many neighbouring parameters
   * share a type, so a swapped pair of Strings or doubles still compiles and silently lands on the
   * wrong fields.
   */
  public NavigationSnapshot(boolean active, String intentSearchResults, String intentSearchQuery, String intentSearchAction, boolean previewReady, String startLabel, String mapErrorLabel, String retryLabel, double latitude, double longitude, double heading, double speedKmh, boolean imperialUnits, Integer speedLimitKmh, boolean speedLimitPostedOnly, String overtakingRule, String currentRoad, String currentLocality, String roadEventKind, String roadEventText, String freeDriveLabel, String warningText, String emissionZones, String roadFuelName, Double roadFuelMeters, Integer roadWeatherC, String weatherLabel, String fuelLabel, String roadTrafficText, String roadCameraText, String roadFuelText, String roadWeatherText, List lanes, int maneuverType, String maneuverRoad, int roundaboutExit, double maneuverSeconds, double nextStopSeconds, String destination, String nextDestination, String safePhone, String searchLabel, String favoritesLabel, String noResultsLabel, String simulationLabel, String mapOverlays, String favoritePlaces, double routeProgressMeters, String trafficSpans, boolean fullTrafficCoverage, String dispatchMessage, String acceptLabel, String rejectLabel, String detourLabel, String keepRouteLabel, String trafficPromptLabel, String themeMode, String totalsLabel, boolean simulating, int routeSegment, double routeHeadLatitude, double routeHeadLongitude, double routeCutFraction, int routeCutBlock, int routeIndex, String instruction, double maneuverMeters, double remainingMeters, double totalMeters, double remainingSeconds, double nextStopMeters, int remainingStops, String distanceLabel, String timeLabel, String status, boolean perspective, double tilt, String viewMode, boolean showTerrain, boolean showTrees, String weatherEffect, String accessBlocked, String mapStyle, boolean voiceEnabled, boolean liveTrafficEnabled, String trafficVisibility, boolean showTrafficIncidents, String muteLabel, String unmuteLabel, String stopLabel, int trafficPromptMinutes, List route) {
      this.active = active;
  this.intentSearchResults = intentSearchResults;
  this.intentSearchQuery = intentSearchQuery;
  this.intentSearchAction = intentSearchAction;
  this.previewReady = previewReady;
  this.startLabel = startLabel;
  this.mapErrorLabel = mapErrorLabel;
  this.retryLabel = retryLabel;
  this.latitude = latitude;
  this.longitude = longitude;
  this.heading = heading;
  this.speedKmh = speedKmh;
  this.imperialUnits = imperialUnits;
  this.speedLimitKmh = speedLimitKmh;
  this.speedLimitPostedOnly = speedLimitPostedOnly;
  this.overtakingRule = overtakingRule;
  this.currentRoad = currentRoad;
  this.currentLocality = currentLocality;
  this.roadEventKind = roadEventKind;
  this.roadEventText = roadEventText;
  this.freeDriveLabel = freeDriveLabel;
  this.warningText = warningText;
  this.emissionZones = emissionZones;
  this.roadFuelName = roadFuelName;
  this.roadFuelMeters = roadFuelMeters;
  this.roadWeatherC = roadWeatherC;
  this.weatherLabel = weatherLabel;
  this.fuelLabel = fuelLabel;
  this.roadTrafficText = roadTrafficText;
  this.roadCameraText = roadCameraText;
  this.roadFuelText = roadFuelText;
  this.roadWeatherText = roadWeatherText;
  // lanes, like route at the end, keeps the caller's list instance rather than a copy.
  this.lanes = lanes;
  this.maneuverType = maneuverType;
  this.maneuverRoad = maneuverRoad;
  this.roundaboutExit = roundaboutExit;
  this.maneuverSeconds = maneuverSeconds;
  this.nextStopSeconds = nextStopSeconds;
  this.destination = destination;
  this.nextDestination = nextDestination;
  this.safePhone = safePhone;
  this.searchLabel = searchLabel;
  this.favoritesLabel = favoritesLabel;
  this.noResultsLabel = noResultsLabel;
  this.simulationLabel = simulationLabel;
  this.mapOverlays = mapOverlays;
  this.favoritePlaces = favoritePlaces;
  this.routeProgressMeters = routeProgressMeters;
  this.trafficSpans = trafficSpans;
  this.fullTrafficCoverage = fullTrafficCoverage;
  this.dispatchMessage = dispatchMessage;
  this.acceptLabel = acceptLabel;
  this.rejectLabel = rejectLabel;
  this.detourLabel = detourLabel;
  this.keepRouteLabel = keepRouteLabel;
  this.trafficPromptLabel = trafficPromptLabel;
  this.themeMode = themeMode;
  this.totalsLabel = totalsLabel;
  this.simulating = simulating;
  this.routeSegment = routeSegment;
  this.routeHeadLatitude = routeHeadLatitude;
  this.routeHeadLongitude = routeHeadLongitude;
  this.routeCutFraction = routeCutFraction;
  this.routeCutBlock = routeCutBlock;
  this.routeIndex = routeIndex;
  this.instruction = instruction;
  this.maneuverMeters = maneuverMeters;
  this.remainingMeters = remainingMeters;
  this.totalMeters = totalMeters;
  this.remainingSeconds = remainingSeconds;
  this.nextStopMeters = nextStopMeters;
  this.remainingStops = remainingStops;
  this.distanceLabel = distanceLabel;
  this.timeLabel = timeLabel;
  this.status = status;
  this.perspective = perspective;
  this.tilt = tilt;
  this.viewMode = viewMode;
  this.showTerrain = showTerrain;
  this.showTrees = showTrees;
  this.weatherEffect = weatherEffect;
  this.accessBlocked = accessBlocked;
  this.mapStyle = mapStyle;
  this.voiceEnabled = voiceEnabled;
  this.liveTrafficEnabled = liveTrafficEnabled;
  this.trafficVisibility = trafficVisibility;
  this.showTrafficIncidents = showTrafficIncidents;
  this.muteLabel = muteLabel;
  this.unmuteLabel = unmuteLabel;
  this.stopLabel = stopLabel;
  this.trafficPromptMinutes = trafficPromptMinutes;
  this.route = route;
  }

  // A set bit in a mask keeps the base value instead of the given argument; showTrees falls back to false.
  public static NavigationSnapshot copy(NavigationSnapshot base, double latitude, double longitude, double heading, int routeSegment, double routeHeadLatitude, double routeHeadLongitude, double routeCutFraction, int routeCutBlock, int mask0, int mask1, int mask2) {
    // Builds the new snapshot one field at a time. Each local takes the base value, except the
    // eight position and route-head fields, which take the argument unless their mask bit keeps
    // the base, and showTrees. Each tested bit matches the field's declaration index: index i is
    // bit i mod 32 of mask number i / 32. For example, latitude at index 8 is mask0 bit 8 (256).
    boolean localActive = base.active;
    String localIntentSearchResults = base.intentSearchResults;
    String localIntentSearchQuery = base.intentSearchQuery;
    String localIntentSearchAction = base.intentSearchAction;
    boolean localPreviewReady = base.previewReady;
    String localStartLabel = base.startLabel;
    String localMapErrorLabel = base.mapErrorLabel;
    String localRetryLabel = base.retryLabel;
    // Example: mask0 = 256 keeps base.latitude while longitude and heading come from the
    // arguments, and mask0 = 0 takes all three arguments. Bits other than 256, 512 and 1024 in
    // mask0 are never read.
    double localLatitude = (mask0 & 256) != 0 ? base.latitude : latitude;
    double localLongitude = (mask0 & 512) != 0 ? base.longitude : longitude;
    double localHeading = (mask0 & 1024) != 0 ? base.heading : heading;
    // From speedKmh through simulating, every value passes over unchanged from base, including the
    // nullable Integer and Double references.
    double localSpeedKmh = base.speedKmh;
    boolean localImperialUnits = base.imperialUnits;
    Integer localSpeedLimitKmh = base.speedLimitKmh;
    boolean localSpeedLimitPostedOnly = base.speedLimitPostedOnly;
    String localOvertakingRule = base.overtakingRule;
    String localCurrentRoad = base.currentRoad;
    String localCurrentLocality = base.currentLocality;
    String localRoadEventKind = base.roadEventKind;
    String localRoadEventText = base.roadEventText;
    String localFreeDriveLabel = base.freeDriveLabel;
    String localWarningText = base.warningText;
    String localEmissionZones = base.emissionZones;
    String localRoadFuelName = base.roadFuelName;
    Double localRoadFuelMeters = base.roadFuelMeters;
    Integer localRoadWeatherC = base.roadWeatherC;
    String localWeatherLabel = base.weatherLabel;
    String localFuelLabel = base.fuelLabel;
    String localRoadTrafficText = base.roadTrafficText;
    String localRoadCameraText = base.roadCameraText;
    String localRoadFuelText = base.roadFuelText;
    String localRoadWeatherText = base.roadWeatherText;
    // The List is shared with base, not copied, so both snapshots see any later change made to it.
    List localLanes = base.lanes;
    int localManeuverType = base.maneuverType;
    String localManeuverRoad = base.maneuverRoad;
    int localRoundaboutExit = base.roundaboutExit;
    double localManeuverSeconds = base.maneuverSeconds;
    double localNextStopSeconds = base.nextStopSeconds;
    String localDestination = base.destination;
    String localNextDestination = base.nextDestination;
    String localSafePhone = base.safePhone;
    String localSearchLabel = base.searchLabel;
    String localFavoritesLabel = base.favoritesLabel;
    String localNoResultsLabel = base.noResultsLabel;
    String localSimulationLabel = base.simulationLabel;
    String localMapOverlays = base.mapOverlays;
    String localFavoritePlaces = base.favoritePlaces;
    double localRouteProgressMeters = base.routeProgressMeters;
    String localTrafficSpans = base.trafficSpans;
    boolean localFullTrafficCoverage = base.fullTrafficCoverage;
    String localDispatchMessage = base.dispatchMessage;
    String localAcceptLabel = base.acceptLabel;
    String localRejectLabel = base.rejectLabel;
    String localDetourLabel = base.detourLabel;
    String localKeepRouteLabel = base.keepRouteLabel;
    String localTrafficPromptLabel = base.trafficPromptLabel;
    String localThemeMode = base.themeMode;
    String localTotalsLabel = base.totalsLabel;
    boolean localSimulating = base.simulating;
    // Example: mask1 = 134217728 (bit 27) keeps base.routeSegment. With mask1 = 0, all five route
    // fields take the arguments as passed, including a routeSegment of -1 or NaN coordinates.
    int localRouteSegment = (mask1 & 134217728) != 0 ? base.routeSegment : routeSegment;
    double localRouteHeadLatitude = (mask1 & 268435456) != 0 ? base.routeHeadLatitude : routeHeadLatitude;
    double localRouteHeadLongitude = (mask1 & 536870912) != 0 ? base.routeHeadLongitude : routeHeadLongitude;
    double localRouteCutFraction = (mask1 & 1073741824) != 0 ? base.routeCutFraction : routeCutFraction;
    // -2147483648 is Integer.MIN_VALUE, bit 31 on its own, so any negative mask1 keeps
    // base.routeCutBlock. Bits 0 to 26 of mask1 are never read.
    int localRouteCutBlock = (mask1 & -2147483648) != 0 ? base.routeCutBlock : routeCutBlock;
    // From routeIndex to the end, every value is copied from base except showTrees.
    int localRouteIndex = base.routeIndex;
    String localInstruction = base.instruction;
    double localManeuverMeters = base.maneuverMeters;
    double localRemainingMeters = base.remainingMeters;
    double localTotalMeters = base.totalMeters;
    double localRemainingSeconds = base.remainingSeconds;
    double localNextStopMeters = base.nextStopMeters;
    int localRemainingStops = base.remainingStops;
    String localDistanceLabel = base.distanceLabel;
    String localTimeLabel = base.timeLabel;
    String localStatus = base.status;
    boolean localPerspective = base.perspective;
    double localTilt = base.tilt;
    String localViewMode = base.viewMode;
    boolean localShowTerrain = base.showTerrain;
    // There is no showTrees argument, so the mask bit decides between base and false. Example:
    // with base.showTrees true, mask2 = 0 gives false and mask2 = 32768 gives true. No other mask2
    // bit is read.
    boolean localShowTrees = (mask2 & 32768) != 0 ? base.showTrees : false;
    String localWeatherEffect = base.weatherEffect;
    String localAccessBlocked = base.accessBlocked;
    String localMapStyle = base.mapStyle;
    boolean localVoiceEnabled = base.voiceEnabled;
    boolean localLiveTrafficEnabled = base.liveTrafficEnabled;
    String localTrafficVisibility = base.trafficVisibility;
    boolean localShowTrafficIncidents = base.showTrafficIncidents;
    String localMuteLabel = base.muteLabel;
    String localUnmuteLabel = base.unmuteLabel;
    String localStopLabel = base.stopLabel;
    int localTrafficPromptMinutes = base.trafficPromptMinutes;
    // route is shared with base, the same way lanes is.
    List localRoute = base.route;
    // Goes through the full constructor, so the result is always a new instance. When every tested
    // bit is set, all its values match base and equals reports true, yet it is never the same
    // object as base.
    return new NavigationSnapshot(localActive, localIntentSearchResults, localIntentSearchQuery, localIntentSearchAction, localPreviewReady, localStartLabel, localMapErrorLabel, localRetryLabel, localLatitude, localLongitude, localHeading, localSpeedKmh, localImperialUnits, localSpeedLimitKmh, localSpeedLimitPostedOnly, localOvertakingRule, localCurrentRoad, localCurrentLocality, localRoadEventKind, localRoadEventText, localFreeDriveLabel, localWarningText, localEmissionZones, localRoadFuelName, localRoadFuelMeters, localRoadWeatherC, localWeatherLabel, localFuelLabel, localRoadTrafficText, localRoadCameraText, localRoadFuelText, localRoadWeatherText, localLanes, localManeuverType, localManeuverRoad, localRoundaboutExit, localManeuverSeconds, localNextStopSeconds, localDestination, localNextDestination, localSafePhone, localSearchLabel, localFavoritesLabel, localNoResultsLabel, localSimulationLabel, localMapOverlays, localFavoritePlaces, localRouteProgressMeters, localTrafficSpans, localFullTrafficCoverage, localDispatchMessage, localAcceptLabel, localRejectLabel, localDetourLabel, localKeepRouteLabel, localTrafficPromptLabel, localThemeMode, localTotalsLabel, localSimulating, localRouteSegment, localRouteHeadLatitude, localRouteHeadLongitude, localRouteCutFraction, localRouteCutBlock, localRouteIndex, localInstruction, localManeuverMeters, localRemainingMeters, localTotalMeters, localRemainingSeconds, localNextStopMeters, localRemainingStops, localDistanceLabel, localTimeLabel, localStatus, localPerspective, localTilt, localViewMode, localShowTerrain, localShowTrees, localWeatherEffect, localAccessBlocked, localMapStyle, localVoiceEnabled, localLiveTrafficEnabled, localTrafficVisibility, localShowTrafficIncidents, localMuteLabel, localUnmuteLabel, localStopLabel, localTrafficPromptMinutes, localRoute);
  }

  /**
   * The defaults describe an inactive, non-simulating snapshot at coordinates 0,0 with no route.
   * It has two empty lists, routeSegment -1, NaN route-head coordinates, remainingStops 1, and
   * null speed limit, fuel distance and weather temperature. Empty JSON collections are stored as
   * text, either an empty array or an empty FeatureCollection, and the labels and settings are
   * preset literal text.
   */
  public NavigationSnapshot() {
    // The arguments follow the full constructor's order. Dropping or adding one value shifts every
    // later value onto the wrong field, and this compiles whenever the types still line up.
    this(false, "[]", "", "navigation", false, "Start journey", "The map could not be loaded. Please try again.", "Try again", 0.0D, 0.0D, 0.0D, 0.0D, false, null, false, "unknown", "", "", "", "", "Free driving", "", "{\"type\":\"FeatureCollection\",\"features\":[]}", "", null, null, "Weather", "Fuel", "", "", "", "", Collections.emptyList(), 0, "", 0, 0.0D, 0.0D, "", "", "Open Waymark on your phone only when safe and allow location access.", "Search destination", "Favorites", "No results", "Test drive", "{\"type\":\"FeatureCollection\",\"features\":[]}", "[]", 0.0D, "[]", false, "", "Accept", "Reject", "Detour", "Keep route", "Traffic delay: +{minutes} min. Take a detour?", "system", "", false, -1, Double.NaN, Double.NaN, 0.0D, 0, 0, "Uruchom tras\u00c4\u2122 na telefonie", 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1, "", "", "", true, 58.0D, "heading", true, true, "", "", "https://tiles.openfreemap.org/styles/liberty", true, false, "congestion", true, "Wycisz", "W\u0139\u201a\u00c4\u2026cz g\u0139\u201aos", "Zako\u0139\u201ecz", 0, Collections.emptyList());
  }

  /**
   * Compares all 92 fields. Strings, boxed numbers and lists go through Objects.equals, so two
   * nulls match and a null never matches a value. Doubles use Double.compare, so two NaN
   * route-head coordinates count as equal, while 0.0 and -0.0 do not.
   */
  @Override
  public boolean equals(Object another) {
    // Returning early for the same instance skips 92 comparisons when a snapshot is compared with
    // itself.
    if (this == another) return true;
    // instanceof is false for null and for any other type, so the casts that follow cannot fail.
    // The && chain stops at the first field that differs, so putting often-changing fields early
    // would make unequal snapshots fail faster.
    return another instanceof NavigationSnapshot
        && active == ((NavigationSnapshot) another).active
        && Objects.equals(intentSearchResults, ((NavigationSnapshot) another).intentSearchResults)
        && Objects.equals(intentSearchQuery, ((NavigationSnapshot) another).intentSearchQuery)
        && Objects.equals(intentSearchAction, ((NavigationSnapshot) another).intentSearchAction)
        && previewReady == ((NavigationSnapshot) another).previewReady
        && Objects.equals(startLabel, ((NavigationSnapshot) another).startLabel)
        && Objects.equals(mapErrorLabel, ((NavigationSnapshot) another).mapErrorLabel)
        && Objects.equals(retryLabel, ((NavigationSnapshot) another).retryLabel)
        && Double.compare(latitude, ((NavigationSnapshot) another).latitude) == 0
        && Double.compare(longitude, ((NavigationSnapshot) another).longitude) == 0
        && Double.compare(heading, ((NavigationSnapshot) another).heading) == 0
        && Double.compare(speedKmh, ((NavigationSnapshot) another).speedKmh) == 0
        && imperialUnits == ((NavigationSnapshot) another).imperialUnits
        && Objects.equals(speedLimitKmh, ((NavigationSnapshot) another).speedLimitKmh)
        && speedLimitPostedOnly == ((NavigationSnapshot) another).speedLimitPostedOnly
        && Objects.equals(overtakingRule, ((NavigationSnapshot) another).overtakingRule)
        && Objects.equals(currentRoad, ((NavigationSnapshot) another).currentRoad)
        && Objects.equals(currentLocality, ((NavigationSnapshot) another).currentLocality)
        && Objects.equals(roadEventKind, ((NavigationSnapshot) another).roadEventKind)
        && Objects.equals(roadEventText, ((NavigationSnapshot) another).roadEventText)
        && Objects.equals(freeDriveLabel, ((NavigationSnapshot) another).freeDriveLabel)
        && Objects.equals(warningText, ((NavigationSnapshot) another).warningText)
        && Objects.equals(emissionZones, ((NavigationSnapshot) another).emissionZones)
        && Objects.equals(roadFuelName, ((NavigationSnapshot) another).roadFuelName)
        && Objects.equals(roadFuelMeters, ((NavigationSnapshot) another).roadFuelMeters)
        && Objects.equals(roadWeatherC, ((NavigationSnapshot) another).roadWeatherC)
        && Objects.equals(weatherLabel, ((NavigationSnapshot) another).weatherLabel)
        && Objects.equals(fuelLabel, ((NavigationSnapshot) another).fuelLabel)
        && Objects.equals(roadTrafficText, ((NavigationSnapshot) another).roadTrafficText)
        && Objects.equals(roadCameraText, ((NavigationSnapshot) another).roadCameraText)
        && Objects.equals(roadFuelText, ((NavigationSnapshot) another).roadFuelText)
        && Objects.equals(roadWeatherText, ((NavigationSnapshot) another).roadWeatherText)
        && Objects.equals(lanes, ((NavigationSnapshot) another).lanes)
        && maneuverType == ((NavigationSnapshot) another).maneuverType
        && Objects.equals(maneuverRoad, ((NavigationSnapshot) another).maneuverRoad)
        && roundaboutExit == ((NavigationSnapshot) another).roundaboutExit
        && Double.compare(maneuverSeconds, ((NavigationSnapshot) another).maneuverSeconds) == 0
        && Double.compare(nextStopSeconds, ((NavigationSnapshot) another).nextStopSeconds) == 0
        && Objects.equals(destination, ((NavigationSnapshot) another).destination)
        && Objects.equals(nextDestination, ((NavigationSnapshot) another).nextDestination)
        && Objects.equals(safePhone, ((NavigationSnapshot) another).safePhone)
        && Objects.equals(searchLabel, ((NavigationSnapshot) another).searchLabel)
        && Objects.equals(favoritesLabel, ((NavigationSnapshot) another).favoritesLabel)
        && Objects.equals(noResultsLabel, ((NavigationSnapshot) another).noResultsLabel)
        && Objects.equals(simulationLabel, ((NavigationSnapshot) another).simulationLabel)
        && Objects.equals(mapOverlays, ((NavigationSnapshot) another).mapOverlays)
        && Objects.equals(favoritePlaces, ((NavigationSnapshot) another).favoritePlaces)
        && Double.compare(routeProgressMeters, ((NavigationSnapshot) another).routeProgressMeters) == 0
        && Objects.equals(trafficSpans, ((NavigationSnapshot) another).trafficSpans)
        && fullTrafficCoverage == ((NavigationSnapshot) another).fullTrafficCoverage
        && Objects.equals(dispatchMessage, ((NavigationSnapshot) another).dispatchMessage)
        && Objects.equals(acceptLabel, ((NavigationSnapshot) another).acceptLabel)
        && Objects.equals(rejectLabel, ((NavigationSnapshot) another).rejectLabel)
        && Objects.equals(detourLabel, ((NavigationSnapshot) another).detourLabel)
        && Objects.equals(keepRouteLabel, ((NavigationSnapshot) another).keepRouteLabel)
        && Objects.equals(trafficPromptLabel, ((NavigationSnapshot) another).trafficPromptLabel)
        && Objects.equals(themeMode, ((NavigationSnapshot) another).themeMode)
        && Objects.equals(totalsLabel, ((NavigationSnapshot) another).totalsLabel)
        && simulating == ((NavigationSnapshot) another).simulating
        && routeSegment == ((NavigationSnapshot) another).routeSegment
        && Double.compare(routeHeadLatitude, ((NavigationSnapshot) another).routeHeadLatitude) == 0
        && Double.compare(routeHeadLongitude, ((NavigationSnapshot) another).routeHeadLongitude) == 0
        && Double.compare(routeCutFraction, ((NavigationSnapshot) another).routeCutFraction) == 0
        && routeCutBlock == ((NavigationSnapshot) another).routeCutBlock
        && routeIndex == ((NavigationSnapshot) another).routeIndex
        && Objects.equals(instruction, ((NavigationSnapshot) another).instruction)
        && Double.compare(maneuverMeters, ((NavigationSnapshot) another).maneuverMeters) == 0
        && Double.compare(remainingMeters, ((NavigationSnapshot) another).remainingMeters) == 0
        && Double.compare(totalMeters, ((NavigationSnapshot) another).totalMeters) == 0
        && Double.compare(remainingSeconds, ((NavigationSnapshot) another).remainingSeconds) == 0
        && Double.compare(nextStopMeters, ((NavigationSnapshot) another).nextStopMeters) == 0
        && remainingStops == ((NavigationSnapshot) another).remainingStops
        && Objects.equals(distanceLabel, ((NavigationSnapshot) another).distanceLabel)
        && Objects.equals(timeLabel, ((NavigationSnapshot) another).timeLabel)
        && Objects.equals(status, ((NavigationSnapshot) another).status)
        && perspective == ((NavigationSnapshot) another).perspective
        && Double.compare(tilt, ((NavigationSnapshot) another).tilt) == 0
        && Objects.equals(viewMode, ((NavigationSnapshot) another).viewMode)
        && showTerrain == ((NavigationSnapshot) another).showTerrain
        && showTrees == ((NavigationSnapshot) another).showTrees
        && Objects.equals(weatherEffect, ((NavigationSnapshot) another).weatherEffect)
        && Objects.equals(accessBlocked, ((NavigationSnapshot) another).accessBlocked)
        && Objects.equals(mapStyle, ((NavigationSnapshot) another).mapStyle)
        && voiceEnabled == ((NavigationSnapshot) another).voiceEnabled
        && liveTrafficEnabled == ((NavigationSnapshot) another).liveTrafficEnabled
        && Objects.equals(trafficVisibility, ((NavigationSnapshot) another).trafficVisibility)
        && showTrafficIncidents == ((NavigationSnapshot) another).showTrafficIncidents
        && Objects.equals(muteLabel, ((NavigationSnapshot) another).muteLabel)
        && Objects.equals(unmuteLabel, ((NavigationSnapshot) another).unmuteLabel)
        && Objects.equals(stopLabel, ((NavigationSnapshot) another).stopLabel)
        && trafficPromptMinutes == ((NavigationSnapshot) another).trafficPromptMinutes
        && Objects.equals(route, ((NavigationSnapshot) another).route);
  }

  /**
   * Folds the fields in declaration order as h = h * 31 + fieldHash, letting int overflow wrap
   * around. It agrees with equals: Double.hashCode and Double.compare read the same bit pattern,
   * so NaN values hash alike. Objects.hashCode gives 0 for the three nullable boxed fields.
   */
  @Override
  public int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false. Example for the default snapshot's
    // first two steps: h = 1237, then 1237 * 31 + "[]".hashCode() = 38347 + 2914 = 41261.
    int h = Boolean.hashCode(active);
    // Each String and List field is dereferenced directly, so hashCode expects them to be
    // non-null. Only speedLimitKmh, roadFuelMeters and roadWeatherC are read through
    // Objects.hashCode. The no-argument constructor, and copy applied to its result, leave none of
    // the dereferenced fields null.
    h = h * 31 + intentSearchResults.hashCode();
    h = h * 31 + intentSearchQuery.hashCode();
    h = h * 31 + intentSearchAction.hashCode();
    h = h * 31 + Boolean.hashCode(previewReady);
    h = h * 31 + startLabel.hashCode();
    h = h * 31 + mapErrorLabel.hashCode();
    h = h * 31 + retryLabel.hashCode();
    h = h * 31 + Double.hashCode(latitude);
    h = h * 31 + Double.hashCode(longitude);
    h = h * 31 + Double.hashCode(heading);
    h = h * 31 + Double.hashCode(speedKmh);
    h = h * 31 + Boolean.hashCode(imperialUnits);
    // Objects.hashCode maps null to 0, so a null limit and a limit of 0 add the same amount, while
    // equals still tells them apart.
    h = h * 31 + Objects.hashCode(speedLimitKmh);
    h = h * 31 + Boolean.hashCode(speedLimitPostedOnly);
    h = h * 31 + overtakingRule.hashCode();
    h = h * 31 + currentRoad.hashCode();
    h = h * 31 + currentLocality.hashCode();
    h = h * 31 + roadEventKind.hashCode();
    h = h * 31 + roadEventText.hashCode();
    h = h * 31 + freeDriveLabel.hashCode();
    h = h * 31 + warningText.hashCode();
    h = h * 31 + emissionZones.hashCode();
    h = h * 31 + roadFuelName.hashCode();
    h = h * 31 + Objects.hashCode(roadFuelMeters);
    h = h * 31 + Objects.hashCode(roadWeatherC);
    h = h * 31 + weatherLabel.hashCode();
    h = h * 31 + fuelLabel.hashCode();
    h = h * 31 + roadTrafficText.hashCode();
    h = h * 31 + roadCameraText.hashCode();
    h = h * 31 + roadFuelText.hashCode();
    h = h * 31 + roadWeatherText.hashCode();
    h = h * 31 + lanes.hashCode();
    // Adding the int directly gives the same result as the Integer.hashCode used for the later int
    // fields.
    h = h * 31 + maneuverType;
    h = h * 31 + maneuverRoad.hashCode();
    h = h * 31 + roundaboutExit;
    h = h * 31 + Double.hashCode(maneuverSeconds);
    h = h * 31 + Double.hashCode(nextStopSeconds);
    h = h * 31 + destination.hashCode();
    h = h * 31 + nextDestination.hashCode();
    h = h * 31 + safePhone.hashCode();
    h = h * 31 + searchLabel.hashCode();
    h = h * 31 + favoritesLabel.hashCode();
    h = h * 31 + noResultsLabel.hashCode();
    h = h * 31 + simulationLabel.hashCode();
    h = h * 31 + mapOverlays.hashCode();
    h = h * 31 + favoritePlaces.hashCode();
    h = h * 31 + Double.hashCode(routeProgressMeters);
    h = h * 31 + trafficSpans.hashCode();
    h = h * 31 + Boolean.hashCode(fullTrafficCoverage);
    h = h * 31 + dispatchMessage.hashCode();
    h = h * 31 + acceptLabel.hashCode();
    h = h * 31 + rejectLabel.hashCode();
    h = h * 31 + detourLabel.hashCode();
    h = h * 31 + keepRouteLabel.hashCode();
    h = h * 31 + trafficPromptLabel.hashCode();
    h = h * 31 + themeMode.hashCode();
    h = h * 31 + totalsLabel.hashCode();
    h = h * 31 + Boolean.hashCode(simulating);
    // routeSegment and the other route-head values enter the hash too, so every copy that moves
    // the route head usually changes the hash.
    h = h * 31 + Integer.hashCode(routeSegment);
    h = h * 31 + Double.hashCode(routeHeadLatitude);
    h = h * 31 + Double.hashCode(routeHeadLongitude);
    h = h * 31 + Double.hashCode(routeCutFraction);
    h = h * 31 + Integer.hashCode(routeCutBlock);
    h = h * 31 + Integer.hashCode(routeIndex);
    h = h * 31 + instruction.hashCode();
    h = h * 31 + Double.hashCode(maneuverMeters);
    h = h * 31 + Double.hashCode(remainingMeters);
    h = h * 31 + Double.hashCode(totalMeters);
    h = h * 31 + Double.hashCode(remainingSeconds);
    h = h * 31 + Double.hashCode(nextStopMeters);
    h = h * 31 + Integer.hashCode(remainingStops);
    h = h * 31 + distanceLabel.hashCode();
    h = h * 31 + timeLabel.hashCode();
    h = h * 31 + status.hashCode();
    h = h * 31 + Boolean.hashCode(perspective);
    h = h * 31 + Double.hashCode(tilt);
    h = h * 31 + viewMode.hashCode();
    h = h * 31 + Boolean.hashCode(showTerrain);
    h = h * 31 + Boolean.hashCode(showTrees);
    h = h * 31 + weatherEffect.hashCode();
    h = h * 31 + accessBlocked.hashCode();
    h = h * 31 + mapStyle.hashCode();
    h = h * 31 + Boolean.hashCode(voiceEnabled);
    h = h * 31 + Boolean.hashCode(liveTrafficEnabled);
    h = h * 31 + trafficVisibility.hashCode();
    h = h * 31 + Boolean.hashCode(showTrafficIncidents);
    h = h * 31 + muteLabel.hashCode();
    h = h * 31 + unmuteLabel.hashCode();
    h = h * 31 + stopLabel.hashCode();
    h = h * 31 + Integer.hashCode(trafficPromptMinutes);
    // route is folded in last. List.hashCode visits every element, so the cost of hashing grows
    // with the route's length.
    h = h * 31 + route.hashCode();
    return h;
  }

  /**
   * Lists every field as name=value in declaration order inside a CarNavigationState(...) wrapper.
   */
  @Override
  public String toString() {
    // Strings print without quotes, so an empty String shows nothing after the equals sign, while
    // a null shows the word null. The JSON-text fields and both lists print in full, which can
    // make the result very long.
    return "CarNavigationState(active=" + active + ", intentSearchResults=" + intentSearchResults + ", intentSearchQuery=" + intentSearchQuery + ", intentSearchAction=" + intentSearchAction + ", previewReady=" + previewReady + ", startLabel=" + startLabel + ", mapErrorLabel=" + mapErrorLabel + ", retryLabel=" + retryLabel + ", latitude=" + latitude + ", longitude=" + longitude + ", heading=" + heading + ", speedKmh=" + speedKmh + ", imperialUnits=" + imperialUnits + ", speedLimitKmh=" + speedLimitKmh + ", speedLimitPostedOnly=" + speedLimitPostedOnly + ", overtakingRule=" + overtakingRule + ", currentRoad=" + currentRoad + ", currentLocality=" + currentLocality + ", roadEventKind=" + roadEventKind + ", roadEventText=" + roadEventText + ", freeDriveLabel=" + freeDriveLabel + ", warningText=" + warningText + ", emissionZones=" + emissionZones + ", roadFuelName=" + roadFuelName + ", roadFuelMeters=" + roadFuelMeters + ", roadWeatherC=" + roadWeatherC + ", weatherLabel=" + weatherLabel + ", fuelLabel=" + fuelLabel + ", roadTrafficText=" + roadTrafficText + ", roadCameraText=" + roadCameraText + ", roadFuelText=" + roadFuelText + ", roadWeatherText=" + roadWeatherText + ", lanes=" + lanes + ", maneuverType=" + maneuverType + ", maneuverRoad=" + maneuverRoad + ", roundaboutExit=" + roundaboutExit + ", maneuverSeconds=" + maneuverSeconds + ", nextStopSeconds=" + nextStopSeconds + ", destination=" + destination + ", nextDestination=" + nextDestination + ", safePhone=" + safePhone + ", searchLabel=" + searchLabel + ", favoritesLabel=" + favoritesLabel + ", noResultsLabel=" + noResultsLabel + ", simulationLabel=" + simulationLabel + ", mapOverlays=" + mapOverlays + ", favoritePlaces=" + favoritePlaces + ", routeProgressMeters=" + routeProgressMeters + ", trafficSpans=" + trafficSpans + ", fullTrafficCoverage=" + fullTrafficCoverage + ", dispatchMessage=" + dispatchMessage + ", acceptLabel=" + acceptLabel + ", rejectLabel=" + rejectLabel + ", detourLabel=" + detourLabel + ", keepRouteLabel=" + keepRouteLabel + ", trafficPromptLabel=" + trafficPromptLabel + ", themeMode=" + themeMode + ", totalsLabel=" + totalsLabel + ", simulating=" + simulating + ", routeSegment=" + routeSegment + ", routeHeadLatitude=" + routeHeadLatitude + ", routeHeadLongitude=" + routeHeadLongitude + ", routeCutFraction=" + routeCutFraction + ", routeCutBlock=" + routeCutBlock + ", routeIndex=" + routeIndex + ", instruction=" + instruction + ", maneuverMeters=" + maneuverMeters + ", remainingMeters=" + remainingMeters + ", totalMeters=" + totalMeters + ", remainingSeconds=" + remainingSeconds + ", nextStopMeters=" + nextStopMeters + ", remainingStops=" + remainingStops + ", distanceLabel=" + distanceLabel + ", timeLabel=" + timeLabel + ", status=" + status + ", perspective=" + perspective + ", tilt=" + tilt + ", viewMode=" + viewMode + ", showTerrain=" + showTerrain + ", showTrees=" + showTrees + ", weatherEffect=" + weatherEffect + ", accessBlocked=" + accessBlocked + ", mapStyle=" + mapStyle + ", voiceEnabled=" + voiceEnabled + ", liveTrafficEnabled=" + liveTrafficEnabled + ", trafficVisibility=" + trafficVisibility + ", showTrafficIncidents=" + showTrafficIncidents + ", muteLabel=" + muteLabel + ", unmuteLabel=" + unmuteLabel + ", stopLabel=" + stopLabel + ", trafficPromptMinutes=" + trafficPromptMinutes + ", route=" + route + ")";
  }
}
