/*
 * Draws a MapLibre map onto a caller-supplied Surface by creating a virtual display for it,
 * showing a Presentation there, and hosting a map view with a drawing overlay on top. The map and
 * style fields start empty and are filled outside the constructor. Until the style is set, update
 * only records the latest snapshot, camera, viewport and follow flag. Once it is set, update
 * writes the snapshot into GeoJSON sources, skipping parts whose cached last value is unchanged.
 * It then drives tree-model loading through treeUpdater, applies the camera and redraws the
 * overlay. close tears everything down once, and after it update does nothing.
 */
package unnamed;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.view.Surface;
import android.widget.FrameLayout;

import com.quaririo.foxtms_navigation.trees.TreeMeshNative;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMapOptions;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;

public final class CarMapView implements AutoCloseable {
   public final VirtualDisplay virtualDisplay;
   public final Presentation presentation;
   public final org.maplibre.android.maps.MapView mapView;
   public final CarMapOverlayView overlay;
   public final SnowfallGenerator treeUpdater;
   /**
    * Null until assigned after the map is ready; close sets it back to null, and update skips
    * camera and tree work while it is null.
    */
   public org.maplibre.android.maps.MapLibreMap map;
   public org.maplibre.android.maps.Style style;
   public NavigationSnapshot snapshot;
   public CameraPosition camera;
   public Rect viewport;
   public boolean followMode;
   /**
    * Compared by reference in update, so a new list with equal contents still rebuilds the route
    * source.
    */
   public List lastRoute;
   public boolean closed;
   /**
    * These cached strings are compared null-safely, so the first non-null snapshot value always
    * counts as a change.
    */
   public String lastOverlays;
   public String lastPoiIcons;
   public String lastEmissionZones;
   public boolean lastRouteActive;

