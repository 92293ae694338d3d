package unnamed;

import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.Toggle;
import androidx.car.app.navigation.model.TravelEstimate;

/**
 * Mutable holder of the pieces of a trip template; every field may be null.
 */
public final class TripTemplateState {

    public ActionStrip startActions;
    public ActionStrip endActions;
    public CarColor color;
    public TripRouteInfo routeInfo;
    public TravelEstimate travelEstimate;
    public TripNavigationInfo navigationInfo;
    public Toggle toggle;
}
