/*
 * Runs DesktopService with its two overlay windows, the edge strip and the hidden app panel, and
 * drives them with touches, broadcasts and sensor events. setUp stores two apps and adds an
 * accelerometer before the service is created. It then takes the windows in the order they were
 * added: the strip first, the panel second. Tests change a Settings value, send the matching
 * broadcast through send(), and check the window layout params or the panel's views. The panel's
 * position is read from its inner panel's AbsoluteLayout x.
 */
package cn.zendanex;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.List;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.model.AppInfo;
import cn.zendanex.settings.Settings;
import cn.zendanex.ui.DesktopService;
import cn.zendanex.ui.IndexActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OverlayTest extends AppHarness {
	/**
	 * Kept so a test can destroy the service and check what is cleaned up.
	 */
	private ServiceController<DesktopService> controller;
	private View strip;
	private View panel;
	private ListView list;
	private Sensor accelerometer;

	@Before
	public void setUp() {
		// One entry is this app, which can launch; the other names a package that is not
		// installed.
		storeApps(appInfo("Desktop Touch", app.getPackageName()), appInfo("Missing", "com.example.missing"));
		// The sensor must exist before create(), or the service has no accelerometer to listen to.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		controller = Robolectric.buildService(DesktopService.class).create();
		List<View> windows = windows();
		// Exactly two windows are expected, strip then panel, in the order the service adds them.
		assertEquals(2, windows.size());
		strip = windows.get(0);
		panel = windows.get(1);
		list = (ListView) panel.findViewById(R.id.desktop_lv_app);
		idle();
	}

	private List<View> windows() {
		return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	private void send(String action) {
		app.sendBroadcast(new Intent(ACTION + action));
		idle();
	}

	private WindowManager.LayoutParams stripParams() {
		return (WindowManager.LayoutParams) strip.getLayoutParams();
	}

	private int panelX() {
		// The panel's left offset inside its window; 0 means flush with the left edge.
		return ((AbsoluteLayout.LayoutParams) panel.findViewById(R.id.desktop_layout_panel).getLayoutParams()).x;
	}

	private int panelWidth() {
		return panel.findViewById(R.id.desktop_layout_panel).getLayoutParams().width;
	}

	private View row(int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void serviceAddsStripAndHiddenPanel() {
		assertEquals(View.VISIBLE, strip.getVisibility());
		// The strip is as wide as the stored area size and is a phone-type overlay window.
		assertEquals(Settings.getAreaSize(app), stripParams().width);
		assertEquals(WindowManager.LayoutParams.TYPE_PHONE, stripParams().type);
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void edgeTouchShowsPanelWithStoredApps() {
		// A touch-down on the strip hides the strip and shows the panel at x 0.
		touch(strip, MotionEvent.ACTION_DOWN, 5);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(View.GONE, strip.getVisibility());
		assertEquals(0, panelX());
		assertEquals("Desktop Touch", ((AppInfo) list.getAdapter().getItem(0)).getTitle());
		assertEquals("Missing", ((AppInfo) list.getAdapter().getItem(1)).getTitle());
		// Two apps give three rows, so one extra row follows them.
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void tapOnAppStartsItAndClosesPanel() {
		touch(strip, MotionEvent.ACTION_DOWN, 5);
		// Long-pressing the missing app only shows its title in a toast.
		row(1).performLongClick();
		assertEquals("Missing", ShadowToast.getTextOfLatestToast());
		// Tapping this app's own entry starts its launch activity and closes the panel, bringing
		// the strip back.
		row(0).performClick();
		assertEquals(IndexActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.VISIBLE, strip.getVisibility());
	}

	@Test
	public void swipeTowardsEdgeClosesAndShortOneStaysOpen() {
		touch(strip, MotionEvent.ACTION_DOWN, 5);
		// The panel follows the drag leftwards: 200 → 190 moves it to -10.
		touch(panel, MotionEvent.ACTION_DOWN, 200);
		touch(panel, MotionEvent.ACTION_MOVE, 190);
		assertEquals(-10, panelX());
		// Moving right to 260 would be +60, but x is held at 0, the edge.
		touch(panel, MotionEvent.ACTION_MOVE, 260);
		assertEquals(0, panelX());
		// Letting go 20 left of the start is too short, so the panel stays open at 0.
		touch(panel, MotionEvent.ACTION_UP, 180);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(0, panelX());

		touch(panel, MotionEvent.ACTION_DOWN, 200);
		// A drag of three quarters of the panel's width closes it, and x is reset to 0 for the
		// next opening.
		touch(panel, MotionEvent.ACTION_MOVE, 200 - panelWidth() * 3 / 4);
		touch(panel, MotionEvent.ACTION_UP, 200 - panelWidth() * 3 / 4);
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(0, panelX());

		// A tap beside the open panel closes it too.
		touch(strip, MotionEvent.ACTION_DOWN, 5);
		// A down and up at the same place, with no move, closes it too.
		touch(panel, MotionEvent.ACTION_DOWN, 200);
		touch(panel, MotionEvent.ACTION_UP, 200);
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void areaBroadcastsResizeAndMoveTheStrip() {
		Settings.setAreaSize(app, 50);
		// Only the width follows the size broadcast.
		send("change_area_size");
		assertEquals(50, stripParams().width);
		Settings.setAreaPadding(app, 10, 20);
		// Padding (10, 20) puts the strip at y 10 with height screen height - 30, while the width
		// stays 50.
		send("change_area_padding");
		assertEquals(50, stripParams().width);
		assertEquals(10, stripParams().y);
		assertEquals(app.getResources().getDisplayMetrics().heightPixels - 30, stripParams().height);

		Settings.setOrientation(app, 1);
		// Orientation 1 moves the strip to the top right and shows the right-side arrow only.
		send("change_area_orientation");
		assertEquals(Gravity.RIGHT | Gravity.TOP, stripParams().gravity);
		assertEquals(View.VISIBLE, panel.findViewById(R.id.desktop_iv_showdown_right).getVisibility());
		assertEquals(View.GONE, panel.findViewById(R.id.desktop_iv_showdown_left).getVisibility());
		touch(strip, MotionEvent.ACTION_DOWN, 5);
		// On the right edge the panel opens at screen width minus panel width.
		assertEquals(app.getResources().getDisplayMetrics().widthPixels - panelWidth(), panelX());
	}

	@Test
	public void panelBroadcastsRefreshAppsColourNamesAndSizes() {
		Settings.setColor(app, 0x80FF0000);
		// The colour setting becomes the list's background colour.
		send("change_theme_bg");
		assertEquals(0x80FF0000, ((ColorDrawable) list.getBackground()).getColor());

		Settings.setAppNameEnabled(app, true);
		send("change_appname");
		// The name switch shows or hides each row's title.
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.item_tv_title).getVisibility());
		Settings.setAppNameEnabled(app, false);
		send("change_appname");
		assertEquals(View.GONE, row(0).findViewById(R.id.item_tv_title).getVisibility());

		Settings.setIconSize(app, 60);
		send("change_icon_size");
		Settings.setIconPadding(app, 5);
		send("change_icon_padding");
		// The width 70 equals the icon size 60 plus twice the padding of 5; rows use the icon
		// size.
		assertEquals(70, panelWidth());
		assertEquals(60, row(0).findViewById(R.id.item_iv_pic).getLayoutParams().width);

		// After the update broadcast the list is reloaded from the store and begins with Other.
		storeApps(appInfo("Other", "com.example.other"));
		send("update_sercive");
		assertEquals("Other", ((AppInfo) list.getAdapter().getItem(0)).getTitle());
	}

	@Test
	public void homeOnlyIgnoresTouchWhileAnotherAppIsInFront() {
		// Home-only is on, and a resolver for the HOME intent names the launcher package.
		Settings.setHomeEnabled(app, true);
		ResolveInfo home = new ResolveInfo();
		home.activityInfo = new ActivityInfo();
		home.activityInfo.packageName = "com.example.launcher";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.example.other", "Other");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		// With another package's activity on top, the edge touch is ignored.
		touch(strip, MotionEvent.ACTION_DOWN, 5);
		assertEquals(View.GONE, panel.getVisibility());

		task.topActivity = new ComponentName("com.example.launcher", "Home");
		// With the launcher's activity on top, the same touch opens the panel.
		touch(strip, MotionEvent.ACTION_DOWN, 5);
		assertEquals(View.VISIBLE, panel.getVisibility());
	}

	/** ShakeDetector times samples by the wall clock: 80 ms apart, a change of 20 is a shake. */
	private void shake() throws InterruptedException {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// The x value goes from 0 to 20 between the two samples.
		float[][] samples = { { 0, 0, 0 }, { 20, 0, 0 } };
		for (float[] values : samples) {
			Thread.sleep(80);
			shadowOf(sensors).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values).build());
		}
	}

	@Test
	public void shakeShowsPanelOnlyWhenOn() throws InterruptedException {
		// Shake is off by default, so the first shake shows nothing.
		shake();
		assertEquals(View.GONE, panel.getVisibility());
		Settings.setShakeEnabled(app, true);
		shake();
		assertEquals(View.VISIBLE, panel.getVisibility());
	}

	@Test
	public void destroyActionStopsServiceAndRemovesWindows() {
		// The destroy broadcast makes the service stop itself.
		send("destory_sercive");
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
		// Destroying it removes both windows and unregisters the sensor listener.
		controller.destroy();
		assertEquals(0, windows().size());
		assertTrue(shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).getListeners().isEmpty());
	}

	@Test
	public void bootCompletedStartsService() {
		shadowOf(app).clearStartedServices();
		// The boot broadcast starts DesktopService and leaves touch turned on.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		assertEquals(DesktopService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(Settings.isDesktopTouchEnabled(app));
	}
}