   public CarMapView(Context context, Surface surface, int width, int height, int densityDpi, NavigationSnapshot initialSnapshot, CameraPosition initialCamera, String styleUrl, LinkedHashMap mapOverlays, Rect viewportBounds, boolean followMode) {
      context.getClass();
      surface.getClass();
      initialSnapshot.getClass();
      DisplayManager displayManager = context.getSystemService(DisplayManager.class);
      // With the own-content-only flag, the display shows only what is placed on it, here the
      // presentation, and never mirrors another screen.
      VirtualDisplay virtualDisplay = displayManager.createVirtualDisplay("FoxNavigation car map", width, height, densityDpi, surface, DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY);
      // Without a display there is nowhere to show the map, so construction ends with an exception
      // before any view is built.
      if (virtualDisplay == null) {
         Errors.illegalArgument("Unable to create the car display");
         throw null;
      } else {
         this.virtualDisplay = virtualDisplay;
         this.presentation = new Presentation(context, this.virtualDisplay.getDisplay());
         MapLibreMapOptions options = new MapLibreMapOptions();
         // False selects a surface-view renderer instead of a texture view.
         options.textureMode(false);
         options.camera(initialCamera);
         options.compassEnabled(false);
         options.setPrefetchesTiles(true);
         options.crossSourceCollisions(true);
         this.mapView = new org.maplibre.android.maps.MapView(this.presentation.getContext(), options);
         this.snapshot = initialSnapshot;
         this.camera = initialCamera;
         // Copies the rectangle, so later changes the caller makes to its own Rect do not reach
         // this view.
         this.viewport = new Rect(viewportBounds);
         this.followMode = followMode;
         this.treeUpdater = new SnowfallGenerator(new AppContext(9, this));
         this.overlay = new CarMapOverlayView(this, densityDpi, this.presentation.getContext());
         FrameLayout root = new FrameLayout(this.presentation.getContext());
         root.setBackgroundColor(Color.rgb(7, 20, 38));
         // The overlay is added after the map so it draws on top.
         root.addView(this.mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
         root.addView(this.overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
         // Caps map rendering at 30 frames per second.
         this.mapView.setMaximumFps(30);
         // Style loading and source setup happen asynchronously in the callback, which receives
         // the display height, style URL and overlay map.
         this.mapView.getMapAsync(new CarMapReadyCallback(this, height, styleUrl, mapOverlays));
         this.presentation.setContentView(root);
         this.presentation.show();
         // The renderer is resumed only after the presentation is on screen.
         this.mapView.onStart();
         this.mapView.onResume();
      }
   }

   public final void update(NavigationSnapshot state, CameraPosition camera, Rect viewport, boolean followHeading) {
      state.getClass();
      camera.getClass();
      viewport.getClass();
      // After close, nothing is stored and nothing is drawn.
      if (!this.closed) {
         this.snapshot = state;
         this.camera = camera;
         this.viewport = new Rect(viewport);
         this.followMode = followHeading;
         org.maplibre.android.maps.Style style = this.style;
         // Before the style loads, only the fields above change, and the next update after loading
         // applies them.
         if (style != null) {
            boolean routeActive = false;
            // For example, an active snapshot with 0 remaining stops counts as no active route.
            if (this.snapshot.active && this.snapshot.remainingStops > 0) {
               routeActive = true;
            }

            // Rebuilds the route when the list instance changes or the route switches between
            // active and inactive, so that the GeoJSON reflects the active state.
            if (this.lastRoute != this.snapshot.route || this.lastRouteActive != routeActive) {
               setSourceGeoJson(style, "fox-car-route", MapStyleBuilder.buildRouteGeoJson(this.snapshot));
               this.lastRoute = this.snapshot.route;
               this.lastRouteActive = routeActive;
            }

            // The route cut and the vehicle position are re-applied on every call, with no
            // caching.
            RouteLineStyler.applyRouteCut(style, "fox-car-route-line", this.snapshot.routeCutFraction, this.snapshot.routeCutBlock);
            setSourceGeoJson(style, "fox-car-vehicle", MapStyleBuilder.buildVehicleGeoJson(this.snapshot, camera.bearing));
            // Context features and POI icons are re-evaluated only when the overlays string
            // changes. The icon expression is then compared by its string form, so the layer is
            // touched only when the text differs.
            if (!Intrinsics.areEqual(this.lastOverlays, this.snapshot.mapOverlays)) {
               setSourceGeoJson(style, "fox-car-context", MapStyleBuilder.buildContextGeoJson(this.snapshot));
               this.lastOverlays = this.snapshot.mapOverlays;
               String poiIcons = MapStyleBuilder.poiIconExpression(this.snapshot).toString();
               poiIcons.getClass();
               if (!poiIcons.equals(this.lastPoiIcons)) {
                  Layer poiLayer = style.getLayer("fox-service-poi-icons");
                  SymbolLayer symbolLayer = poiLayer instanceof SymbolLayer ? (SymbolLayer)poiLayer : null;
                  // If the layer is missing or is not a symbol layer, nothing is set, but
                  // lastPoiIcons is still updated, so the same expression is not retried.
                  if (symbolLayer != null) {
                     Expression iconImage = Expression.raw(poiIcons);
                     symbolLayer.setProperties(new PropertyValue<>("icon-image", iconImage));
                  }

                  this.lastPoiIcons = poiIcons;
               }
            }

            if (!Intrinsics.areEqual(this.lastEmissionZones, this.snapshot.emissionZones)) {
               // The emission-zone string is passed through unchanged as the GeoJSON of its
               // source.
               setSourceGeoJson(style, "fox-car-emission-zones", this.snapshot.emissionZones);
               this.lastEmissionZones = this.snapshot.emissionZones;
            }

            org.maplibre.android.maps.MapLibreMap map = this.map;
            if (map != null) {
               SnowfallGenerator updater = this.treeUpdater;
               boolean treesWanted = this.snapshot.showTrees && this.snapshot.active && this.snapshot.remainingStops > 0;
               LatLng origin = new LatLng(this.snapshot.latitude, this.snapshot.longitude);
               updater.getClass();
               // Once the updater is closed, all tree work is skipped.
               if (!updater.closed) {
                  // A different style means models from the old one are gone, so load state is
                  // reset and the next eligible update reloads.
                  if (updater.style != style) {
                     updater.style = style;
                     updater.hasModels = false;
                     updater.lastOrigin = null;
                     updater.lastLoadTime = 0L;
                  }

                  // Tree models only show on a tilted, close-up camera near the vehicle
                  LatLng target = camera.target;
                  // Offsets are in degrees. With tilt 25 and zoom 16.5, a target 0.003 north of
                  // the vehicle passes, but one 0.005 north fails.
                  boolean showModels = treesWanted && camera.tilt >= 20.0 && camera.zoom >= 16.0 && target != null && Math.abs(target.getLatitude() - origin.getLatitude()) < 0.004 && Math.abs(target.getLongitude() - origin.getLongitude()) < 0.006;
                  Layer treeLayer = style.getLayer("fox-tree-models");
                  // Visibility is changed only when the style contains the tree layer.
                  if (treeLayer != null) {
                     TreeMeshes.forStyle(style).setVisible(showModels);
                  }

                  // At most one check every 5000 ms, and none while a load is running.
                  if (showModels && !updater.loading && System.currentTimeMillis() - updater.lastRequestTime >= 5000L) {
                     updater.lastRequestTime = System.currentTimeMillis();
                     int monthValue = LocalDate.now().getMonthValue();
                     LatLng lastOrigin = updater.lastOrigin;
                     // Reload when stale without models, on a new month, or after moving away from the last origin
                     if (!updater.hasModels && System.currentTimeMillis() - updater.lastLoadTime >= 20000L || updater.lastMonth != monthValue || lastOrigin == null || !(Math.abs(lastOrigin.getLatitude() - origin.getLatitude()) < 0.0012) || !(Math.abs(lastOrigin.getLongitude() - origin.getLongitude()) < 0.0018)) {
                        PointF center = map.getProjection().toScreenLocation(origin);
                        // A 512-pixel-wide box from 320 px above to 128 px below the vehicle's
                        // screen point. A center of (500, 400) gives (244, 80) to (756, 528).
                        RectF area = new RectF(center.x - 256.0F, center.y - 320.0F, center.x + 256.0F, center.y + 128.0F);
                        TreeMesh manager = TreeMeshes.forStyle(style);
                        manager.setVisible(true);
                        Iterable layers = style.getLayers();
                        layers.getClass();
                        // Gathers the ids of all style layers so the three queries below can pick
                        // their layers by id.
                        ArrayList layerIds = new ArrayList(IterableCopies.sizeOrDefault(layers));

                        for (Layer layer : (Iterable<Layer>)layers) {
                           layerIds.add(layer.getId());
                        }

                        // Only the layer whose id is exactly "landcover_wood" is queried for
                        // woods.
                        ArrayList woodLayerIds = new ArrayList();

                        for (Object layerId : layerIds) {
                           if (Intrinsics.areEqual(layerId, "landcover_wood")) {
                              woodLayerIds.add(layerId);
                           }
                        }

                        List woods = SnowfallGenerator.queryFeatures(map, area, woodLayerIds);
                        // Roads and buildings are queried only when some wood lies in the box.
                        // Otherwise the models are cleared on this thread.
                        if (!woods.isEmpty()) {
                           List roadLayerIds = new ArrayList();

                           for (Object layerId : layerIds) {
                              String id = (String)layerId;
                              // For example, "road_primary" and "bridge_major" are kept, but
                              // "road_label" is dropped.
                              if ((StringsKt.startsWith(id, "road_", false) || StringsKt.startsWith(id, "bridge_", false) || StringsKt.startsWith(id, "tunnel_", false)) && !StringsKt.contains(id, "label", false)) {
                                 roadLayerIds.add(layerId);
                              }
                           }

                           List roads = SnowfallGenerator.queryFeatures(map, area, roadLayerIds);
                           List buildingLayerIds = new ArrayList();

                           for (Object layerId : layerIds) {
                              String id = (String)layerId;
                              if (Intrinsics.areEqual(id, "building") || Intrinsics.areEqual(id, "building-3d")) {
                                 buildingLayerIds.add(layerId);
                              }
                           }

                           List buildings = SnowfallGenerator.queryFeatures(map, area, buildingLayerIds);
                           // Set before the task is queued, so the checks above skip further
                           // requests while it runs.
                           updater.loading = true;
                           updater.executor.execute(new TreeLoadTask(updater, origin, monthValue, woods, roads, buildings, style, manager));
                        } else {
                           // An empty array clears the models. Recording this origin and month
                           // with hasModels false means the next reload waits for 20 s, a new
                           // month or a move away.
                           TreeMeshNative.setModels(manager.handle, new double[0]);
                           manager.layer.update();
                           updater.lastOrigin = origin;
                           updater.lastMonth = monthValue;
                           updater.hasModels = false;
                           updater.lastLoadTime = System.currentTimeMillis();
                        }
                     }
                  }
               }
            }

            org.maplibre.android.maps.MapLibreMap currentMap = this.map;
            if (currentMap != null) {
               // The camera is applied after the sources, so the new frame uses the updated data.
               CameraSync.apply(currentMap, camera);
            }

            // Schedules an overlay redraw on the next animation frame.
            this.overlay.postInvalidateOnAnimation();
         }
      }
   }

   /**
    * Does nothing when the source is missing or is not a GeoJSON source.
    */
   public static final void setSourceGeoJson(org.maplibre.android.maps.Style style, String sourceId, String geoJson) {
      Source source = style.getSource(sourceId);
      GeoJsonSource geoJsonSource = source instanceof GeoJsonSource ? (GeoJsonSource)source : null;
      if (geoJsonSource != null) {
         geoJsonSource.setGeoJson(geoJson);
      }
   }

   @Override
   public final void close() {
      // The closed flag makes repeated calls no-ops.
      if (!this.closed) {
         this.closed = true;
         this.treeUpdater.close();
         // Dropping style and map makes update skip map work even if closed were not checked.
         this.style = null;
         this.map = null;
         org.maplibre.android.maps.MapView mapView = this.mapView;
         // Undoes start and resume in reverse order. The virtual display is released last, after
         // the presentation on it is dismissed and the map view is destroyed.
         mapView.onPause();

         mapView.onStop();
         this.presentation.dismiss();
         mapView.onDestroy();
         this.virtualDisplay.release();
      }
   }
}
