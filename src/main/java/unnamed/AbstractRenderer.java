/*
 * Abstract subclass of RendererBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractRenderer extends RendererBase {
}
