/*
 * Tests coroutine, collection and iteration helpers with plain JUnit, driving suspend code from
 * Java through hand-made Continuation objects. Recorder plays a caller that keeps every resumeWith
 * result. collect runs a Flow to completion inside runBlocking with a collector that appends each
 * emitted value. Most tests build one object, call its methods in a fixed order, then check the
 * recorded results, counts and states. PassFlow subclasses AbstractChannelFlow so that fusion and
 * the collecting context can be observed from outside.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

public class KotlinStdlibFragmentsTest {

    /** Passes the upstream flow on; remembers the context its flowCollect ran in. */
    static final class PassFlow extends AbstractChannelFlow {
        /**
         * Set on every flowCollect call and overwritten by the next one, so it reflects only the
         * latest collection; null until the flow is first collected.
         */
        CoroutineContext seen;

        PassFlow(int capacity, BufferOverflow overflow, CoroutineContext context, Flow upstream) {
            super(capacity, overflow, context, upstream);
        }

        @Override
        public Object flowCollect(FlowCollector collector, Continuation continuation) {
            seen = continuation.getContext();
            // Collects the inherited transformer field, which copyWith also passes on as the
            // upstream, so every copy made by fusion reads the same source.
            return transformer.collect(collector, continuation);
        }

        @Override
        public ChannelFlow copyWith(CoroutineContext context, int capacity, BufferOverflow overflow) {
            // Fusion produces new flows through this method; passing transformer keeps the source,
            // so only context, capacity and overflow differ from the original.
            return new PassFlow(capacity, overflow, context, transformer);
        }
    }

    /** A continuation that keeps what it was resumed with. */
    static final class Recorder implements Continuation {
        final CoroutineContext context;
        /**
         * Grows by one per resumeWith, so tests that expect a single entry prove the continuation
         * was resumed exactly once.
         */
        final List<Object> results = new ArrayList<>();

        Recorder(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }

        /**
         * Rethrows the first recorded result through ResultKt.throwOnFailure and catches it, so a
         * success gives null and a failure gives its Throwable; with nothing recorded, the
         * IndexOutOfBoundsException from get(0) is caught and returned too.
         */
        Throwable failure() {
            try {
                ResultKt.throwOnFailure(results.get(0));
                return null;
            } catch (Throwable t) {
                return t;
            }
        }
    }

    private static List<Object> collect(final Flow flow) throws InterruptedException {
        final List<Object> got = new ArrayList<>();
        // Returns Unit.INSTANCE at once and never suspends, so values are appended in emission
        // order while collection runs.
        final FlowCollector collector = new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation continuation) {
                got.add(value);
                return Unit.INSTANCE;
            }
        };
        // runBlocking returns only after collection has finished, so got is complete when
        // returned; an exception from the flow propagates out of runBlocking instead.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Function2() {
            @Override
            public Object invoke(Object scope, Object continuation) {
                return flow.collect(collector, (Continuation) continuation);
            }
        });
        return got;
    }

    @Test
    public void flowCollectsWhatWasSent() throws Exception {
        Flow upstream = FlowKt.flowOf(new Object[] {1, 2, 3});
        List<Object> expected = Arrays.<Object>asList(1, 2, 3);
        // In the caller, in the caller with a name added, and through a channel of 2.
        assertEquals(expected, collect(new PassFlow(-3, BufferOverflow.SUSPEND, EmptyCoroutineContext.INSTANCE, upstream)));
        // Adding a CoroutineName lets the test see afterwards which context flowCollect ran in.
        PassFlow named = new PassFlow(-3, BufferOverflow.SUSPEND, new CoroutineName("up"), upstream);
        assertEquals(expected, collect(named));
        // seen is read after collection, so it is the context of that run, and the name given at
        // construction must be present in it.
        assertEquals("up", named.seen.get(CoroutineName.Key).getName());
        assertEquals(expected, collect(new PassFlow(2, BufferOverflow.SUSPEND, EmptyCoroutineContext.INSTANCE, upstream)));
    }

    @Test
    public void fuseMergesCapacitiesAndKeepsEqualFlows() {
        // The same capacity and overflow with an empty context change nothing, so fuse must hand
        // back the very same instance.
        PassFlow flow = new PassFlow(-3, BufferOverflow.SUSPEND, EmptyCoroutineContext.INSTANCE, FlowKt.flowOf(new Object[0]));
        assertSame(flow, flow.fuse(EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND));
        // Fusing capacity 2 onto this flow gives exactly 2, so the flow's own -3 does not add to
        // the result.
        ChannelFlow two = (ChannelFlow) flow.fuse(EmptyCoroutineContext.INSTANCE, 2, BufferOverflow.SUSPEND);
        assertEquals(2, two.capacity);
        // Two explicit buffers add up: 2 + 3 = 5.
        assertEquals(5, ((ChannelFlow) two.fuse(EmptyCoroutineContext.INSTANCE, 3, BufferOverflow.SUSPEND)).capacity);
        // In int arithmetic, 2 + Integer.MAX_VALUE would wrap to a negative number; the expected
        // MAX_VALUE means the sum must saturate.
        assertEquals(Integer.MAX_VALUE,
                ((ChannelFlow) two.fuse(EmptyCoroutineContext.INSTANCE, Integer.MAX_VALUE, BufferOverflow.SUSPEND)).capacity);
        // A later fuse that asks for DROP_OLDEST replaces the SUSPEND set earlier.
        assertEquals(BufferOverflow.DROP_OLDEST,
                ((ChannelFlow) two.fuse(EmptyCoroutineContext.INSTANCE, 1, BufferOverflow.DROP_OLDEST)).onBufferOverflow);
    }

    @Test
    public void cancellingJobRunsItsCompletionHandlerOnce() {
        AbstractResultHolder job = new AbstractResultHolder();
        final List<Object> delivered = new ArrayList<>();
        // Both handlers are attached while the job is still running: one delivers to a select
        // callback, the other resumes a Recorder through a ContentListener.
        job.invokeOnCompletion(new CompletionHandler(job, new SelectCallback() {
            @Override
            public boolean deliver(Object clauseObject, Object result) {
                return delivered.add(result);
            }
        }, 1));
        Recorder resumed = new Recorder(EmptyCoroutineContext.INSTANCE);
        job.invokeOnCompletion(new CancelHandler(new ContentListener(resumed), 1));

        // Cancelling twice and then completing checks idempotence: each handler must fire once,
        // and the late complete must return false without undoing the cancellation.
        job.cancel(null);
        job.cancel(null);
        assertFalse(job.complete("late"));
        assertTrue(job.isCancelled());
        assertEquals(Collections.<Object>singletonList(Unit.INSTANCE), delivered);
        assertEquals(Collections.<Object>singletonList(Unit.INSTANCE), resumed.results);

        // A handler installed after completion runs at once, with the failed state.
        job.invokeOnCompletion(new CompletionHandler(job, new SelectCallback() {
            @Override
            public boolean deliver(Object clauseObject, Object result) {
                return delivered.add(result);
            }
        }, 0));
        // The late handler gets a HandledException whose cause is the CancellationException made
        // by cancel(null).
        assertTrue(((HandledException) delivered.get(1)).cause instanceof CancellationException);
    }

    @Test
    public void parentCancellationFailsChildUnlessItsSlotIsClaimed() {
        AbstractResultHolder parent = new AbstractResultHolder();
        Recorder plain = new Recorder(EmptyCoroutineContext.INSTANCE);
        ContentListener child = new ContentListener(plain);
        child.parentHandle = parent.invokeOnCompletion(new CancelHandler(child, 0));
        Recorder claimed = new Recorder(EmptyCoroutineContext.INSTANCE);
        CompletableState slot = new CompletableState(claimed);
        // With EmptyMarker.MARKER already in the slot, the parent's cancellation is expected to
        // store its exception in the slot and leave the Recorder behind it unresumed.
        CompletableState.UPDATER.set(slot, EmptyMarker.MARKER);
        ContentListener reused = new ContentListener(slot);
        parent.invokeOnCompletion(new CancelHandler(reused, 0));

        parent.cancel(new CancellationException("stop"));
        // The plain child is resumed with the parent's own exception, so the message stop comes
        // through unchanged.
        assertEquals("stop", plain.failure().getMessage());
        assertTrue(claimed.results.isEmpty());
        assertEquals("stop", ((Throwable) CompletableState.UPDATER.get(slot)).getMessage());
    }

    @Test
    public void timeoutCancelsItsCoroutine() {
        Recorder caller = new Recorder(new CoroutineName("load"));
        // The 500 shows up in the failure message checked below.
        TimeoutCoroutine coroutine = new TimeoutCoroutine(500, new CoroutineParent(caller));
        // run cancels the coroutine but does not resume the caller; that waits until the body
        // itself completes.
        coroutine.run();
        assertTrue(coroutine.isCancelled());
        assertTrue(caller.results.isEmpty());

        // The body finishing afterwards cannot undo the timeout.
        coroutine.resumeWith("done");
        // Although the body resumed with a success, the caller gets a TimeoutCancellation whose
        // message names the caller's CoroutineName and the 500 ms.
        TimeoutCancellation failure = (TimeoutCancellation) caller.failure();
        assertEquals("Coroutine \"load\" timed out waiting for 500 ms", failure.getMessage());
        assertSame(coroutine, failure.coroutine);
        // A later run rethrows the same stored TimeoutCancellation rather than making a new one.
        try {
            coroutine.run();
            fail();
        } catch (CancellationException expected) {
            assertSame(failure, expected);
        }
    }

    @Test
    public void futureBridgeFollowsTheResult() throws Exception {
        AbstractResultHolder holder = new AbstractResultHolder();
        // The tag string becomes the completer's type.
        CompleterFuture future = FutureBridge.toFuture(holder, "tag");
        assertEquals("tag", future.completer.type);
        assertTrue(holder.complete("value"));
        // get returns at once because holder has already been completed.
        assertEquals("value", future.get());

        AbstractResultHolder failing = new AbstractResultHolder();
        CompleterFuture failed = FutureBridge.toFuture(failing, "tag");
        // The ExecutionException from get wraps the original error, so its cause keeps the
        // message.
        failing.completeWithError(new IllegalStateException("broken"));
        try {
            failed.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("broken", e.getCause().getMessage());
        }

        // subscribeTo forwards this kotlinx CompletableDeferred's completion into target.
        CompletableDeferred source = CompletableDeferredKt.CompletableDeferred(null);
        AbstractResultHolder target = new AbstractResultHolder();
        FutureBridge.subscribeTo(source, target);
        source.complete(7);
        // No continuation is passed, and the forwarded 7 is expected straight back, so target must
        // already be completed once source completes.
        assertEquals(7, target.awaitInternal(null));
    }

    @Test
    public void fileTreeWalkYieldsFilesInOrder() throws Exception {
        File dir = Files.createTempDirectory("walk").toFile();
        File a = new File(dir, "a");
        File b = new File(dir, "b");
        assertTrue(a.createNewFile() && b.createNewFile());
        FileTreeIterator walk = new FileTreeIterator(dir);
        // The two children come first, in no fixed order, which is why they are compared as a set;
        // the directory itself follows them.
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(Arrays.asList(walk.nextFile(), walk.nextFile())));
        assertEquals(dir, walk.nextFile());
        // The end of the walk is marked by null, not by an exception.
        assertNull(walk.nextFile());

        // A root that cannot be listed is still given once.
        FileTreeIterator single = new FileTreeIterator(a);
        assertEquals(a, single.nextFile());
        assertNull(single.nextFile());
    }

    @Test
    public void intRangeAndTripleEquality() {
        assertEquals(new IntRange(1, 3, 1), new IntRange(1, 3, 1));
        assertEquals(new IntRange(1, 3, 1).hashCode(), new IntRange(1, 3, 1).hashCode());
        assertNotEquals(new IntRange(1, 3, 1), new IntRange(1, 4, 1));
        // Both ranges are empty because first exceeds last, and empty ranges are expected to be
        // equal whatever their bounds.
        assertEquals(new IntRange(5, 1, 1), new IntRange(3, 2, 1));
        // An empty range is expected to hash to -1.
        assertEquals(-1, new IntRange(5, 1, 1).hashCode());
        // toString shows only first..last, without the step.
        assertEquals("1..3", new IntRange(1, 3, 1).toString());

        // A null first component must not break equals or hashCode.
        assertEquals(new Triple(null, "b", 3), new Triple(null, "b", 3));
        assertEquals(new Triple(null, "b", 3).hashCode(), new Triple(null, "b", 3).hashCode());
        assertNotEquals(new Triple(null, "b", 3), new Triple(null, "b", 4));
    }

    @Test
    public void objectHashSetKeepsEachElementOnce() {
        // The set is built with 2 and then given 20 values, so it has to grow without losing any
        // of them.
        ObjectHashSet set = new ObjectHashSet(2);
        for (int i = 0; i < 20; i++) {
            assertTrue(set.add(i));
        }
        // Adding a value that is already present reports false.
        assertFalse(set.add(3));
        for (int i = 0; i < 20; i += 2) {
            assertTrue(set.remove(i));
        }
        // Removing a value that was already removed reports false.
        assertFalse(set.remove(0));
        set.add(null);
        set.add(40);
        // Survivors are expected in insertion order, with null and 40 at the end, so the set keeps
        // that order and accepts null.
        List<Object> left = new ArrayList<>(set);
        assertEquals(Arrays.<Object>asList(1, 3, 5, 7, 9, 11, 13, 15, 17, 19, null, 40), left);
        assertEquals(12, set.size());
        try {
            // The shared EMPTY instance rejects even an empty addAll.
            ObjectHashSet.EMPTY.addAll(Collections.emptyList());
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void stateIteratorEndsAfterItsValues() {
        // Yields 1 and then 2: each advance either stores the next value with state 1, or sets
        // state 2 once next has passed 2.
        StateIterator iterator = new StateIterator() {
            int next = 1;

            @Override
            public void advance() {
                if (next <= 2) {
                    nextValue = next++;
                    state = 1;
                } else {
                    state = 2;
                }
            }
        };
        // next is called without a prior hasNext, so next must advance on its own.
        assertEquals(1, iterator.next());
        assertTrue(iterator.hasNext());
        assertEquals(2, iterator.next());
        assertFalse(iterator.hasNext());
        try {
            // Once state is 2, next throws NoSuchElementException.
            iterator.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void orderingComparatorsSortBothWays() {
        List<Object> list = new ArrayList<Object>(Arrays.asList(2, 3, 1));
        // REVERSE_ORDER sorts descending; applying its reversed() comparator to the same list
        // sorts it ascending again.
        SortedLists.sortWith(list, OrderingComparator.REVERSE_ORDER);
        assertEquals(Arrays.<Object>asList(3, 2, 1), list);
        SortedLists.sortWith(list, OrderingComparator.REVERSE_ORDER.reversed());
        assertEquals(Arrays.<Object>asList(1, 2, 3), list);
    }

    @Test
    public void delayedRunnableResumesItsContinuationOnce() {
        Recorder waiting = new Recorder(EmptyCoroutineContext.INSTANCE);
        DelayedRunnable delayed = new DelayedRunnable(null, 1000L, new ContentListener(waiting));
        // Calling run directly resumes the listener; the second run must not resume it again, so
        // results holds a single Unit.
        delayed.run();
        delayed.run();
        assertEquals(Collections.<Object>singletonList(Unit.INSTANCE), waiting.results);
    }

    @Test
    public void failedCoroutineResumesCallerAndNonCancellableStaysActive() {
        Recorder caller = new Recorder(EmptyCoroutineContext.INSTANCE);
        NeverHandledFailure coroutine = new NeverHandledFailure(EmptyCoroutineContext.INSTANCE, new CoroutineParent(caller));
        // A failed body resumes the coroutine with a failure Result made by
        // ResultKt.createFailure.
        coroutine.resumeWith(ResultKt.createFailure(new IllegalStateException("boom")));
        assertEquals("boom", caller.failure().getMessage());
        // The failure reaches the caller, yet the handled flag of the coroutine's stored state
        // stays 0.
        assertEquals(0, HandledException.HANDLED_UPDATER.get(JobCore.STATE.get(coroutine)));

        // SHARED ignores cancel: afterwards it is still active and does not report being
        // cancelled.
        NonCancellableJob.SHARED.cancel(null);
        assertTrue(NonCancellableJob.SHARED.isActive());
        assertFalse(NonCancellableJob.SHARED.isCancelled());
    }
}
