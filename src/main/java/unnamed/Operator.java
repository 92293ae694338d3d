package unnamed;

/** A wrapping simple type that sets its own nullability (see BaseOperator). */
public interface Operator extends ValueNode {
}
