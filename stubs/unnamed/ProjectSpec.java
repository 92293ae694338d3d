// Stand-in for CameraX's future resolvers (CameraX is not served). Kind 20, the one the code makes,
// gives the completer to a DelegatingFuture.
package unnamed;

public final class ProjectSpec {
    public final int kind;
    public final Object target;

    public ProjectSpec(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Hands the completer on and returns the future's tag. */
    public Object attach(ResultCallback completer) throws Exception {
        DelegatingFuture future = (DelegatingFuture) target;
        future.listener = completer;
        return "DelegatingFuture[" + future + "]";
    }
}
