/*
 * Puts two views into windows: the EdgeHandle strip and the SlidePanel. The panel reports through
 * the PanelController callbacks when it shows or hides, and the service toggles the strip to
 * match, so only one of them is on screen. Setting screens broadcast actions under the shared
 * prefix. DesktopServiceReceiver receives them, and the package-private refresh methods then
 * re-read Settings into the views. onDestroy unregisters the receiver and the shake detector
 * before removing both views.
 */
package cn.zendanex.ui;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import cn.zendanex.service.AppManager;
import cn.zendanex.settings.Settings;
import cn.zendanex.util.ShakeDetector;
import cn.zendanex.util.ShakeListener;
import cn.zendanex.view.EdgeHandle;
import cn.zendanex.view.SlidePanel;
import cn.zendanex.view.control.PanelController;

/**
 * Keeps the touch strip at the screen edge and the app panel over every app, and applies the
 * setting changes that the screens broadcast.
 */
public class DesktopService extends Service implements PanelController, ShakeListener {

	/**
	 * Suffixes only; onCreate adds the prefix. A broadcast whose suffix is missing here never
	 * reaches the receiver.
	 */
	private static final String[] ACTIONS = { "destory_sercive", "update_sercive", "change_theme_bg",
			"change_area_size", "change_area_padding", "change_area_orientation", "change_appname",
			"change_icon_size", "change_icon_padding" };

	SlidePanel panel;
	private EdgeHandle edgeHandle;
	private DesktopServiceReceiver receiver;
	private ShakeDetector shakeDetector;

	@Override
	public IBinder onBind(Intent intent) {
		// With a null binder the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		edgeHandle = new EdgeHandle(this, new DesktopServiceTouchListener(this));
		// The strip starts on the side saved in Settings.
		edgeHandle.addToWindow(Settings.getOrientation(this));
		panel = new SlidePanel(this, this);
		panel.addToWindow();
		// Both views and the app list exist before the receiver is registered, so no broadcast can
		// arrive while panel is still null.
		initAppData();

		receiver = new DesktopServiceReceiver(this);
		IntentFilter filter = new IntentFilter();
		for (String action : ACTIONS) {
			filter.addAction("cn.zendanex.desktoptouch.action." + action);
		}
		registerReceiver(receiver, filter);
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setShakeListener(this);
	}

	@Override
	public void onDestroy() {
		// The receiver goes first, so no broadcast can reach the views after they are removed.
		unregisterReceiver(receiver);
		shakeDetector.unregister();
		edgeHandle.removeFromWindow();
		panel.removeFromWindow();
		super.onDestroy();
	}

	@Override
	public void onShake() {
		// The switch is read on every shake, so turning it off in Settings takes effect without
		// restarting the service.
		if (Settings.isShakeEnabled(this)) {
			panel.forwardTouch(null);
		}
	}

	@Override
	public void onPanelShown() {
		// The strip hides while the panel is open and comes back through onPanelHidden.
		edgeHandle.hideView();
	}

	@Override
	public void onPanelHidden() {
		edgeHandle.showView();
	}

	final void initAppData() {
		panel.setApps(new AppManager(this).getAllApps());
	}

	final void initTheme() {
		panel.updateTheme();
	}

	final void refreshAreaSize() {
		edgeHandle.updateWidth();
	}

	final void refreshAreaPadding() {
		edgeHandle.updateBounds();
	}

	final void refreshAreaOrientation() {
		// A side change moves the strip and re-applies the panel theme for the new side.
		edgeHandle.setSide(Settings.getOrientation(this));
		panel.updateTheme();
		// The panel opens at its new side from now on.
		panel.close();
	}

	final void refreshAppName() {
		panel.refreshAppNames();
	}

	final void refreshIconSize() {
		// Size and padding changes close the panel, so it is shown again with the new layout.
		panel.updateIconSize();
		panel.close();
	}

	final void refreshIconPadding() {
		panel.updateIconPadding();
		panel.close();
	}
}
