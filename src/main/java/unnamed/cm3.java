package unnamed;

/** LiteMessageBase under the shrunk names ProtoMessage uses (m: dynamicMethod, h: registerDefaultInstance). */
public abstract class cm3 extends LiteMessageBase {
    public abstract Object m(int method, cm3 argument);

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase argument) {
        return m(method, (cm3) argument);
    }

    public static void h(Class type, cm3 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }
}
