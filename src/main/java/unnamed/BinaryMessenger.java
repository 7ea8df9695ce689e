package unnamed;

import java.nio.ByteBuffer;

/**
 * Messages are keyed by channel name; a handler can be bound to a queue from makeTaskQueue.
 */
public interface BinaryMessenger {
	void send(String p0, ByteBuffer p1);

	void sendWithReply(String p0, ByteBuffer p1, BinaryReply p2);

	void setMessageHandler(String p0, MessageHandler p1);

	TaskQueue makeTaskQueue(TaskQueueOptions p0);

	void setMessageHandlerWithQueue(String p0, MessageHandler p1, TaskQueue p2);
}
