/*
 * A BaseProvider that returns its value through get().
 */
package unnamed;

public interface ValueProvider extends BaseProvider
{
	Object get();
}
