/*
 * Car menu with search and favourites rows, plus a free-drive row only while navigating. Each
 * row's NavigationClickListener gets this screen and a fixed number, 0, 1 or 2. Labels are read
 * from the NavigationState snapshot on each template build.
 */
package unnamed;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;

/** The car's places menu: search, favourites, and free driving while a route is followed. */
public final class NavigationOwner extends Screen {
    public final CarContext carContext;
    public final boolean navigating;

    public NavigationOwner(CarContext carContext, boolean navigating) {
        super(carContext);
        this.carContext = carContext;
        this.navigating = navigating;
    }

    @Override
    public Template onGetTemplate() {
        NavigationSnapshot state = NavigationState.state;
        ItemList.Builder list = new ItemList.Builder();
        // The numbers are fixed: search is always 0 and favourites 1, whether or not row 2
        // follows.
        list.addItem(new Row.Builder().setTitle(state.searchLabel).setOnClickListener(new NavigationClickListener(this, 0)).build());
        list.addItem(new Row.Builder().setTitle(state.favoritesLabel).setOnClickListener(new NavigationClickListener(this, 1)).build());
        if (navigating) {
            list.addItem(new Row.Builder().setTitle(state.freeDriveLabel).setOnClickListener(new NavigationClickListener(this, 2)).build());
        }
        // The list is titled with the search label.
        return new ListTemplate.Builder().setTitle(state.searchLabel).setHeaderAction(Action.BACK).setSingleList(list.build()).build();
    }
}
