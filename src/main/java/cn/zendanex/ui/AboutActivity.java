/*
 * Shows the version name read from this app's own package info. The back label calls finish().
 * finish() is overridden to add the slide-out animation, so the default back key, which also ends
 * in finish(), leaves the same way.
 */
package cn.zendanex.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zendanex.desktoptouch.R;

/**
 * About screen: the app's name and version.
 */
public class AboutActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		TextView versionText = (TextView) findViewById(R.id.about_tv_version);
		try {
			// If the lookup fails, the stack trace is printed and the text view keeps whatever the
			// layout gave it.
			versionText.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		findViewById(R.id.about_tv_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		// The transition is set after super.finish(), so it applies to the exit of this screen.
		overridePendingTransition(R.anim.fade_in, R.anim.push_right_out);
	}
}
