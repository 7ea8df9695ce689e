/*
 * Contract for ByteBuffer messages on named channels: plain sends, sends with a reply callback,
 * and per-channel handlers, optionally bound to a task queue.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
	void send(String channel, ByteBuffer message);

	void sendWithReply(String channel, ByteBuffer message, BinaryReply callback);

	void setMessageHandler(String channel, MessageHandler handler);

	TaskQueue makeTaskQueue(TaskQueueOptions options);

	void setMessageHandlerWithQueue(String channel, MessageHandler handler, TaskQueue taskQueue);
}
