/*
 * Car screen that shows a search box or, when favorites is set, a list of favourite places. A
 * submitted query goes to the phone through NavigationState.sendCommand as a "search" command, and
 * then the screen stack returns to its root. Favourites are parsed from the JSON string in the
 * shared NavigationState snapshot, and each one pushes a PlaceDetailsScreen. Labels come from the
 * same snapshot.
 */
package unnamed;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.SearchTemplate;
import androidx.car.app.model.Template;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chooses where to navigate: the favourite places (each opens its details), or a search whose text
 * goes to the phone; the phone's results then show on the map screen.
 */
public final class NavigationCommand extends Screen {
    public final boolean favorites;

    public NavigationCommand(CarContext carContext, boolean favorites) {
        super(carContext);
        this.favorites = favorites;
    }

    @Override
    public Template onGetTemplate() {
        // The snapshot is read on each template build, so labels and places match the state at the
        // moment the car asks for a template.
        NavigationSnapshot state = NavigationState.state;
        if (!favorites) {
            return new SearchTemplate.Builder(new SearchTemplate.SearchCallback() {
                @Override
                public void onSearchSubmitted(String text) {
                    try {
                        // The checked JSONException is rethrown unchecked because the callback
                        // cannot declare it.
                        NavigationState.sendCommand(getCarContext(), "search", new JSONObject().put("query", text));
                    } catch (JSONException e) {
                        throw new IllegalArgumentException(e);
                    }
                    // The root is the map screen that NavigationSession creates, where the phone's
                    // results appear.
                    getScreenManager().popToRoot();
                }
            }).setHeaderAction(Action.BACK).setSearchHint(state.searchLabel).build();
        }
        ItemList.Builder list = new ItemList.Builder().setNoItemsMessage(state.noResultsLabel);
        JSONArray places;
        try {
            // A malformed favourites string shows as an empty list with the no-results message
            // instead of failing the screen.
            places = new JSONArray(state.favoritePlaces);
        } catch (JSONException e) {
            places = new JSONArray();
        }
        // The car lists at most 6 places.
        for (int i = 0; i < places.length() && i < 6; i++) {
            // optJSONObject gives null for entries that are not objects. Those entries are skipped
            // but still use up one of the six slots.
            JSONObject place = places.optJSONObject(i);
            // A place without a "name" is titled with the favourites label.
            if (place != null) {
                // A favourite opens its details.
                list.addItem(new Row.Builder().setTitle(place.optString("name", state.favoritesLabel))
                        .setOnClickListener(() -> getScreenManager().push(new PlaceDetailsScreen(getCarContext(), place))).build());
            }
        }
        return new ListTemplate.Builder().setTitle(state.favoritesLabel).setHeaderAction(Action.BACK).setSingleList(list.build()).build();
    }
}
