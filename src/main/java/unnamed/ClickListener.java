package unnamed;

/**
 * Single abstract method, so it can be supplied as a lambda.
 */
public interface ClickListener {
    void onClick();
}
