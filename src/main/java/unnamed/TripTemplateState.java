package unnamed;

import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.Toggle;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.PanModeDelegate;
import androidx.car.app.navigation.model.TravelEstimate;

/**
 * Mutable holder of the pieces of a navigation template (as NavigationTemplate.Builder holds them);
 * every field may be null.
 */
public final class TripTemplateState {

    public ActionStrip startActions;
    public ActionStrip endActions;
    public CarColor color;
    public PanModeDelegate routeInfo;
    public TravelEstimate travelEstimate;
    public NavigationTemplate.NavigationInfo navigationInfo;
    public Toggle toggle;
}
