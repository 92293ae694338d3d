/*
 * Node of a doubly linked list whose next and prev links are read and changed through atomic field
 * updaters rather than locks. A next link holding the REMOVED marker reads as no successor, and
 * subclasses decide through isRemoved whether a node counts as logically deleted. remove unlinks
 * this node by pointing its nearest live predecessor and its nearest live successor at each other,
 * retrying until neither changed in the meantime.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeListNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER;
    public static final AtomicReferenceFieldUpdater PREV_UPDATER;
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;
    static {
        NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_next$volatile");
        PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_prev$volatile");
    }

    /**
     * Only prev is set here; next starts null, so getNext returns null until a successor is
     * linked.
     */
    public LockFreeListNode(LockFreeListNode sentinel) {
        _prev$volatile = sentinel;
    }

    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final LockFreeListNode getNext() {
        Object next = NEXT_UPDATER.get(this);
        if (next == Sentinels.REMOVED) {
            return null;
        }
        return (LockFreeListNode) next;
    }

    public final void remove() {
        // A node with no successor (null or the REMOVED marker) is left in place.
        if (getNext() == null) {
            return;
        }
        LockFreeListNode lockFreeListNode;
        while (true) {
            // Walk back in attempt to find non-removed (live) node
            lockFreeListNode = (LockFreeListNode) PREV_UPDATER.get(this);
            while (lockFreeListNode != null && lockFreeListNode.isRemoved()) {
                lockFreeListNode = (LockFreeListNode) PREV_UPDATER.get(lockFreeListNode);
            }
            // Skip removed successors, stopping at the tail
            LockFreeListNode nextNode = getNext();
            nextNode.getClass();
            while (nextNode.isRemoved()) {
                LockFreeListNode newNext = nextNode.getNext();
                if (newNext == null) {
                    break;
                }
                nextNode = newNext;
            }
            // Make sure we have a proper predecessor
            LockFreeListNode oldPrev = (LockFreeListNode) PREV_UPDATER.get(nextNode);
            while (true) {
                // The CAS moves prev to the live predecessor only when nextNode still has a prev;
                // a null prev stays null, and a lost race rereads and retries.
                if (PREV_UPDATER.compareAndSet(nextNode, oldPrev, oldPrev == null ? null : lockFreeListNode)) break;
                oldPrev = (LockFreeListNode) PREV_UPDATER.get(nextNode);
            }
            if (lockFreeListNode != null) {
                // A plain set suffices here, and it makes the predecessor skip this node and any
                // removed nodes before nextNode.
                NEXT_UPDATER.set(lockFreeListNode, nextNode);
            }
            // The loop restarts if the chosen successor was removed and still has a successor, or
            // if the chosen predecessor was removed after it was picked.
            if ((nextNode.isRemoved() && nextNode.getNext() != null) || (lockFreeListNode != null && lockFreeListNode.isRemoved())) {
                // restart wholly because state has changed
            } else {
                break;
            }
        }
    }

    public abstract boolean isRemoved();
}
