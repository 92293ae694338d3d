/*
 * Holds an ordered list of waypoints built from one of two sources. The message constructor takes
 * route point settings, which getWaypoint reads. The list constructor and fromLocation wrap plain
 * locations, which getFirstLocation reads.
 */
package unnamed;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class WaypointList {
   // Holds either route points (message constructor) or plain locations (list constructor).
   public final List waypoints;

   public WaypointList(RoutePointsMessage builder) {
      builder.getClass();
      List list = builder.items;
      // Without bit 0, the message list is kept as it is. With it, for example, four items and
      // gapEnd 2 keep items 0 and 1 and rebuild items 2 and 3; a gapEnd of 0 or less rebuilds
      // every item.
      if ((builder.bitField0 & 0x1) == 0x1) {
         int gapEnd = builder.gapEnd;
         list.getClass();
         List newList = new ArrayList(IterableCopies.sizeOrDefault(list));
         int i = 0;
         Iterator iterator = list.iterator();

         while (iterator.hasNext()) {
            Object value = iterator.next();
            int next = i + 1;
            // i turns negative only after int overflow, which throws instead of continuing.
            if (i < 0) {
               ArrayLists.throwIndexOverflow();
               throw null;
            }

            Settings element = (Settings)value;
            // Points from gapEnd onwards are rebuilt with the marker flag set.
            if (i >= gapEnd) {
               element.getClass();
               SettingsBuilder newDelegate = Settings.newBuilder(element);
               newDelegate.bits |= 2;
               newDelegate.enabled = true;

               Settings newElement = newDelegate.buildPartial();
               // A rebuilt point that is missing required fields throws rather than entering the
               // list.
               if (!newElement.isInitialized()) {
                  throw new UninitializedMessageException(17);
               }

               element = newElement;
            }

            newList.add(element);
            i = next;
         }

         list = newList;
      }

      list.getClass();
      this.waypoints = list;
   }

   public Settings getWaypoint(int idx) {
      return (Settings)this.waypoints.get(idx);
   }

   public Location getFirstLocation() {
      List l = this.waypoints;

      return l.isEmpty() ? null : (Location)l.get(0);
   }

   public static WaypointList fromLocation(Location location) {
      ArrayList<Location> l = new ArrayList<>();
      // A null location gives an empty list, so getFirstLocation then returns null.
      if (location != null) {
         l.add(location);
      }

      return new WaypointList(l);
   }

   public WaypointList(ArrayList locations) {
      // Callers cannot modify the list through this view, but later changes to the passed list
      // still show through.
      this.waypoints = Collections.unmodifiableList(locations);
   }
}
