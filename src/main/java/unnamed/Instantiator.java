package unnamed;

/**
 * Makes an instance of a class without running its constructors.
 */
public abstract class Instantiator {
    /**
     * Fields keep their default values, because no constructor or field initializer runs.
     */
    public abstract Object allocate(Class clazz) throws Exception;
}
