package unnamed;

/** Follows the network's state. */
public interface NetworkMonitor {
}
