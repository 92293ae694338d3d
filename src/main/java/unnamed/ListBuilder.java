package unnamed;

import java.util.ArrayList;

/** A list filled by its maker and then handed on by ArrayLists.build (Kotlin's buildList). */
public final class ListBuilder extends ArrayList<Object> {
}
