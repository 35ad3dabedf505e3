/*
 * A lazily created singleton that wraps one single-thread executor. It serves as its own
 * ThreadFactory, so the worker thread is named and made a daemon.
 */
package cn.zendanex.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks one after another on a single background thread.
 */
public final class TaskExecutor implements ThreadFactory {

	private static TaskExecutor instance;

	private final ExecutorService executor = Executors.newSingleThreadExecutor(this);

	private TaskExecutor() {
	}

	/**
	 * Synchronized, so two first calls at once still create only one instance.
	 */
	public static synchronized TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	public void execute(Runnable task) {
		// Tasks run in the order they are submitted, each after the previous one ends.
		executor.execute(task);
	}

	@Override
	public Thread newThread(Runnable task) {
		// A daemon thread does not keep the process alive.
		Thread thread = new Thread(task, "TaskExecutor");
		thread.setDaemon(true);
		return thread;
	}
}
