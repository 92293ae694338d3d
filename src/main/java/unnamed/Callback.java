/*
 * Receives OutputEvent instances through one callback method.
 */
package unnamed;

public interface Callback {
    void onEvent(OutputEvent event);
}
