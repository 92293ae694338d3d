package unnamed;

/** The message writer over a CodedOutput; the output links back to it for nested writes. */
public final class CodedOutputWriter implements MessageWriter {
    public final CodedOutput output;

    public CodedOutputWriter(CodedOutput output) {
        this.output = output;
        // Overwrites any earlier link, so the last writer built over an output is the one it
        // reaches.
        output.writer = this;
    }
}
