/*
 * Runs a task on a Handler's thread a set number of times at a fixed delay, passing each run its
 * 0-based count. start posts timerRunnable at once. Each run schedules the next one before calling
 * the task, and the run after the last one clears isRunning. Changing the interval or the count
 * while running restarts from count 0.
 */
package com.valmelor.colbor.utils;

import android.os.Handler;

/**
 * <p>
 * 动态定时器工具类，可以按指定的时间间隔和次数执行任务。
 * <p>
 * 在调用 <code>start()</code> 方法之前调用 <code>setTask()</code> 方法用于传递需要进行的任务。
 * <p>
 * 任务通过 <code>Handler</code> 在创建本对象的线程的 Looper 上执行，因此在主线程创建时可以在 <code>task</code> 中执行 UI 操作
 */
public class DynamicTimerUtil {
    /**
     * The no-argument Handler binds to the Looper of the creating thread, so the object must be
     * created on a thread that has one.
     */
    private final Handler handler = new Handler();
    private int executionCount = 0; // 记录已执行次数
    private int maxExecutions = 5; // 设置最大执行次数
    private int interval = 500;     // 每次执行的时间间隔（毫秒）
    private Task task;              // 执行任务
    private boolean isRunning = false; // 标记定时器是否正在运行

    private void restart() {
        stop();
        start();
    }

    public void initializeAndStart(Task task) {
        setTask(task);
        start();
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setInterval(int interval) {
        this.interval = interval;
        if (isRunning) {
            restart();
        }
    }

    public void setMaxExecutions(int maxExecutions) {
        this.maxExecutions = maxExecutions;
        if (isRunning) {
            restart();
        }
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public void start() {
        if (!isRunning) {
            isRunning = true;
            executionCount = 0; // 重置执行次数
            handler.post(timerRunnable);
        }
    }

    public void stop() {
        if (isRunning) {
            handler.removeCallbacks(timerRunnable);
            isRunning = false;
            System.out.println("Timer stopped manually.");
        }
    }

    public interface Task {
        void execute(int count);
    }

    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (executionCount < maxExecutions) {
                int count = executionCount;
                executionCount++; // 增加执行次数
                handler.postDelayed(this, interval); // 每隔 ${interval} 毫秒执行一次
                // With the defaults, the task gets counts 0 to 4 at 0, 500, ..., 2000 ms, and a
                // sixth run at 2500 ms only ends the timer. setTask must be called before start.
                // Because the next run is already posted, a task that calls stop() cancels it.
                task.execute(count); // 执行任务
            } else {
                isRunning = false;
                System.out.println("Timer stopped.");
            }
        }
    };
}
