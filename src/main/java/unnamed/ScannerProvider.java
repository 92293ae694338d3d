package unnamed;

/** Owner of the barcode-scanner factory reference (SearchIndexer kind 3). */
public final class ScannerProvider {
}
