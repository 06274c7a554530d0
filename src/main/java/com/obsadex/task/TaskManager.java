package com.obsadex.task;

import android.content.Context;

import com.mintegral.msdk.base.common.e.b;

/**
 * One per process: holds the application context and the task loader that runs the requests'
 * work off the main thread.
 */
public final class TaskManager {
    private static TaskManager instance;
    private final Context context;
    private b executor;

    private TaskManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new TaskManager(context);
        }
        return instance;
    }

    public synchronized b getExecutor() {
        if (executor == null) {
            executor = new b(context);
        }
        return executor;
    }
}
