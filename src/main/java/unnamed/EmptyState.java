package unnamed;

/** The saved state that stands for "no superclass state" (ViewState.EMPTY_STATE). */
public final class EmptyState extends ViewState {
}
