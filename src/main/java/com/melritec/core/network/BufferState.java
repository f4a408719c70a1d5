/*
 * Mutable holder that groups a key, an integer status, a count, a message, a completion flag and a
 * shared StringBuffer. The constructor sets four of the fields, so message stays null and done
 * stays false until their setters are called.
 */
package com.melritec.core.network;

public class BufferState {
    private String key;
    private int status;
    private int count;
    private String message;
    private boolean done;
    private StringBuffer buffer;

    /**
     * The buffer reference is stored as given, so text appended through getBuffer() is seen by
     * every holder of that same StringBuffer.
     */
    public BufferState(String key, int status, int count, StringBuffer buffer) {
        this.key = key;
        this.count = count;
        this.status = status;
        this.buffer = buffer;
    }

    public String getKey() {
        return key;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public StringBuffer getBuffer() {
        return buffer;
    }

    public boolean isDone() {
        return done;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setBuffer(StringBuffer buffer) {
        this.buffer = buffer;
    }


}
