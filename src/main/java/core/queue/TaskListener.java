package core.queue;

public interface TaskListener {
    void onTaskProgress(String threadTag, int step);

    void onTaskFinished(String threadTag, int step, Object task);
}
