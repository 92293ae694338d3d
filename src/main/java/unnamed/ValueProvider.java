package unnamed;

public interface ValueProvider extends ProviderBase
{
	/**
	 * Supplies one value each time it is called.
	 */
	ProvidedValue provideValue();
}
