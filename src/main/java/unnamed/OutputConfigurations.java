package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OutputConfigurations {

    public final ArrayList all;
    public final LinkedHashMap deferred;
    public final w4 postviewOutput;
    public final LinkedHashMap outputSurfaceMap;

    public OutputConfigurations(ArrayList all, LinkedHashMap deferred, w4 postviewOutput, LinkedHashMap outputSurfaceMap) {
        this.all = all;
        this.deferred = deferred;
        this.postviewOutput = postviewOutput;
        this.outputSurfaceMap = outputSurfaceMap;
    }

    /**
     * LinkedHashMap equality ignores insertion order, but the order of all matters. postviewOutput
     * may be null.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof OutputConfigurations)) {
                return false;
            }
            OutputConfigurations that = (OutputConfigurations) other;
            if (!this.all.equals(that.all) || !this.deferred.equals(that.deferred) ||
                !kotlin.jvm.internal.Intrinsics.areEqual(this.postviewOutput, that.postviewOutput) ||
                !this.outputSurfaceMap.equals(that.outputSurfaceMap)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same fields as equals. A null postviewOutput contributes 0.
     */
    public final int hashCode() {
        int result = this.all.hashCode();
        result = this.deferred.hashCode() + result * 31;
        w4 postviewOutput = this.postviewOutput;
        result = result * 31 + (postviewOutput == null ? 0 : postviewOutput.hashCode());
        LinkedHashMap map = this.outputSurfaceMap;
        return result * 31 + map.hashCode();
    }

    public final String toString() {
        return "OutputConfigurations(all=" + this.all + ", deferred=" + this.deferred + ", postviewOutput=" + this.postviewOutput + ", outputSurfaceMap=" + this.outputSurfaceMap + ")";
    }
}
