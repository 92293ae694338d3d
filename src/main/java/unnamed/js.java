package unnamed;

/** A source of a string value that may be withheld for a member. */
public interface js {
    String a();

    boolean b(v01 member);
}
