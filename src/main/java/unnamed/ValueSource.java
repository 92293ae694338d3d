/*
 * Single-method interface for anything that supplies a value on request.
 */
package unnamed;

public interface ValueSource {
    Object getValue();
}
