/*
 * Base class of the Robolectric tests, giving the steps they share. A test stores the panel apps
 * through the app's own AppManager, starts the launcher, and then runs main-looper work or
 * TaskExecutor work so that posted results arrive. broadcast() searches the application shadow's
 * record of sent broadcasts, so a test sees every matching intent sent earlier in that same test.
 * touch() builds single MotionEvents for the gesture tests.
 */
package cn.zendanex;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.zendanex.model.AppInfo;
import cn.zendanex.service.AppManager;
import cn.zendanex.ui.IndexActivity;
import cn.zendanex.util.TaskExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: the launcher start, the stored apps, the looper, the background
 * tasks and the broadcasts sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
	/**
	 * Prefix of the app's custom broadcast actions; callers pass only the suffix.
	 */
	protected static final String ACTION = "cn.zendanex.desktoptouch.action.";
	/**
	 * The Robolectric application that the code under test also uses, so its preferences and
	 * broadcasts are the ones checked here.
	 */
	protected final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Runs whatever is queued on the main looper, such as posted callbacks and broadcast
	 * receivers.
	 */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for TaskExecutor's queued tasks, then delivers what they posted. */
	protected static void finishTasks() throws InterruptedException {
		// The count-down is queued after the pending tasks; the await result is ignored, so after
		// 20 seconds the test goes on anyway.
		CountDownLatch done = new CountDownLatch(1);
		TaskExecutor.getInstance().execute(done::countDown);
		done.await(20, TimeUnit.SECONDS);
		idle();
	}

	protected boolean broadcast(String action) {
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			// The action must match exactly; any earlier matching broadcast in the test counts as
			// well.
			if ((ACTION + action).equals(intent.getAction())) {
				return true;
			}
		}
		return false;
	}

	protected static AppInfo appInfo(String title, String packageName) {
		AppInfo info = new AppInfo();
		info.setTitle(title);
		info.setPackageName(packageName);
		return info;
	}

	/** Stores the panel's apps, skipping the first run's own entry. */
	protected void storeApps(AppInfo... apps) {
		// The file and key names are spelled just as the app reads them; commit writes at once,
		// before the launcher starts.
		app.getSharedPreferences("frist_status", Context.MODE_PRIVATE).edit().putBoolean("frist", false).commit();
		new AppManager(app).saveApps(Arrays.asList(apps));
	}

	protected static IndexActivity launcher() {
		// setup() runs create, start and resume; idle then runs what those steps posted.
		IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
		idle();
		return activity;
	}

	protected static void touch(View view, int action, float x) {
		// The down and event times are both 0 and y is fixed at 100, so only the action and x
		// change between calls.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, 100, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
