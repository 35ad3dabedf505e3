/*
 * Tests the launcher screen and the app-wide hooks around it. It covers how the four tabs switch
 * pages and show or hide the add button and the edge marker, the exit dialog's two buttons, and
 * the one-time first-run setup. It also covers the home switches, which store a setting and
 * broadcast it or start and stop the service. The crash handler is run under a security manager
 * that catches the process exit and records its status, so the test can read the crash log written
 * to external storage.
 */
package cn.zendanex;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import cn.zendanex.crash.CrashHandler;
import cn.zendanex.desktoptouch.R;
import cn.zendanex.service.AppManager;
import cn.zendanex.settings.Settings;
import cn.zendanex.settings.SystemPropertyReader;
import cn.zendanex.ui.DesktopService;
import cn.zendanex.ui.IndexActivity;
import cn.zendanex.ui.ThemeActivity;
import cn.zendanex.view.ExitDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LauncherTest extends AppHarness {

	@Test
	public void fourPagesAndTabsSwitchThem() {
		IndexActivity activity = launcher();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.index_vp_content);
		// The home tab is selected at start and the add button is hidden.
		assertEquals(4, pager.getAdapter().getCount());
		assertTrue(activity.findViewById(R.id.index_tv_home).isSelected());
		assertEquals(View.GONE, activity.findViewById(R.id.index_tv_add).getVisibility());

		activity.findViewById(R.id.index_tv_apps).performClick();
		// The apps tab is page 2; it shows the add button and hides the left edge marker.
		assertEquals(2, pager.getCurrentItem());
		assertTrue(activity.findViewById(R.id.index_tv_apps).isSelected());
		assertFalse(activity.findViewById(R.id.index_tv_home).isSelected());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.index_tv_add).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.index_view_left).getVisibility());

		activity.findViewById(R.id.index_tv_setting).performClick();
		// On the settings page the marker is back and the add button is hidden again.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.index_view_left).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.index_tv_add).getVisibility());
	}

	@Test
	public void backShowsExitDialogWhoseButtonsAskOfferWallOrFinish() {
		IndexActivity activity = launcher();
		// Back opens the exit dialog instead of finishing.
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
		// The app button closes the dialog, keeps the activity open and logs an offer-wall message
		// under the tag checked below.
		dialog.findViewById(R.id.exit_tv_app).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("DomobManager").get(0).msg.contains("offer wall"));

		activity.onBackPressed();
		// The back button of the dialog finishes the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.exit_tv_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstRunAddsThisAppAndTurnsTouchOnOnce() {
		// The first start stores this app as a panel entry, turns touch on, broadcasts the update
		// and starts DesktopService.
		IndexActivity activity = launcher();
		AppManager apps = new AppManager(app);
		assertEquals("Desktop Touch", apps.getApp(app.getPackageName()).getTitle());
		assertTrue(Settings.isDesktopTouchEnabled(app));
		assertTrue(broadcast("update_sercive"));
		assertEquals(DesktopService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());

		// Once the entry is deleted, a second launch does not add it again, so the first-run step
		// runs only once; the service is still started.
		apps.deleteApp(apps.getApp(app.getPackageName()));
		launcher();
		assertNull(apps.getApp(app.getPackageName()));
		assertNotNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void homeSwitchesStoreTheirSettingAndBroadcast() {
		IndexActivity activity = launcher();
		// Cleared so the final check sees only the service started when touch is switched back on.
		shadowOf(app).clearStartedServices();
		activity.findViewById(R.id.home_cb_appname).performClick();
		assertTrue(Settings.isAppNameEnabled(app));
		assertTrue(broadcast("change_appname"));
		// The right-edge box sets orientation 1.
		activity.findViewById(R.id.home_cb_right).performClick();
		assertEquals(1, Settings.getOrientation(app));
		assertTrue(broadcast("change_area_orientation"));

		// Turning touch off sends the destroy broadcast; turning it on again starts the service
		// once idle.
		activity.findViewById(R.id.home_cb_touch).performClick();
		assertFalse(Settings.isDesktopTouchEnabled(app));
		assertTrue(broadcast("destory_sercive"));
		activity.findViewById(R.id.home_cb_touch).performClick();
		idle();
		assertTrue(Settings.isDesktopTouchEnabled(app));
		assertNotNull(shadowOf(app).getNextStartedService());

		activity.findViewById(R.id.home_tv_theme).performClick();
		assertEquals(ThemeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void uncaughtExceptionWritesCrashLogAndEndsProcess() throws Exception {
		// Storage must be mounted for the handler to write its log file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		assertTrue(handler instanceof CrashHandler);
		// An array, so the anonymous security manager can store the status.
		int[] exitStatus = { -1 };
		// Every permission is allowed except exit, which records its status and throws, so the
		// test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exitStatus[0] = status;
				throw new SecurityException("exit");
			}
		});
		try {
			handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		} catch (SecurityException expected) {
		} finally {
			// Removed in finally so later tests run with no security manager.
			System.setSecurityManager(null);
		}
		// The handler exits with status 10.
		assertEquals(10, exitStatus[0]);
		// There must be exactly one log file in that folder, named crash- followed by digits and
		// .cr, and holding the exception text.
		File[] logs = new File(Environment.getExternalStorageDirectory(), "znteam/desktoptouch/log").listFiles();
		assertEquals(1, logs.length);
		assertTrue(logs[0].getName().matches("crash-\\d+\\.cr"));
		assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("IllegalStateException: boom"));
	}

	@Test
	public void systemPropertyReaderReadsProperty() {
		// Robolectric runs on SDK 35, so the build property reads 35.
		assertEquals("35", SystemPropertyReader.getProperty("ro.build.version.sdk"));
	}
}
