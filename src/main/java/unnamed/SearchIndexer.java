/*
 * Runs one of six operations on the bound receiver, chosen by kind: handling close and action
 * events for an EventDispatcher, passing a cancel cause to onCancel, checking that a SQLite file
 * is a usable offline search index, creating an ML Kit barcode scanner, registering a state
 * observer, or reordering and pruning a command list in place. The index check stops with
 * IllegalArgumentException("invalid_search_index") at the first failed step. The command branch
 * moves urgent commands to the front, lets the last reset discard what precedes it, then removes
 * commands a later one supersedes, linking their signals and cancelling group targets.
 */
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

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchIndexer extends FunctionReferenceImpl implements ChildRef {
    public final int kind;

    @Override
    public final Object invoke(Object target) {
        switch (this.kind) {
            case 0: {
                List events = (List)target;
                events.getClass();
                EventDispatcher channel = (EventDispatcher)this.receiver;
                channel.getClass();
                // Events are handled in list order, and the loop continues after a close, so later
                // action events are still launched; other event types are ignored.
                for (DispatchEvent element : (List<DispatchEvent>)events) {
                    if (element instanceof CloseEvent) {
                        channel.close(null);
                    }
                    else if (element instanceof ActionEvent) {
                        // UNDISPATCHED starts each action's coroutine on the current thread, where
                        // it runs until its first suspension before the next event is looked at.
                        BuildersKt.launch(channel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new LaunchBlock((ActionEvent)element, null, 6));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((DispatchedBase)this.receiver).onCancel((Throwable)target);
                return Unit.INSTANCE;
            case 2: {
                File file = (File)target;
                file.getClass();
                OfflineSearchEngine instance = (OfflineSearchEngine)this.receiver;
                instance.getClass();
                // Opened read-only, so these checks never write to the file.
                final SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                try {
                    for (final Object table : CollectionsKt.listOf(new String[] { "metadata", "places", "parking", "search_index_segments", "search_index_segdir", "search_index_docsize", "search_index_stat" })) {
                        // Each listed table must pass quick_check with exactly one row reading ok;
                        // no row, any other text or an extra row rejects the file.
                        final Cursor integrityCursor = database.rawQuery("PRAGMA quick_check('" + table + "')", null);
                        try {
                            if (!integrityCursor.moveToFirst() || !Intrinsics.areEqual(integrityCursor.getString(0), "ok") || integrityCursor.moveToNext()) {
                                throw new IllegalArgumentException("invalid_search_index");
                            }
                        }
                        catch (final Throwable t) {
                            // Each cursor is closed on both paths: on failure closeFinally runs
                            // with the error before it is rethrown, and on success close runs
                            // directly.
                            Closeables.closeFinally(integrityCursor, t);
                            throw t;
                        }
                        integrityCursor.close();
                    }
                    // The content probe takes one indexed text longer than one character and pulls
                    // a search term out of it.
                    final Cursor probeCursor = database.rawQuery("SELECT search_text FROM search_index WHERE length(search_text)>1 LIMIT 1", null);
                    String probe;
                    try {
                        if (!probeCursor.moveToFirst()) {
                            throw new IllegalArgumentException("invalid_search_index");
                        }
                        // A term needs at least two letters or digits in a row; for example, text
                        // "A 42 Main" yields 42 before normalizing, while "A B" yields nothing and
                        // fails the check even though it passed the length filter.
                        final Pattern wordPattern = Pattern.compile("[\\p{L}\\p{N}]{2,}");
                        wordPattern.getClass();
                        final String text = probeCursor.getString(0);
                        text.getClass();
                        final Matcher matcher = wordPattern.matcher(text);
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
                            probe = TextNormalizer.toMatchTerm(group);
                        }
                        else {
                            probe = null;
                        }
                    }
                    catch (final Throwable t) {
                        Closeables.closeFinally(probeCursor, t);
                        throw t;
                    }
                    probeCursor.close();
                    if (probe == null) {
                        throw new IllegalArgumentException("invalid_search_index");
                    }
                    // The term must match the full-text index and join to an existing places row,
                    // which shows that the index and the places table agree.
                    final Cursor matchCursor = database.rawQuery("SELECT p.id FROM search_index JOIN places p ON p.id=search_index.docid WHERE search_index MATCH ? LIMIT 1", new String[] { probe });
                    try {
                        if (!matchCursor.moveToFirst()) {
                            throw new IllegalArgumentException("invalid_search_index");
                        }
                    }
                    catch (final Throwable t) {
                        Closeables.closeFinally(matchCursor, t);
                        throw t;
                    }
                    matchCursor.close();
                    // Only the query has to compile and run, which fails if the parking table or
                    // its id column is absent; no row is required.
                    database.rawQuery("SELECT id FROM parking LIMIT 1", null).close();
                }
                catch (final Throwable t) {
                    // Any failure closes the database before the original error propagates; the
                    // normal path closes it below.
                    try {
                        throw t;
                    }
                    finally {
                        Closeables.closeFinally(database, t);
                    }
                }
                database.close();
                return Unit.INSTANCE;
            }
            case 3: {
                final BarcodeScannerOptions barcodeScannerOptions = (BarcodeScannerOptions)target;
                ((ScannerProvider)this.receiver).getClass();
                BarcodeScanner client;
                // Null options select the scanner client with ML Kit's default options.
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
                return Unit.INSTANCE;
            }
            default: {
                List commands = (List)target;
                commands.getClass();
                final CommandProcessor processor = (CommandProcessor)this.receiver;
                processor.getClass();
                final ArrayList<Command> urgentCommands = new ArrayList<Command>();
                for (final Object next : commands) {
                    if (next instanceof UrgentCommand) {
                        urgentCommands.add((Command)next);
                    }
                }
                // removeAll drops every element equal to an urgent command, and the urgent
                // commands are then reinserted at the front.
                commands.removeAll(urgentCommands);
                List ordered;
                // Reversing and then inserting each command at index 0 restores the original
                // order: urgent U1, U2 become U2, U1, and inserting U2 then U1 gives U1, U2 at the
                // front.
                if (urgentCommands.size() <= 1) {
                    ordered = CollectionsKt.toList(urgentCommands);
                }
                else {
                    ordered = CollectionsKt.toMutableList(urgentCommands);
                    Collections.reverse((List<?>)ordered);
                }
                for (final Command urgent : (List<Command>)ordered) {
                    commands.add(0, urgent);
                }
                // Everything before the last reset command is dropped
                final ListIterator backwardIterator = commands.listIterator(commands.size());
                int nextIndex;
                while (true) {
                    // After previous() returns the reset, nextIndex() is that reset's own index;
                    // -1 means no reset exists.
                    if (!backwardIterator.hasPrevious()) {
                        nextIndex = -1;
                        break;
                    }
                    if (backwardIterator.previous() instanceof ResetCommand) {
                        nextIndex = backwardIterator.nextIndex();
                        break;
                    }
                }
                // Only a reset with commands before it changes anything; if the reset is at index
                // 0 or absent, this step is skipped.
                if (nextIndex > 0) {
                    final Object value = commands.get(nextIndex);
                    value.getClass();
                    final ResetCommand reset = (ResetCommand)value;
                    for (int i = 0; i < nextIndex; ++i) {
                        // Each removal takes index 0, so after nextIndex removals the reset sits
                        // first; for example, a reset at index 3 removes the three commands ahead
                        // of it.
                        final Command command = (Command)commands.remove(0);
                        Signal signal;
                        if (command instanceof KeyedCommand) {
                            signal = ((KeyedCommand)command).signal;
                        }
                        else if (command instanceof ResetCommand) {
                            signal = ((ResetCommand)command).signal;
                        }
                        else {
                            signal = null;
                        }
                        if (signal != null) {
                            // A SignalAction of kind 9 wrapping the dropped command's signal is
                            // registered on the reset's signal through whenDone.
                            reset.signal.whenDone(new SignalAction(9, signal));
                        }
                        // Dropped group commands also have their target cancelled with a null
                        // cause.
                        if (command instanceof GroupCommand) {
                            ((GroupCommand)command).target.cancel(null);
                        }
                    }
                }
                // Collects the indices of commands that a later command supersedes
                final LinkedHashSet set = new LinkedHashSet<Integer>();
                int index = 0;
                for (final Object element : commands) {
                    final int next = index + 1;
                    final Command command = (Command)element;
                    Integer pruner = null;
                    if (command instanceof GroupCommand) {
                        final GroupCommand group = (GroupCommand)command;
                        final String key = group.target.id;
                        // A group's key set holds its target id plus its own keys, each wrapped as
                        // a CommandKey.
                        final Set keys = CollectionsKt.toSet(CollectionOps.plus(new CommandKey(key), group.keys));
                        for (int size = commands.size(), j = next; j < size; ++j) {
                            final Command other = (Command)commands.get(j);
                            boolean supersedes;
                            if (other instanceof KeyedCommand) {
                                // A later keyed command supersedes the group when its key is in
                                // that set.
                                supersedes = keys.contains(new CommandKey(((KeyedCommand)other).key));
                            }
                            else if (other instanceof GroupCommand) {
                                final GroupCommand otherGroup = (GroupCommand)other;
                                final String otherKey = otherGroup.target.id;
                                final Set otherKeys = CollectionsKt.toSet(CollectionOps.plus(new CommandKey(otherKey), otherGroup.keys));
                                supersedes = Intrinsics.areEqual(key, otherKey) || !keys.equals(otherKeys);
                            }
                            else {
                                supersedes = false;
                            }
                            if (supersedes) {
                                // Only the first superseding command is recorded, and the search
                                // starts after the current index, so the last command in a chain
                                // is kept.
                                pruner = j;
                                break;
                            }
                        }
                    }
                    else if (command instanceof KeyedCommand) {
                        // A keyed command is superseded by the first later keyed command with an
                        // equal key.
                        for (int size = commands.size(), j = next; j < size; ++j) {
                            final Command other = (Command)commands.get(j);
                            if (other instanceof KeyedCommand && Intrinsics.areEqual(((KeyedCommand)other).key, ((KeyedCommand)command).key)) {
                                pruner = j;
                                break;
                            }
                        }
                    }
                    if (pruner != null) {
                        final Command prunedBy = (Command)commands.get(pruner);
                        // Each pruned command is logged at debug level under the CXCP tag together
                        // with the command that supersedes it.
                        Log.d("CXCP", command + " is pruned by " + prunedBy);
                        set.add(index);
                        // When both are keyed, a SignalAction of kind 10 wrapping the pruned
                        // command is registered on the pruner's signal.
                        if (command instanceof KeyedCommand && prunedBy instanceof KeyedCommand) {
                            ((KeyedCommand)prunedBy).signal.whenDone(new SignalAction(10, (KeyedCommand)command));
                        }
                    }
                    index = next;
                }
                final ArrayList<Object> prunedCommands = new ArrayList<Object>();
                for (final Number prunedIndex : (List<Number>)CollectionsKt.sorted(set)) {
                    // Indices are removed in ascending order, each shifted down by the count
                    // already removed: pruned {1, 3} removes index 1, then index 3 - 1 = 2.
                    prunedCommands.add(commands.remove(prunedIndex.intValue() - prunedCommands.size()));
                }
                // Cancellation waits until all removals are done, and only group commands among
                // the pruned ones have a target to cancel.
                for (final Object removed : prunedCommands) {
                    if (removed instanceof GroupCommand) {
                        ((GroupCommand)removed).target.cancel(null);
                    }
                }
                // The list passed in is mutated in place, so it must be mutable; this branch
                // always returns Unit.
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * arity, receiver, owner, name, signature and flags go to FunctionReferenceImpl. kind alone
     * selects the branch in invoke, and receiver must have the type that branch casts to.
     */
    public SearchIndexer(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
}
