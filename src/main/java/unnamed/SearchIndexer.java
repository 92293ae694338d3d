package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One function object whose branch is chosen by kind; the expected receiver and argument types
 * differ per kind.
 */
public final class SearchIndexer extends FunctionReferenceImpl implements ChildRef {
    public final int kind;

    @Override
    public final Object invoke(Object target) {
        switch (this.kind) {
            case 0: {
                List l = (List)target;
                l.getClass();
                EventDispatcher channel = (EventDispatcher)this.receiver;
                channel.getClass();
                // Events are handled in list order, and events after a close event are still
                // processed. UNDISPATCHED starts each action in the calling thread up to its first
                // suspension.
                for (DispatchEvent element : (List<DispatchEvent>)l) {
                    if (element instanceof CloseEvent) {
                        channel.close(null);
                    }
                    else if (element instanceof ActionEvent) {
                        BuildersKt.launch(channel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new LaunchBlock((ActionEvent)element, null, 6));
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 1:
                ((DispatchedBase)this.receiver).onCancel((Throwable)target);
                return UnitResult.INSTANCE;
            case 2: {
                File file = (File)target;
                file.getClass();
                OfflineSearchEngine instance = (OfflineSearchEngine)this.receiver;
                instance.getClass();
                // Flag 1 is OPEN_READONLY, so these checks never write to the file.
                final SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, 1);
                try {
                    // Each listed table must give exactly one row reading "ok". A missing row, any
                    // other text or an extra row rejects the file.
                    for (final Object table : ArrayLists.of(new String[] { "metadata", "places", "parking", "search_index_segments", "search_index_segdir", "search_index_docsize", "search_index_stat" })) {
                        final Cursor rawQuery = database.rawQuery("PRAGMA quick_check('" + (String)table + "')", null);
                        try {
                            final boolean moveToFirst = rawQuery.moveToFirst();
                            if (!moveToFirst || !Intrinsics.areEqual(rawQuery.getString(0), "ok") || rawQuery.moveToNext()) {
                                throw new IllegalArgumentException("invalid_search_index");
                            }
                        }
                        catch (final Throwable t) {
                            // Closes the cursor without hiding the original exception, then
                            // rethrows it.
                            Closeables.closeFinally(rawQuery, t);
                            throw t;
                        }
                        rawQuery.close();
                    }
                    // At least one indexed text longer than one character is needed to build a
                    // probe term.
                    final Cursor rawQuery2 = database.rawQuery("SELECT search_text FROM search_index WHERE length(search_text)>1 LIMIT 1", null);
                    String n;
                    try {
                        if (!rawQuery2.moveToFirst()) {
                            throw new IllegalArgumentException("invalid_search_index");
                        }
                        // The first run of two or more letters or digits becomes the probe; e.g.
                        // "x, Main St" yields "Main".
                        final Pattern compile = Pattern.compile("[\\p{L}\\p{N}]{2,}");
                        compile.getClass();
                        final String text = rawQuery2.getString(0);
                        text.getClass();
                        final Matcher matcher = compile.matcher(text);
                        matcher.getClass();
                        MatchHit hit;
                        if (!matcher.find(0)) {
                            hit = null;
                        }
                        else {
                            hit = new MatchHit(matcher, text);
                        }
                        if (hit != null) {
                            final String group = hit.matcher.group();
                            group.getClass();
                            n = TextNormalizer.toMatchTerm(group);
                        }
                        else {
                            n = null;
                        }
                    }
                    catch (final Throwable t) {
                        Closeables.closeFinally(rawQuery2, t);
                        throw t;
                    }
                    rawQuery2.close();
                    // Text with no such run leaves nothing to probe with, which also rejects the
                    // file.
                    if (n == null) {
                        throw new IllegalArgumentException("invalid_search_index");
                    }
                    // The probe is passed as a bound argument, and the MATCH must reach a row
                    // whose docid joins to an existing place.
                    final Cursor rawQuery3 = database.rawQuery("SELECT p.id FROM search_index JOIN places p ON p.id=search_index.docid WHERE search_index MATCH ? LIMIT 1", new String[] { n });
                    try {
                        if (!rawQuery3.moveToFirst()) {
                            throw new IllegalArgumentException("invalid_search_index");
                        }
                    }
                    catch (final Throwable t) {
                        Closeables.closeFinally(rawQuery3, t);
                        throw t;
                    }
                    rawQuery3.close();
                    // Only checks that parking can be queried for id; the cursor is closed unread.
                    database.rawQuery("SELECT id FROM parking LIMIT 1", null).close();
                }
                catch (final Throwable t) {
                    // Closes the database while the first failure stays the thrown exception.
                    try {
                        throw t;
                    }
                    finally {
                        Closeables.closeFinally(database, t);
                    }
                }
                database.close();
                // Reaching here means every check passed; failed checks surface as
                // IllegalArgumentException "invalid_search_index".
                return UnitResult.INSTANCE;
            }
            case 3: {
                final BarcodeScannerOptions barcodeScannerOptions = (BarcodeScannerOptions)target;
                ((ScannerProvider)this.receiver).getClass();
                BarcodeScanner client;
                // Null options select the scanner client with default settings.
                if (barcodeScannerOptions == null) {
                    client = BarcodeScanning.getClient();
                }
                else {
                    client = BarcodeScanning.getClient(barcodeScannerOptions);
                }
                client.getClass();
                return client;
            }
            case 4: {
                final StateObserver observer = (StateObserver)target;
                observer.getClass();
                ((ObserverRegistry)this.receiver).observers.add(observer);
                return UnitResult.INSTANCE;
            }
            default: {
                List de = (List)target;
                de.getClass();
                final CommandProcessor processor = (CommandProcessor)this.receiver;
                processor.getClass();
                // Urgent commands move to the front and keep their relative order; e.g. [a, U1, b,
                // U2] becomes [U1, U2, a, b].
                final ArrayList<Command> list = new ArrayList<Command>();
                for (final Object next : de) {
                    if (((Command)next) instanceof UrgentCommand) {
                        list.add((Command)next);
                    }
                }
                de.removeAll(list);
                List s2;
                // Reversing before inserting each at index 0 restores the original order; with one
                // or no element, no reversal is needed.
                if (list.size() <= 1) {
                    s2 = CollectionOps.toList(list);
                }
                else {
                    s2 = CollectionOps.toMutableList(list);
                    Collections.reverse((List<?>)s2);
                }
                for (final Command urgent : (List<Command>)s2) {
                    de.add(0, urgent);
                }
                // Everything before the last reset command is dropped
                final ListIterator listIterator2 = de.listIterator(de.size());
                int nextIndex;
                while (true) {
                    if (!listIterator2.hasPrevious()) {
                        nextIndex = -1;
                        break;
                    }
                    if (listIterator2.previous() instanceof ResetCommand) {
                        nextIndex = listIterator2.nextIndex();
                        break;
                    }
                }
                // nextIndex is the position of the last reset. 0 means nothing precedes it, and -1
                // means there is no reset.
                if (nextIndex > 0) {
                    final Object value = de.get(nextIndex);
                    value.getClass();
                    final ResetCommand reset = (ResetCommand)value;
                    // Removing at 0 nextIndex times leaves the reset at the front; e.g. a reset at
                    // 3 drops three commands.
                    for (int i = 0; i < nextIndex; ++i) {
                        final Command command = (Command)de.remove(0);
                        Signal f;
                        if (command instanceof KeyedCommand) {
                            f = ((KeyedCommand)command).signal;
                        }
                        else if (command instanceof ResetCommand) {
                            f = ((ResetCommand)command).signal;
                        }
                        else {
                            f = null;
                        }
                        // The dropped command's signal is handed to an action that runs when the
                        // reset's signal is done.
                        if (f != null) {
                            reset.signal.whenDone(new SignalAction(9, f));
                        }
                        // A dropped group command's target is cancelled, not just discarded.
                        if (command instanceof GroupCommand) {
                            ((GroupCommand)command).target.cancel(null);
                        }
                    }
                }
                // Collects the indices of commands that a later command supersedes
                final LinkedHashSet set = new LinkedHashSet<Integer>();
                int index = 0;
                for (final Object element : de) {
                    final int next = index + 1;
                    final Command command = (Command)element;
                    Integer pruner = null;
                    // A group is superseded by the first later keyed command whose key is among
                    // its target id and keys. A later group also supersedes it when the target id
                    // matches or the key set differs.
                    if (command instanceof GroupCommand) {
                        final GroupCommand group = (GroupCommand)command;
                        final String key = group.target.id;
                        final Set keys = CollectionOps.toSet(CollectionOps.plus(new CommandKey(key), group.keys));
                        for (int size = de.size(), j = next; j < size; ++j) {
                            final Command other = (Command)de.get(j);
                            boolean b;
                            if (other instanceof KeyedCommand) {
                                b = keys.contains(new CommandKey(((KeyedCommand)other).key));
                            }
                            else if (other instanceof GroupCommand) {
                                final GroupCommand otherGroup = (GroupCommand)other;
                                final String otherKey = otherGroup.target.id;
                                final Set otherKeys = CollectionOps.toSet(CollectionOps.plus(new CommandKey(otherKey), otherGroup.keys));
                                b = Intrinsics.areEqual(key, otherKey) || !keys.equals(otherKeys);
                            }
                            else {
                                b = false;
                            }
                            if (b) {
                                pruner = j;
                                break;
                            }
                        }
                    }
                    else if (command instanceof KeyedCommand) {
                        // A keyed command is superseded by the next keyed command with an equal
                        // key.
                        for (int size2 = de.size(), j = next; j < size2; ++j) {
                            final Command other = (Command)de.get(j);
                            if (other instanceof KeyedCommand && Intrinsics.areEqual(((KeyedCommand)other).key, ((KeyedCommand)command).key)) {
                                pruner = j;
                                break;
                            }
                        }
                    }
                    if (pruner != null) {
                        final Command prunedBy = (Command)de.get(pruner);
                        Log.d("CXCP", command + " is pruned by " + prunedBy);
                        set.add(index);
                        // Only keyed-by-keyed pruning links the pruned command to the survivor's
                        // signal.
                        if (command instanceof KeyedCommand && prunedBy instanceof KeyedCommand) {
                            ((KeyedCommand)prunedBy).signal.whenDone(new SignalAction(10, (KeyedCommand)command));
                        }
                    }
                    index = next;
                }
                final ArrayList<Object> list2 = new ArrayList<Object>();
                // Indices are removed in ascending order, and each removal shifts later ones left,
                // hence the subtraction; indices 1 and 3 are removed at 1, then at 2.
                for (final Number n5 : (List<Number>)CollectionOps.sorted(set)) {
                    list2.add(de.remove(n5.intValue() - list2.size()));
                }
                // Pruned group commands have their target cancelled, like the commands dropped
                // before a reset.
                for (final Object removed : list2) {
                    if (removed instanceof GroupCommand) {
                        ((GroupCommand)removed).target.cancel(null);
                    }
                }
                return UnitResult.INSTANCE;
            }
        }
    }

    /**
     * kind selects the branch in invoke; the other arguments go to the base unchanged.
     */
    public SearchIndexer(final int arity, final Object o, final Class clazz, final String s, final String s2, final int n, final int kind2) {
        super(arity, o, clazz, s, s2, n);
        this.kind = kind2;
    }
}
