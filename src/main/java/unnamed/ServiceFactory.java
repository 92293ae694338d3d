/*
 * Builds one of the activity's services on demand, and the offline-store branch also tidies
 * storage before returning. It reads the saved state under the store's lock and collects the
 * country directories, view and assets it names. In the packages, views and assets folders it then
 * deletes every entry whose name is 36 lowercase hex digits or dashes and is not listed, then
 * removes a leftover state.pending file. Any exception, checked or not, leaves invoke unchanged.
 */
package unnamed;

import com.quaririo.foxtms_navigation.MainActivity;
import com.quaririo.foxtms_navigation.offline.CountrySpec;
import com.quaririo.foxtms_navigation.offline.InstalledCountry;
import com.quaririo.foxtms_navigation.offline.OfflineState;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * One lazy initializer serves several of the activity's services. kind picks the product: 0 the
 * offline store, 1 the search engine, 2 the voice player, anything else the CountrySpec network
 * adapter.
 */
public final class ServiceFactory implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ServiceFactory(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    {
                        OfflineStore store = new OfflineStore(new File(activity.getFilesDir(), "valhalla/offline-v2"), new FileTransfer(5), new FileTransfer(6));
                        // Locking the store keeps the state read and the folder cleanup together
                        // for any other code that synchronizes on the same store.
                        synchronized (store) {
                            OfflineState state = store.readState();
                            String assets = null;
                            Iterable directories;
                            Iterable countries;
                            // A missing state or null country list leaves directories null, which
                            // becomes an empty set below, so every matching entry in packages is
                            // deleted.
                            if (state != null && (countries = state.getCountries()) != null) {
                                ArrayList list = new ArrayList<>(IterableCopies.sizeOrDefault(countries));
                                directories = list;
                                for (InstalledCountry country : (Iterable<InstalledCountry>) countries) {
                                    list.add(country.getDirectory());
                                }
                            } else {
                                directories = null;
                            }
                            Set packages = CollectionsKt.toSet(directories == null ? CollectionsKt.emptyList() : directories);
                            KeyValuePair packagesEntry = new KeyValuePair("packages", packages);
                            String view;
                            if (state != null) {
                                view = state.getView();
                            } else {
                                view = null;
                            }
                            // views and assets each hold at most one name; with none in the state
                            // the set is empty and every matching entry in that folder counts as
                            // stale.
                            Set views = view != null ? Collections.singleton(view) : Collections.emptySet();
                            KeyValuePair viewsEntry = new KeyValuePair("views", views);
                            if (state != null) {
                                assets = state.getAssets();
                            }
                            Set assetSet = assets != null ? Collections.singleton(assets) : Collections.emptySet();
                            // Delete entries in each folder that the saved state no longer references.
                            for (Map.Entry entry : (Set<Map.Entry>) CapacityUtil.mapOf(packagesEntry, viewsEntry, new KeyValuePair("assets", assetSet)).entrySet()) {
                                String folder = (String) entry.getKey();
                                Set kept = (Set) entry.getValue();
                                File canonicalFile = new File(store.rootDir, folder).getCanonicalFile();
                                String path = canonicalFile.getPath();
                                // The canonical path must begin with the root's canonical path
                                // plus a separator: for a root of /r, folder packages gives
                                // /r/packages, which starts with /r/ and passes, while a name
                                // resolving outside /r or to /r itself throws.
                                String rootPrefix = store.rootDir.getCanonicalPath() + File.separator;
                                int index = 0;
                                if (!StringsKt.startsWith(path, rootPrefix, false)) {
                                    throw new IllegalArgumentException("invalid_offline_state");
                                }
                                // listFiles returns null when the folder is missing or not a
                                // directory, and then nothing in it is removed.
                                File[] files = canonicalFile.listFiles();
                                if (files != null) {
                                    ArrayList stale = new ArrayList<>();
                                    int length = files.length;
                                    for (; index < length; index++) {
                                        File file = files[index];
                                        String name = file.getName();
                                        Pattern pattern = Pattern.compile("^[a-f0-9-]{36}$");
                                        // Files whose names do not match the pattern are kept even
                                        // when the state does not list them.
                                        if (pattern.matcher(name).matches() && !kept.contains(file.getName())) {
                                            stale.add(file);
                                        }
                                    }
                                    for (File file : (ArrayList<File>) stale) {
                                        store.deleteRecursively(file);
                                    }
                                }
                            }
                            File pending = new File(store.rootDir, "state.pending");
                            // A state.pending file that exists but cannot be deleted fails the
                            // whole initialization with storage_unavailable.
                            if (pending.exists() && !pending.delete()) {
                                throw new IllegalStateException("storage_unavailable");
                            }
                        }
                        return store;
                    }
                case 1:
                    {
                        // Cases 1 and 2 use the store returned by activity.offlineStore() instead
                        // of building their own.
                        return new OfflineSearchEngine(activity.offlineStore());
                    }
                case 2:
                    {
                        return new VoicePlayer(Objects.requireNonNull(activity.getApplicationContext()), activity.offlineStore());
                    }
                default:
                    return activity.moshi.adapter(CountrySpec.class);
            }
        } catch (Throwable thrown) {
            // This lets IOException from getCanonicalFile pass through invoke, which declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown is rethrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
