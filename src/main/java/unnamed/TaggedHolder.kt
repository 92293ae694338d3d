/*
 * Serves as one adapter for many callback interfaces, with `tag` choosing the behaviour and
 * `payload` holding the object that behaviour works on. Each secondary constructor fixes a tag and
 * builds the matching payload. Examples are a deque for byte-string merging, a one-count latch for
 * completion callbacks, a thread pool, or an atomic producer state. Methods cast `payload` to the
 * type their tag implies without checking. A method called on a holder built for another tag
 * therefore fails with a cast exception.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.Parcel
import android.view.Surface

import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.TaskCompletionSource

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import io.flutter.view.TextureRegistry.SurfaceProducer

import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation

class TaggedHolder(val tag: Int, var payload: Any?) :
    MethodChannel.MethodCallHandler, SuccessCallback, CancelCallback, FailureCallback, SurfaceSource, DatabaseWork,
    RemoteInvocation, ListenerAction, Releasable, ResultConsumer {

    /**
     * Tag 17 gets an empty deque used as the stack in pushByteString; every other tag gets a latch
     * of count 1 that signalDone, onResult or onFailure opens.
     */
    constructor(tag: Int) : this(
        tag,
        when (tag) {
            17 -> ArrayDeque<Bytes>()
            else -> CountDownLatch(1)
        },
    )

    /**
     * `withCount` is not read; the payload starts as null.
     */
    constructor(
        tag: Int,
        withCount: Boolean,
    ) : this(tag, null)

    constructor(request: PendingRequest, callback: PendingCallback) :
            this(10, request)

    constructor(registration: ListenerRegistration, data: LocationResult) : this(
        15,
        data,
    )

    constructor(messenger: BinaryMessenger) : this(
        4,
        MapPluginHandler(
            messenger,
            "flutter/system",
            JsonFormat.INSTANCE,
            null,
            3,
        ),
    )

    constructor(config: ProducerConfig) : this(0, AtomicStates.of(ProducerState.PENDING))

    /**
     * With zero core threads and a SynchronousQueue, each task goes straight to an idle thread, or
     * a new one if none is idle; threads idle for 60 seconds exit.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        5,
        ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory,
        ),
    )

    override fun signalDone() {
        (payload as CountDownLatch).countDown()
    }

    override fun onResult(result: Any?) {
        (payload as CountDownLatch).countDown()
    }

    override fun release() {
        // Tag 0 retires the atomic producer state; any other tag treats the payload as a
        // SurfaceProducer.
        when (tag) {
            0 -> {
                val state = payload as AtomicStateRef
                val created = ProducerState.CREATED
                // getAndSet swaps in CREATED and returns the old state in one atomic step, so no
                // other writer can change it between the read and the write.
                if (AtomicStateRef.STATE.getAndSet(state, created) === ProducerState.CREATING) {
                    throw NullPointerException()
                }
            }
            else -> {
                (payload as SurfaceProducer).release()
                // Clearing the reference makes later surface getters fail at their cast instead of
                // reaching a released producer.
                payload = null
            }
        }
    }

    override fun onFailure(exception: Exception) {
        (payload as CountDownLatch).countDown()
    }

    override fun accept(
        request: Any?,
        result: Any?,
    ) {
        val completion = result as TaskCompletionSource<Any?>
        when (tag) {
            // Tag 12 is fire-and-forget: the parcel is sent and the task completes with null
            // without waiting for any reply.
            12 -> {
                val service: RemoteStub = (request as ApiClient).getService() as RemoteStub
                val params = payload as RequestParams
                val parcel: Parcel = service.newParcel()
                ParcelWriter.writeParcelable(parcel, params)
                service.send(parcel)
                completion.setResult(null)
            }
            else -> {
                val client: BaseGmsClient<*> = request as ApiClient
                val apiRequest = payload as ApiRequest
                val service: RemoteStub = client.getService() as ApiService
                // Other tags hand a callback binder wrapping the task source to the remote side,
                // so the task completes only when that callback runs, not in this method.
                val callback = ResultCallbackBinder(0, completion)
                val parcel: Parcel = service.newInterfaceParcel()
                ParcelWriter.writeParcelable(parcel, apiRequest)
                parcel.writeStrongBinder(callback)
                parcel.writeString(null)
                service.transact(63, parcel)
            }
        }
    }

    override fun handleResult(listener: Any?) {
        when (tag) {
            15 -> {
                (listener as LocationCallback).onLocationResult(payload as LocationResult)
            }
            else -> {
                listener as LocationCallback
                val state = (payload as ListenerRegistration).state
                // The flag is cleared and the pending callback taken under the state's lock; the
                // dispatch happens after the lock is released.
                val pending = synchronized(state) {
                    state.active = false
                    (state.pending as ValueRef).value as PendingCallback?
                }
                if (pending != null) {
                    (state.dispatcher as CallbackDispatcher).dispatch(pending, 2441)
                }
            }
        }
    }

    override fun onMethodCall(
        call: MethodCall,
        reply: MethodChannel.Result,
    ) {
        val channel = payload as SpellCheckChannel
        // With no handler attached the call returns without replying at all.
        if ((channel.handler as SpellCheckHandler?) == null) {
            return
        }
        val method = call.method as String
        val arguments = call.arguments
        if (method != "SpellCheck.initiateSpellCheck") {
            reply.notImplemented()
            return
        }
        try {
            // The arguments must be a list of at least two strings; only IllegalStateException
            // becomes an error reply, and other exceptions reach the caller.
            val list = arguments as ArrayList<*>
            val first = list[0] as String
            val second = list[1] as String
            (channel.handler as SpellCheckHandler).initiateSpellCheck(first, second, reply)
        } catch (e: IllegalStateException) {
            reply.error("error", e.message, null)
        }
    }

    override fun getId(): Long {
        return (payload as SurfaceProducer).id()
    }

    override fun getSurface(): Surface {
        return (payload as SurfaceProducer).getSurface()
    }

    override fun getHeight(): Int {
        return (payload as SurfaceProducer).getHeight()
    }

    override fun getValue(): Any? {
        when (tag) {
            7 -> {
                val store = payload as TransportStore
                // Rows older than the configured age are removed, e.g. time 10000 with maxAgeMs
                // 3000 deletes rows with timestamp_ms below 7000.
                val cutoff = store.clock.time() - store.config.maxAgeMs
                val database: SQLiteDatabase = store.database()
                database.beginTransaction()
                val deleted = try {
                    val count = database.delete(
                        "events",
                        "timestamp_ms < ?",
                        arrayOf(cutoff.toString()),
                    )
                    database.setTransactionSuccessful()
                    count
                } finally {
                    // endTransaction commits only if setTransactionSuccessful was reached; an
                    // exception from the delete rolls it back.
                    database.endTransaction()
                }
                return deleted
            }
            else -> {
                val rescheduler = payload as WorkInitializer
                val database: SQLiteDatabase = (rescheduler.store as TransportStore).database()
                database.beginTransaction()
                // The join keeps contexts that have at least one event, and DISTINCT collapses the
                // duplicate rows the join gives for a context with several events.
                val contexts = try {
                    val list = TransportStore.useCursor(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>(),
                        ),
                        CursorMappers.toContextList,
                    ) as List<*>
                    database.setTransactionSuccessful()
                    list
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after the transaction has ended, so no work is scheduled from
                // contexts read in a rolled-back transaction.
                for (context in contexts) {
                    (rescheduler.scheduler as WorkScheduler).schedule(context as TransportContext, 1, false)
                }
                return null
            }
        }
    }

    fun resumeSuspended(continuation: Continuation<Any?>): Any? {
        val frame: OpenContinuation
        // A frame whose label has the sign bit set is being re-entered and is reused; otherwise a
        // new frame is made around the caller's continuation.
        if (continuation is OpenContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            // Subtracting Int.MIN_VALUE clears only the sign bit, e.g. a label of Int.MIN_VALUE +
            // 1 becomes 1.
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = OpenContinuation(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            throw NullPointerException()
        }
        if (label == 1) {
            ResultChecks.throwOnFailure(result)
            // The state must go from PENDING to CREATING in one atomic compare-and-set.
            if (!(payload as AtomicStateRef).compareAndSet(ProducerState.PENDING, ProducerState.CREATING)) {
                throw NullPointerException()
            }
            return Unit
        }
        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }

    /**
     * Pushes a byte string onto the stack kept in `payload`, merging small pieces at the top of
     * the stack into trees so the stack's sizes grow from top to bottom. Balanced pieces are
     * pushed, possibly after merging. Concatenations that are not balanced are split and their
     * halves pushed, left first, so byte order is kept.
     */
    fun pushByteString(bytes: Bytes) {
        @Suppress("UNCHECKED_CAST")
        val stack = payload as ArrayDeque<Bytes>
        if (bytes.isBalanced()) {
            val size = bytes.size()
            // Depth whose minimum length is the largest one not above the size
            var depth = Arrays.binarySearch(ConcatBytes.MIN_LENGTH_BY_DEPTH, size)
            // binarySearch returns -(insertion point) - 1 for a size not found; these two steps
            // turn that into insertion point - 1, e.g. -4 becomes 2.
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            val minLengthByDepth = ConcatBytes.minLength(depth + 1)

            // The top is merged only when it is shorter than the minimum length of the next depth;
            // otherwise the piece is pushed as is.
            if (!stack.isEmpty() && stack.peek().size() < minLengthByDepth) {
                // Despite its name this holds a length; every stack entry below it is folded into
                // the popped top.
                val maxDepth = ConcatBytes.minLength(depth)

                var newTree = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < maxDepth) {
                    val tree = stack.pop()
                    // Entries lower in the stack were pushed earlier, so they go on the left to
                    // keep byte order.
                    newTree = ConcatBytes(tree, newTree)
                }

                var root = ConcatBytes(newTree, bytes)

                // Keeps absorbing entries while the top is shorter than the minimum length one
                // depth above the root's own depth.
                while (!stack.isEmpty()) {
                    val totalLength = root.totalLength
                    var rootDepth = Arrays.binarySearch(ConcatBytes.MIN_LENGTH_BY_DEPTH, totalLength)
                    if (rootDepth < 0) {
                        rootDepth++
                        rootDepth = -rootDepth - 1
                    }
                    rootDepth++
                    val minLength = ConcatBytes.minLength(rootDepth)
                    if (stack.peek().size() >= minLength) {
                        break
                    }
                    val tree = stack.pop()
                    root = ConcatBytes(tree, root)
                }

                stack.push(root)
                return
            }
            stack.push(bytes)
            return
        }
        // Unbalanced concatenations are taken apart by recursing into both halves.
        if (bytes is ConcatBytes) {
            pushByteString(bytes.left)
            pushByteString(bytes.right)
            return
        }
        Errors.illegalArgument("Has a new type of ByteString been created? Found ${bytes.javaClass}")
    }

    override fun getWidth(): Int {
        return (payload as SurfaceProducer).getWidth()
    }

    override fun scheduleFrame() {
        (payload as SurfaceProducer).scheduleFrame()
    }

    override fun setSurfaceSize(
        width: Int,
        height: Int,
    ) {
        (payload as SurfaceProducer).setSize(width, height)
    }
}
