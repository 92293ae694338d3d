/*
 * Checks four small classes under Robolectric, each on its own: value equality of set keys,
 * posting work to the main looper, layout requests after a size change, and rebuilding a table of
 * types decoded from protobuf bytes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallHoldersTest {
    @Test
    public void setKeysAreEqualByItemsAndQualifier() {
        // An anonymous class keeps Object's identity equality, so the same instance is passed to
        // every key that is meant to match.
        KeyQualifier qualifier = new KeyQualifier() {};
        SetKey key = new SetKey(Set.of("a", "b"), qualifier);
        assertEquals(key, new SetKey(Set.of("b", "a"), qualifier));
        assertEquals(key.hashCode(), new SetKey(Set.of("b", "a"), qualifier).hashCode());
        // Item order does not count, since Set.of("b", "a") matches Set.of("a", "b"), but a null
        // qualifier differs from a given one.
        assertNotEquals(key, new SetKey(Set.of("a", "b"), null));
        assertNotEquals(key, new SetKey(Set.of("a"), qualifier));
        assertEquals(SetKey.EMPTY, new SetKey(Set.of(), null));
        // The empty key's hash is pinned to one fixed number, so any change to the hash formula
        // fails here.
        assertEquals(62197, SetKey.EMPTY.hashCode());
    }

    @Test
    public void mainThreadExecutorRunsTaskOnMainLooper() {
        Looper[] ranOn = new Looper[1];
        new MainThreadExecutor().execute(() -> ranOn[0] = Looper.myLooper());
        // execute only posts the task, so it has not run until the main looper is idled.
        assertNull(ranOn[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn[0]);
    }

    @Test
    public void sizeUpdateRequestsLayoutOnlyOnChange() {
        ProgressView view = new ProgressView(RuntimeEnvironment.getApplication());
        view.width = 10;
        view.height = 20;
        // Laying out first leaves no layout pending, so isLayoutRequested shows only what each
        // runnable does.
        view.layout(0, 0, 10, 20);
        // The same 10x20 as stored requests nothing, while 10x30 differs in height, so the
        // runnable stores 30 and requests layout.
        new SizeUpdateRunnable(view, 10, 20).run();
        assertFalse(view.isLayoutRequested());
        new SizeUpdateRunnable(view, 10, 30).run();
        assertTrue(view.isLayoutRequested());
        assertEquals(30, view.height);
    }

    @Test
    public void typeTableRebuildsTypesFromFirstNullableAsNullable() throws Exception {
        RoutePointsMessage table = table(1);
        WaypointList types = new WaypointList(table);
        // With firstNullable 1, entry 0 stays disabled as decoded, and entries 1 and 2 come back
        // enabled with their sizes kept.
        assertFalse(types.getWaypoint(0).enabled);
        assertTrue(types.getWaypoint(1).enabled);
        assertTrue(types.getWaypoint(2).enabled);
        assertEquals(1, types.getWaypoint(1).size);
        // The rebuild makes new entries and leaves the decoded item at index 1 with enabled false.
        assertFalse(((Settings) table.items.get(1)).enabled);

        RoutePointsMessage plain = table(null);
        // Without field 2 the decoded list itself is reused, not copied.
        assertSame(plain.items, new WaypointList(plain).waypoints);
    }

    /** Three types with sizes 0, 1, 2; no firstNullable when null. */
    private static RoutePointsMessage table(Integer firstNullable) throws InvalidMessageException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // In protobuf wire format each type is field 1 with length 2, holding tag 0x20 (field 4,
        // varint) set to i; the optional tag 0x10 is field 2 as a varint.
        for (int i = 0; i < 3; i++) {
            // field 1: a type whose size (field 4) is i
            bytes.writeBytes(new byte[] {0x0A, 2, 0x20, (byte) i});
        }
        if (firstNullable != null) {
            bytes.writeBytes(new byte[] {0x10, (byte) (int) firstNullable});
        }
        return new RoutePointsMessage(new CodedInput(bytes.toByteArray()), new ExtensionRegistry());
    }
}
