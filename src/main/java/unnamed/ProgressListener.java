package unnamed;

/** Told each stage name ("routing", "storage", "basemap", ...) as a country pack installs. */
public interface ProgressListener {
    /**
     * Receives only a stage name, with no percentage or count.
     */
    void onStage(String stage);
}
