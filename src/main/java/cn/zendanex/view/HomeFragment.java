/*
 * Builds the home page and sets each checkbox from Settings every time the view is created. One
 * click listener handles every control by view id. Switches that the running service must react to
 * are saved and then broadcast. The home and shake switches are only saved, and DesktopService
 * reads the shake switch again on each shake.
 */
package cn.zendanex.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.settings.Settings;
import cn.zendanex.ui.HideAreaActivity;
import cn.zendanex.ui.ThemeActivity;
import cn.zendanex.ui.ZnBroadcastReceiver;

/**
 * Home page: the on/off switches kept in Settings, and the entries to the theme and touch-area
 * screens.
 */
public final class HomeFragment extends Fragment implements View.OnClickListener {
	private CheckBox touchBox;
	private CheckBox appNameBox;
	private CheckBox homeBox;
	private CheckBox shakeBox;
	private CheckBox rightBox;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the layout's root layout parameters are not applied.
		View ret = inflater.inflate(R.layout.view_home, null);
		touchBox = (CheckBox) ret.findViewById(R.id.home_cb_touch);
		appNameBox = (CheckBox) ret.findViewById(R.id.home_cb_appname);
		homeBox = (CheckBox) ret.findViewById(R.id.home_cb_home);
		shakeBox = (CheckBox) ret.findViewById(R.id.home_cb_shake);
		rightBox = (CheckBox) ret.findViewById(R.id.home_cb_right);
		touchBox.setChecked(Settings.isDesktopTouchEnabled(getActivity()));
		appNameBox.setChecked(Settings.isAppNameEnabled(getActivity()));
		homeBox.setChecked(Settings.isHomeEnabled(getActivity()));
		shakeBox.setChecked(Settings.isShakeEnabled(getActivity()));
		// Orientation 1 is the right edge and 0 the left, as SlidePanel also uses it.
		rightBox.setChecked(Settings.getOrientation(getActivity()) == 1);
		// The checkboxes and the two entry labels share this fragment as their click listener.
		for (View v : new View[] { touchBox, appNameBox, homeBox, shakeBox, rightBox,
				ret.findViewById(R.id.home_tv_theme), ret.findViewById(R.id.home_tv_area) }) {
			v.setOnClickListener(this);
		}
		return ret;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_cb_touch:
			// A CheckBox toggles before its click listener runs, so isChecked already gives the
			// new state.
			if (touchBox.isChecked()) {
				// ZnBroadcastReceiver stores the switch and starts the service.
				getActivity().sendBroadcast(new Intent(getActivity(), ZnBroadcastReceiver.class));
			} else {
				// The switch is cleared before the destroy broadcast goes out.
				Settings.setDesktopTouchEnabled(getActivity(), false);
				getActivity().sendBroadcast(new Intent("cn.zendanex.desktoptouch.action.destory_sercive"));
			}
			break;
		case R.id.home_cb_appname:
			Settings.setAppNameEnabled(getActivity(), appNameBox.isChecked());
			getActivity().sendBroadcast(new Intent("cn.zendanex.desktoptouch.action.change_appname"));
			break;
		case R.id.home_cb_home:
			// No broadcast follows, only the stored value changes.
			Settings.setHomeEnabled(getActivity(), homeBox.isChecked());
			break;
		case R.id.home_cb_shake:
			Settings.setShakeEnabled(getActivity(), shakeBox.isChecked());
			break;
		case R.id.home_cb_right:
			// Saved before the broadcast, so the service's refresh reads the new side.
			Settings.setOrientation(getActivity(), rightBox.isChecked() ? 1 : 0);
			getActivity().sendBroadcast(new Intent("cn.zendanex.desktoptouch.action.change_area_orientation"));
			break;
		case R.id.home_tv_theme:
			open(ThemeActivity.class);
			break;
		case R.id.home_tv_area:
			open(HideAreaActivity.class);
			break;
		}
	}

	/**
	 * Opens with the slide-in transition; HideAreaActivity plays the matching slide-out in its
	 * finish().
	 */
	private void open(Class screen) {
		startActivity(new Intent(getActivity(), screen));
		getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.fade_out);
	}
}
