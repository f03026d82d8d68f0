/*
 * Keeps one FIFO queue per message id. SDK callbacks Add results, and the game polls them oldest
 * first with Get; both methods lock the class, so posting and polling may run on different
 * threads.
 */
package com.bellabex.queue;

import java.util.HashMap;
import java.util.LinkedList;

public class MessageQueues {
	private static final HashMap<Integer, LinkedList<Object>> queues = new HashMap<Integer, LinkedList<Object>>();

	public static synchronized void Add(int id, Object data) {
		LinkedList<Object> queue = queues.get(id);
		if (queue == null) {
			queue = new LinkedList<Object>();
			queues.put(id, queue);
		}
		queue.add(data);
	}

	public static synchronized Object Get(int id) {
		LinkedList<Object> queue = queues.get(id);
		// Null means nothing is waiting, whether the id was never posted to or its queue is
		// drained.
		return queue == null ? null : queue.poll();
	}
}
