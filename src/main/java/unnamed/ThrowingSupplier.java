package unnamed;

public final class ThrowingSupplier implements rs1 {
    public final int code;
    public final String message;

    public ThrowingSupplier(String message, int code) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final Object f() {
        String msg = message;
        switch (code) {
            case 0:
                throw new r21(msg);
            case 1:
                throw new r21(msg);
            case 2:
                throw new r21(msg);
            case 3:
                throw new r21(msg);
            case 4:
                throw new r21(msg);
            default:
                throw new r21(msg);
        }
    }
}
