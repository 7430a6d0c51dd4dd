package app.fileops;

import core.queue.TaskListener;

/**
 * One queued import job: the media file, its album and type (1 image, 2 video); jobs run in the
 * order they were queued.
 */
public class VideoTask implements Comparable<VideoTask> {
    public final long order = Task.counter.incrementAndGet();
    public String path;
    public long albumId;
    public int type;
    public String extra;
    public String mimeType;
    public TaskListener listener;

    public VideoTask() {
    }

    @Override
    public int compareTo(VideoTask other) {
        return Long.compare(order, other.order);
    }
}
