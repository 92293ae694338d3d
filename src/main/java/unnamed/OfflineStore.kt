/*
 * Keeps an offline store under rootDir made of country packages, shared asset sets and merged tile
 * views, each in a directory named by a 36-character id, with state.json recording which ones are
 * current. installCountry stages a new package, assets and view without touching state.json and
 * returns a StateChange. commitChange then writes that state and prunes what it replaced, while
 * applyChange removes the staged directories if that state never became current. removeCountry
 * rebuilds the view from the remaining packages and writes the state itself. Directory paths are
 * built by resolveDir and removed by deleteRecursively, and both reject paths that do not resolve
 * inside rootDir.
 */
package unnamed

import com.quaririo.foxtms_navigation.offline.CountrySpec
import com.quaririo.foxtms_navigation.offline.InstalledCountry
import com.quaririo.foxtms_navigation.offline.OfflineState
import com.quaririo.foxtms_navigation.offline.TileRecord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern
import java.util.zip.ZipFile

/**
 * fileCopier is tried first for every file copy, with a plain stream copy as fallback; fileMover
 * is used only to move state.pending over state.json.
 */
internal class OfflineStore(
  @JvmField val rootDir: File,
  private val fileCopier: FileTransfer,
  private val fileMover: FileTransfer,
) {
  private val stateCodec: JsonAdapter<OfflineState>
  private val tileCodec: JsonAdapter<List<TileRecord>>

  init {
    val moshi =
      Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    stateCodec = moshi.adapter(OfflineState::class.java)
    tileCodec =
      moshi.adapter(
        Types.newParameterizedType(List::class.java, TileRecord::class.java),
        emptySet(),
        null,
      )
    // mkdirs returns false when the directory already exists, so the isDirectory check lets an
    // existing root pass.
    require(rootDir.mkdirs() || rootDir.isDirectory) { "storage_unavailable" }
  }

  fun assetsDir(state: OfflineState): File = resolveDir("assets", state.assets)

  /**
   * Stages everything in fresh directories and returns the proposed state without writing
   * state.json. If any step throws, the directories it created are removed and the error is
   * rethrown.
   */
  fun installCountry(
    country: CountrySpec,
    graphTar: File,
    pmtiles: File,
    search: File,
    assetsZip: File?,
    allowGraphReset: Boolean,
    searchIndexer: SearchIndexer,
    viewWriter: ViewWriter,
    progress: ProgressListener,
  ): StateChange {
    // Every id is checked before anything touches the disk; for example, a country id "pl-north"
    // and country codes "PL" pass, but "PL-north" or an empty country list fail with
    // invalid_package.
    require(Pattern.compile("^[a-z][a-z0-9-]{0,63}$").matcher(country.id).matches()) {
      "invalid_package"
    }
    require(Pattern.compile("^[A-Za-z0-9_-]{8,120}$").matcher(country.graphId).matches()) {
      "invalid_package"
    }
    require(Pattern.compile("^[a-f0-9]{64}$").matcher(country.assetsId).matches()) {
      "invalid_package"
    }
    require(
      country.countries.isNotEmpty() &&
        country.countries.all { Pattern.compile("^[A-Z]{2}$").matcher(it).matches() }
    ) {
      "invalid_package"
    }
    val current = readState()
    // A package built for a different graphId is refused unless the caller allows the installed
    // countries to be dropped.
    require(current == null || current.graphId == country.graphId || allowGraphReset) {
      "incompatible_graph"
    }
    // UUID strings are 36 lowercase hex digits and dashes, which is the only form resolveDir and
    // readState accept.
    val directory = UUID.randomUUID().toString()
    val packageDir = resolveDir("packages", directory)
    packageDir.mkdirs()
    var viewPartial: File? = null
    var assetPartial: File? = null
    try {
      progress.onStage("routing")
      val records = TileRouter.extractTar(graphTar, File(packageDir, "tiles"))
      // tiles.json is the manifest that linkTiles later reads to build each view from this
      // package.
      FileText.write(File(packageDir, "tiles.json"), tileCodec.toJson(records))
      progress.onStage("storage")
      copyFile(pmtiles, File(packageDir, "map.pmtiles"))
      copyFile(search, File(packageDir, "search.sqlite"))
      progress.onStage("basemap")
      PmtilesReader(File(packageDir, "map.pmtiles"))
        .use { reader -> require(reader.maxZoom >= 14) { "invalid_basemap" } }
      progress.onStage("search")
      searchIndexer.invoke(File(packageDir, "search.sqlite"))
      progress.onStage("assets")
      // Reuse the installed assets when they match the package, otherwise unpack the archive.
      val assets =
        if (
          current != null &&
            current.assetsId == country.assetsId &&
            assetsDir(current).isDirectory
        ) {
          current.assets
        } else {
          requireNotNull(assetsZip) { "missing_offline_assets" }
          require(assetsZip.isFile) { "missing_offline_assets" }
          val assetsDirectory = UUID.randomUUID().toString()
          val partialAssetsDir = resolveDir("assets", assetsDirectory)
          assetPartial = partialAssetsDir
          partialAssetsDir.mkdirs()
          extractAssets(assetsZip, partialAssetsDir)
          assetsDirectory
        }
      // A graph reset or a new graph drops every installed country; otherwise only an earlier
      // install of the same id is replaced. For example, with [pl, de] installed on the same
      // graph, installing de yields [de(new), pl].
      val retained =
        if (
          allowGraphReset || current == null || current.graphId != country.graphId
        ) {
          emptyList()
        } else {
          current.countries.filter { it.spec.id != country.id }
        }
      // The package size is the sum of the declared tile sizes plus the lengths of the copied map
      // and search files.
      val bytes =
        records.sumOf { it.size.toLong() } +
          File(packageDir, "map.pmtiles").length() +
          File(packageDir, "search.sqlite").length()
      val countries =
        listOf(InstalledCountry(country, directory, bytes)) + retained
      // The view covers the new country and all retained ones, and viewWriter must load it before
      // the change is returned.
      val viewDirectory = UUID.randomUUID().toString()
      val partialViewDir = resolveDir("views", viewDirectory)
      viewPartial = partialViewDir
      progress.onStage("view")
      linkTiles(countries, partialViewDir)
      progress.onStage("graph")
      viewWriter.load(partialViewDir)
      // When the asset directory is unchanged, the stored byte count is reused instead of walking
      // the files again.
      val assetsBytes =
        if (current?.assets == assets) {
          current.assetsBytes
        } else {
          resolveDir("assets", assets)
              .walkTopDown()
              .filter(File::isFile)
              .sumOf(File::length)
        }
      // before carries the revision this change was built on; commitChange refuses it if
      // the state has moved on since.
      return StateChange(
        current?.revision,
        OfflineState(
          country.graphId,
          countries,
          viewDirectory,
          assets,
          country.assetsId,
          Objects.requireNonNull(UUID.randomUUID().toString()),
          assetsBytes,
        ),
      )
    } catch (error: Throwable) {
      // viewPartial and assetPartial are set only once their directories are chosen, so reused
      // current assets are never deleted here.
      deleteRecursively(packageDir)
      viewPartial?.let(::deleteRecursively)
      assetPartial?.let(::deleteRecursively)
      throw error
    }
  }

  /**
   * Only checks that the expected directories and files exist, not their contents; readState can
   * still throw on a malformed state.json.
   */
  fun isInstalled(): Boolean {
    val state = readState() ?: return false
    val base = viewDir(state).isDirectory && assetsDir(state).isDirectory
    if (!base) return false
    return state.countries.all { country ->
      val packageDir = packageDir(country)
      File(packageDir, "tiles").isDirectory &&
        File(packageDir, "map.pmtiles").isFile &&
        File(packageDir, "search.sqlite").isFile
    }
  }

  @Synchronized
  fun removeCountry(country: String, viewWriter: ViewWriter) {
    val current = readState() ?: return
    val retained =
      current.countries.filter { it.spec.id != country }
    // An id that is not installed leaves everything unchanged.
    if (retained.size == current.countries.size) return
    if (retained.isEmpty()) {
      // Removing the last country deletes state.json, and removeReplaced with a null next state
      // then deletes every directory the old state used.
      check(File(rootDir, "state.json").delete()) { "storage_unavailable" }
      removeReplaced(current, null)
      return
    }
    val viewDirectory = UUID.randomUUID().toString()
    val partialViewDir = resolveDir("views", viewDirectory)
    // On failure only the new view is removed; state.json and the old directories stay as they
    // were.
    try {
      linkTiles(retained, partialViewDir)
      viewWriter.load(partialViewDir)
      val updated =
        current.copy(
          view = viewDirectory,
          countries = retained,
          revision = UUID.randomUUID().toString(),
        )
      // The new state is written before the old directories are removed, so state.json never
      // points at deleted data.
      writeState(updated)
      removeReplaced(current, updated)
    } catch (error: Throwable) {
      deleteRecursively(partialViewDir)
      throw error
    }
  }

  // Removes the directories a change created when that change did not become the current state.
  fun applyChange(change: StateChange) {
    val next = change.state
    val current = readState()
    // An equal revision means this change was committed, so its directories are in use and must
    // stay.
    if (current?.revision == next.revision) return
    // Each change gets a fresh view directory, so when the change was not committed, its view is
    // never shared with the current state.
    deleteRecursively(viewDir(next))
    // Retained countries keep their directory names, so only packages that the current state does
    // not reference are deleted; with no current state, every package in the change is deleted.
    val retainedDirectories = current?.countries?.map(InstalledCountry::directory)?.toSet().orEmpty()
    next.countries
      .filter { country: InstalledCountry -> country.directory !in retainedDirectories }
      .forEach { country: InstalledCountry -> deleteRecursively(packageDir(country)) }
    if (current?.assets != next.assets) deleteRecursively(assetsDir(next))
  }

  @Synchronized
  fun commitChange(change: StateChange) {
    val current = readState()
    // Optimistic check: the change was built against before, and any commit in between
    // makes its country list or view stale.
    require(current?.revision == change.before) { "offline_state_changed" }
    val next = change.state
    // Writing first and pruning second means a failed deletion leaves only unused directories
    // behind.
    writeState(next)
    removeReplaced(current, next)
  }

  // Unpacks the assets archive, accepting only known asset paths within the size limits.
  private fun extractAssets(file: File, destination: File) {
    // The entries set makes a duplicate entry name fail the check below.
    val entries = mutableSetOf<String>()
    var bytes = 0L
    ZipFile(file).use { archive ->
      for (entry in archive.entries()) {
        val name = entry.name
        // Absolute names, backslashes and "." or ".." segments are rejected before the
        // canonical-path check as a second guard.
        require(!name.startsWith("/") && '\\' !in name) { "invalid_offline_assets" }
        require(
          name.split('/').none {
            it == ".." || it == "."
          }
        ) {
          "invalid_offline_assets"
        }
        val output = File(destination, name).canonicalFile
        require(
          output.path.startsWith(destination.canonicalPath + File.separator) &&
            entries.add(name)
        ) {
          "invalid_offline_assets"
        }
        // Directory entries are created but not counted toward the size limits.
        if (entry.isDirectory) {
          output.mkdirs()
          continue
        }
        // Names such as "styles/light.json", "voices/pl/turn-10.ogg" or "fonts/Noto/LICENSE.md"
        // pass; any other path or extension fails.
        require(
          Pattern.compile("^(fonts|sprites|styles|voices)/.+\\.(pbf|json|png|ogg)$")
            .matcher(name)
            .matches() ||
            Pattern.compile("""^fonts/[^/]+/LICENSE\.md$""").matcher(name).matches()
        ) {
          "invalid_offline_assets"
        }
        // Each entry is limited to 16 MiB and the total to 768 MiB; a declared size of -1
        // (unknown) fails the range check, and an entry that inflates beyond its declared size
        // fails while it is copied.
        require(entry.size in 0L..16L * 1024 * 1024) { "invalid_offline_assets" }
        bytes += entry.size
        require(bytes <= 768L * 1024 * 1024) { "invalid_offline_assets" }
        output.parentFile?.mkdirs()
        archive.getInputStream(entry).use { stream ->
          output.outputStream().use { target ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            // copied is checked against the declared size after every read, so the limits above
            // bound what is actually written.
            var copied = 0L
            var read = stream.read(buffer)
            while (read >= 0) {
              copied += read
              require(copied <= entry.size) { "invalid_offline_assets" }
              target.write(buffer, 0, read)
              read = stream.read(buffer)
            }
          }
        }
      }
    }
    // After extraction the set must contain both map styles, the font directory, both sprite
    // scales and a turn-10 prompt for every listed voice language.
    require(
      File(destination, "styles/light.json").isFile &&
        File(destination, "styles/dark.json").isFile &&
        File(destination, "fonts").isDirectory
    ) {
      "invalid_offline_assets"
    }
    require(
      listOf("ofm.json", "ofm.png", "ofm@2x.json", "ofm@2x.png").all {
        File(destination, "sprites/$it").isFile
      }
    ) {
      "invalid_offline_assets"
    }
    require(
      "pl en de uk ru ro cs it es bg fr nl pt sk hu".split(" ").all {
        File(destination, "voices/$it/turn-10.ogg").isFile
      }
    ) {
      "invalid_offline_assets"
    }
  }

  fun viewDir(state: OfflineState): File = resolveDir("views", state.view)

  fun packageDir(country: InstalledCountry): File = resolveDir("packages", country.directory)

  fun readState(): OfflineState? {
    // Uses the same monitor as the @Synchronized methods, so a read never overlaps a state write
    // made through them.
    synchronized(this) {
      if (!File(rootDir, "state.json").isFile) return null
      val state =
        checkNotNull(stateCodec.fromJson(FileText.read(File(rootDir, "state.json")))) {
          "invalid_offline_state"
        }
      // A state with no countries, or a revision that is not a 36-character id, is rejected as
      // invalid_offline_state.
      require(
        state.countries.isNotEmpty() &&
          Pattern.compile("^[a-f0-9-]{36}$").matcher(state.revision).matches()
      ) {
        "invalid_offline_state"
      }
      // The returned Files are discarded; these calls only validate every directory id in the
      // state.
      resolveDir("views", state.view)
      resolveDir("assets", state.assets)
      state.countries.forEach { resolveDir("packages", it.directory) }
      return state
    }
  }

  // Writes the state to a pending file first and then moves it over state.json.
  private fun writeState(state: OfflineState) {
    val pending = File(rootDir, "state.pending")
    pending.outputStream().use { stream ->
      stream.write(stateCodec.toJson(state).toByteArray(Charsets.UTF_8))
      // sync forces the bytes to disk before the move, so state.json is replaced only by a fully
      // written file.
      stream.fd.sync()
    }
    fileMover.transfer(pending, File(rootDir, "state.json"))
  }

  fun deleteRecursively(path: File) {
    // Only paths strictly inside rootDir pass, because a separator is appended; rootDir itself is
    // rejected.
    require(path.canonicalPath.startsWith(rootDir.canonicalPath + File.separator)) {
      "invalid_offline_state"
    }
    if (path.isDirectory) path.listFiles()?.forEach(::deleteRecursively)
    // Children are removed first; a path that does not exist is skipped without error.
    if (path.exists()) check(path.delete()) { "storage_unavailable" }
  }

  /**
   * Deletes the directories of current that next no longer uses, for example the old view when the
   * view ids differ. Each deletion is wrapped in runCatching, so one failure does not stop the
   * rest after the state has already been written.
   */
  fun removeReplaced(current: OfflineState?, next: OfflineState?) {
    if (current == null) return
    if (current.view != next?.view) runCatching { deleteRecursively(viewDir(current)) }
    val used =
      next?.countries?.map(InstalledCountry::directory)?.toSet().orEmpty()
    current.countries.filter { it.directory !in used }.forEach {
      runCatching {
        deleteRecursively(packageDir(it))
      }
    }
    if (current.assets != next?.assets) {
      runCatching {
        deleteRecursively(assetsDir(current))
      }
    }
  }

  private fun linkTiles(countries: List<InstalledCountry>, destination: File) {
    destination.mkdirs()
    val seen = mutableMapOf<String, TileRecord>()
    countries.forEach { country ->
      val packageDir = packageDir(country)
      val tileManifestFile = File(packageDir, "tiles.json")
      val records =
        checkNotNull(tileCodec.fromJson(FileText.read(tileManifestFile))) { "invalid_offline_state" }
      // Paths must look like "1/234/567.gph" or "2/001/234/567.gph".
      records.forEach { record ->
        require(
          Pattern.compile("^[0-2]/[0-9]{3}/(?:[0-9]{3}/)?[0-9]{3}\\.gph$")
            .matcher(record.path)
            .matches()
        ) {
          "invalid_offline_state"
        }
        // The first country to list a path supplies the tile. A later copy must match its sha256
        // and size, or the graphs are treated as incompatible.
        val existing = seen[record.path]
        if (existing != null) {
          require(
            existing.sha256 == record.sha256 &&
              existing.size == record.size
          ) { "incompatible_graph" }
          return@forEach
        }
        val source = File(packageDir, "tiles/${record.path}")
        // The file on disk must have the size recorded in the manifest.
        require(source.isFile && source.length() == record.size) { "invalid_offline_state" }
        val target = File(destination, record.path)
        target.parentFile?.mkdirs()
        copyFile(source, target)
        seen[record.path] = record
      }
    }
    // A view with no tiles at all is refused.
    require(seen.isNotEmpty()) { "invalid_offline_state" }
  }

  private fun copyFile(source: File, destination: File) {
    try {
      fileCopier.transfer(source, destination)
    } catch (e: Exception) {
      // The fallback needs the source length plus 64 MiB free, so copying a 100 MiB file requires
      // 164 MiB of usable space.
      check(rootDir.usableSpace >= source.length() + 64L * 1024 * 1024) {
        "offline_space"
      }
      source.inputStream().buffered(1024 * 1024).use { input ->
        destination.outputStream().buffered(1024 * 1024).use { output ->
          input.copyTo(output, 1024 * 1024)
        }
      }
    }
  }

  /**
   * Returns the canonical directory for an id under the given collection. Any id that is not 36
   * hex digits or dashes throws invalid_offline_state.
   */
  private fun resolveDir(collection: String, directory: String): File {
    require(Pattern.compile("^[a-f0-9-]{36}$").matcher(directory).matches()) {
      "invalid_offline_state"
    }
    val path = "$collection/$directory"
    val canonical = File(rootDir, path).canonicalFile
    require(canonical.path.startsWith(rootDir.canonicalPath + File.separator)) {
      "invalid_offline_state"
    }
    return canonical
  }
}
