package unnamed;

/** Integer encoding of a data encoder field's tag property. */
public enum ProtoIntEncoding {
    DEFAULT
}
