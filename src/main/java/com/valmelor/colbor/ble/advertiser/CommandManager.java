/*
 * Turns commands into a paced series of advertisements through BleManager, with CommandQueue as
 * the buffer shared by the caller, a background sender thread and the main-looper handler. When
 * CommandQueue invokes the listener registered in the constructor, a new executor starts polling,
 * and the handler rechecks the queue until it is empty, then calls setFirstAdd(true) and shuts the
 * executor down.
 */
package com.valmelor.colbor.ble.advertiser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valmelor.colbor.ble.BleManager;
import com.valmelor.colbor.ble.queue.CommandQueue;
import com.valmelor.colbor.utils.UuidUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Sends queued commands as advertisements, one every 250 ms on a single background thread. It
 * returns to the payload built from "00" 3500 ms after the last executeTask call, or later if
 * commands are still queued then.
 */
public class CommandManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile CommandManager mInstance;

    private static final int MSG_RESET_COMMAND = 1;
    private static final int MSG_STOP_SEND_COMMAND = 2;
    private static final int handlerDelayMillis = 200;
    private static final int periodDelayMillis = 250;
    private static final int resetCommandDelayMillis = 3500;

    private ScheduledExecutorService mExecutor;

    public static CommandManager getInstance() {
        if (mInstance == null) {
            synchronized (CommandManager.class) {
                if (mInstance == null) {
                    mInstance = new CommandManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Runs on the main looper, so the queue checks and the reset happen on the main thread while
     * polling happens on the executor thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_RESET_COMMAND) {
                // 队列未空时推迟复位,否则后续命令会覆盖复位
                if (!CommandQueue.getInstance().isEmpty()) {
                    mHandler.sendEmptyMessageDelayed(MSG_RESET_COMMAND, resetCommandDelayMillis);
                    return;
                }
                BleManager.getInstance().startAdvertising(UuidUtil.splice("00"));
            } else if (msg.what == MSG_STOP_SEND_COMMAND) {
                // 队列为空时停止发送,否则稍后再检查
                if (CommandQueue.getInstance().isEmpty()) {
                    CommandQueue.getInstance().setFirstAdd(true);
                    mExecutor.shutdown();
                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_STOP_SEND_COMMAND, handlerDelayMillis);
                }
            }
        }
    };

    private CommandManager() {
        CommandQueue.getInstance().setQueueListener(() -> {
            // Each listener call creates a fresh executor and overwrites the field, so the
            // shutdown in the handler reaches only the latest one.
            mExecutor = Executors.newScheduledThreadPool(1, new TaskThreadFactory());
            mExecutor.scheduleWithFixedDelay(() -> {
                String command = CommandQueue.getInstance().poll();
                BleManager.getInstance().startAdvertising(command);
            }, 0, periodDelayMillis, TimeUnit.MILLISECONDS);
            // Example: with two commands queued, the task polls the first at 0 ms. The check at
            // 200 ms sees one left and re-posts, the second is polled at 250 ms, and the check at
            // 400 ms finds the queue empty and shuts the executor down.
            mHandler.sendEmptyMessageDelayed(MSG_STOP_SEND_COMMAND, handlerDelayMillis);
        });
    }

    public void executeTask(String command) {
        // Removing the pending reset first keeps only one reset scheduled.
        mHandler.removeMessages(MSG_RESET_COMMAND);
        mHandler.sendEmptyMessageDelayed(MSG_RESET_COMMAND, resetCommandDelayMillis);
        CommandQueue.getInstance().offer(command);
    }

    public static class TaskThreadFactory implements ThreadFactory {

        private static final String THREAD_NAME_PREFIX = "TaskThread-";

        /**
         * Counts per factory instance, and a new factory is made for each executor, so the first
         * thread of each executor is named TaskThread-1.
         */
        private int threadCount = 0;

        private TaskThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            threadCount++;
            return new Thread(r, THREAD_NAME_PREFIX + threadCount);
        }
    }
}
