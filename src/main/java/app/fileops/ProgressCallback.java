package app.fileops;

public interface ProgressCallback<T> {
    void onProgress(int step);

    // A failure, with its code (100 to 103).
    void onResult(int code, T obj);
}
