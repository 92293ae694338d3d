package unnamed;

import java.lang.reflect.RecordComponent;

/** A Java record component seen by reflection. */
public final class ComponentModel {
    public final RecordComponent component;

    public ComponentModel(RecordComponent component) {
        this.component = component;
    }

    public MemberName name() {
        // A new MemberName is made on every call from the reflected component's name.
        return new MemberName(component.getName());
    }
}
