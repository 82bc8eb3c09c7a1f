package com.valmelor.colbor.ble.queue;

import java.util.ArrayDeque;

/**
 * The commands waiting to be advertised, oldest first. It holds at most maxLength commands (3 at
 * start) and drops the oldest when full, so the latest slider value wins. The first command
 * offered after setFirstAdd(true) calls the listener, which CommandManager uses to start a burst.
 */
public class CommandQueue {

    /**
     * Called on the offering thread when the first command of a burst arrives.
     */
    public interface QueueListener {
        void onFirstAdd();
    }

    private static volatile CommandQueue mInstance;

    private final ArrayDeque<String> mQueue = new ArrayDeque<>();
    private int maxLength = 3;
    private boolean isFirstAdd = true;
    private QueueListener mListener;

    public static CommandQueue getInstance() {
        if (mInstance == null) {
            synchronized (CommandQueue.class) {
                if (mInstance == null) {
                    mInstance = new CommandQueue();
                }
            }
        }
        return mInstance;
    }

    private CommandQueue() {
    }

    public void offer(String command) {
        boolean first;
        synchronized (this) {
            while (mQueue.size() >= maxLength) {
                mQueue.poll();
            }
            mQueue.offer(command);
            first = isFirstAdd;
            isFirstAdd = false;
        }
        if (first && mListener != null) {
            mListener.onFirstAdd();
        }
    }

    /**
     * The oldest command, or null when the queue is empty.
     */
    public synchronized String poll() {
        return mQueue.poll();
    }

    public synchronized boolean isEmpty() {
        return mQueue.isEmpty();
    }

    /**
     * A shorter limit takes effect at the next offer.
     */
    public synchronized void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public synchronized void setFirstAdd(boolean firstAdd) {
        isFirstAdd = firstAdd;
    }

    public void setQueueListener(QueueListener listener) {
        mListener = listener;
    }
}
