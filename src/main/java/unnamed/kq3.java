package unnamed;

/** MessageSchemaInfo under the shrunk name ProtoMessage uses. */
public final class kq3 extends MessageSchemaInfo {
    public kq3(cm3 defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
