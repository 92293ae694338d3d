package unnamed;

/** What makes a class inline: the name and type of its single underlying property. */
public final class InlineClassRepresentation {
    /**
     * Both values are stored as given, with no null check.
     */
    public final Identifier underlyingPropertyName;
    public final ValueType underlyingType;

    public InlineClassRepresentation(Identifier underlyingPropertyName, ValueType underlyingType) {
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }
}
