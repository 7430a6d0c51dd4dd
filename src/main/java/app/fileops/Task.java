package app.fileops;

import java.util.concurrent.atomic.AtomicLong;

import core.queue.TaskListener;

/**
 * One queued restore job; jobs run in the order they were queued.
 */
public class Task<T> implements Comparable<Task<T>> {
    public static final AtomicLong counter = new AtomicLong();
    public final long order = counter.incrementAndGet();
    public T data;
    public TaskListener listener;

    public Task() {
    }

    @Override
    public int compareTo(Task<T> other) {
        return Long.compare(order, other.order);
    }
}
