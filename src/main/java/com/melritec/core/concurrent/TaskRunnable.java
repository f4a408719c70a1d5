package com.melritec.core.concurrent;

/** A task tagged with what it serves (a request URL, a command) and where it was posted from. */
public class TaskRunnable<T> implements Runnable {
    private final Runnable task;
    public final T tag;
    public final String source;

    public TaskRunnable(Runnable task, T tag, String source) {
        this.task = task;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public String toString() {
        return source + " " + tag;
    }
}
