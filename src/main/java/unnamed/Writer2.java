package unnamed;

/** The message writer over a CodedOutput; the output links back to it for nested writes. */
public final class Writer2 implements MessageWriter {
    public final CodedOutput output;

    public Writer2(CodedOutput output) {
        this.output = output;
        output.writer = this;
    }
}
