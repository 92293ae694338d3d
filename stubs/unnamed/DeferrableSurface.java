// Stand-in for CameraX's DeferrableSurface (CameraX is not served): a surface given to a stream later.
package unnamed;

public interface DeferrableSurface {
}
