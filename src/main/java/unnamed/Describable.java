package unnamed;

public interface Describable {
  Descriptor getDescriptor();
}
