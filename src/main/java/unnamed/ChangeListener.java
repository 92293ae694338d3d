/*
 * Receives changes to ObservedNode trees, with one callback each for add, remove, update and move.
 */
package unnamed;

public interface ChangeListener
{
	public void onAdded(ObservedNode root );

	public void onRemoved(ObservedNode root );

	public void onUpdated(ObservedNode root );

	public void onMoved(ObservedNode root );

}
