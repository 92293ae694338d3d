// Stand-in for the Flutter embedding (io.flutter), not the real engine.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Sends encoded messages on named channels and holds a handler per channel. */
public interface BinaryMessenger {
    default void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    // This stand-in has one thread model: the handler runs on the sender's thread whatever the queue.
    default void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        setMessageHandler(channel, handler);
    }

    // The queue only names where handlers run; in this stand-in they run on the sender's thread.
    default TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
        return new TaskQueue() {
        };
    }

    interface TaskQueue {
    }

    class TaskQueueOptions {
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
