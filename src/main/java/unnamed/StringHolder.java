/*
 * A HolderBase that carries one mutable String, which is null until it is assigned.
 */
package unnamed;

public final class StringHolder extends HolderBase {

    public String value;
}
