/*
 * Comparator whose ordering rule is chosen by kind, using extra as its parameter. Kind 0 orders by
 * a rule-generated key, kind 1 refines another comparator, kind 2 ranks ratios by closeness to a
 * target, and any other kind orders item sets by their earliest position in a list.
 */
package unnamed;

import android.util.Rational;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class SwitchComparator implements Comparator {
  @Override
  public final int compare(Object lhs, Object rhs) {
    int result;
    switch(this.kind) {
      case 0: {
        TypeRef destination = (TypeRef) lhs;
        Rule rule = (Rule) this.extra;
        // getClass forces a null-pointer failure on null arguments.
        destination.getClass();
        String generatedKey = rule.key(destination).toString();
        TypeRef otherDestination = (TypeRef) rhs;
        otherDestination.getClass();
        // Keys are compared as strings, so "10" sorts before "9".
        result = ComparisonsKt.compareValues(generatedKey, rule.key(otherDestination).toString());
        break;
      }
      case 1: {
        result = ((Comparator) this.extra).compare(lhs, rhs);
        // Ties from the wrapped comparator are broken by each map's "distance" Double; a missing
        // entry throws.
        if(result == 0) {
          Object distanceObject = ((Map) lhs).get("distance");
          distanceObject.getClass();
          Double distance = (Double) distanceObject;
          Object otherDistanceObject = ((Map) rhs).get("distance");
          otherDistanceObject.getClass();
          result = distance.compareTo((Double) otherDistanceObject);
        }
        break;
      }
      case 2: {
        Rational lhsRatio = (Rational) lhs;
        Rational rhsRatio = (Rational) rhs;
        Rational target = (Rational) this.extra;
        float lhsAspect = lhsRatio.floatValue();
        float targetAspect = target.floatValue();
        // Closeness is the smaller aspect over the larger, in (0, 1], where 1 is an exact match.
        float lhsDistance = lhsAspect > targetAspect ? targetAspect / lhsAspect : lhsAspect / targetAspect;
        float rhsAspect = rhsRatio.floatValue();
        float rhsDistance = target.floatValue();
        float rhsClosenessWithAspectRatio = rhsAspect > rhsDistance ? rhsDistance / rhsAspect : rhsAspect / rhsDistance;
        // Arguments are swapped so closer ratios sort first; target 16/9, lhs 4/3 gives 0.75, rhs
        // 16/10 gives 0.9, and the positive result places rhs before lhs.
        result = Float.compare(rhsClosenessWithAspectRatio, lhsDistance);
        break;
      }
      default: {
        // Item sets are ordered by the smallest position of any of their items in the order list.
        List rules = ((ClassDescriptorHolder) this.extra).order;
        result = 0;
        Iterator lhsItems = ((ItemSet) lhs).items.iterator();
        if(lhsItems.hasNext()) {
          // indexOf yields -1 for items absent from the list, so such an item makes its set sort
          // first.
          Integer lhsMin = rules.indexOf((Item) lhsItems.next());
          while(lhsItems.hasNext()) {
            Integer otherIndex = rules.indexOf((Item) lhsItems.next());
            if(lhsMin.compareTo(otherIndex) > 0) {
              lhsMin = otherIndex;
            }
          }
          Iterator rhsItems = ((ItemSet) rhs).items.iterator();
          if(rhsItems.hasNext()) {
            Integer rhsMin = rules.indexOf((Item) rhsItems.next());
            while(rhsItems.hasNext()) {
              Integer otherIndex = rules.indexOf((Item) rhsItems.next());
              if(rhsMin.compareTo(otherIndex) > 0) {
                rhsMin = otherIndex;
              }
            }
            result = lhsMin.compareTo(rhsMin);
            break;
          }
        }
        // Reached when either set has no items.
        Preconditions.unreachable();
        break;
      }
    }
    return result;
  }
  
  public final int kind;
  
  public final Object extra;
  
  public SwitchComparator(int kind, Object extra) {
    this.kind = kind;
    this.extra = extra;
  }
}
