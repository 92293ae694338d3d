/*
 * Car App Library screen for one place held as a JSON object. onGetTemplate shows a pane with the
 * place's name and coordinates and a navigate action. The action's label comes from the shared
 * NavigationState snapshot, and its click listener receives this screen and the place.
 */
package unnamed;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.Pane;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;

import org.json.JSONObject;

/** One place's details on the car, with the action that navigates to it. */
public final class PlaceDetailsScreen extends Screen {
    public final JSONObject place;

    public PlaceDetailsScreen(CarContext carContext, JSONObject place) {
        super(carContext);
        this.place = place;
    }

    @Override
    public Template onGetTemplate() {
        NavigationSnapshot state = NavigationState.state;
        // "FoxNavigation" becomes the title when the JSON has no name.
        String name = place.optString("name", "FoxNavigation");
        // optDouble returns NaN for a missing coordinate, so the row would then read "NaN, NaN".
        Row row = new Row.Builder().setTitle(name)
                .addText(place.optDouble("latitude") + ", " + place.optDouble("longitude")).build();
        Action navigate = new Action.Builder().setTitle(state.startLabel)
                .setOnClickListener(new CarActionClickListener(this, 1, place)).build();
        Pane pane = new Pane.Builder().addRow(row).addAction(navigate).build();
        // The BACK header action pops this screen.
        return new PaneTemplate.Builder(pane).setTitle(name).setHeaderAction(Action.BACK).build();
    }
}
