/*
 * Previews the touch area as two strips, left and right, sized from the values saved in Settings.
 * Width uses a seek bar whose progress is offset by defaultSize. The margins use a two-thumb
 * slider over the usable screen height. The fields stay package-visible for
 * HideAreaSeekBarListener and HideAreaOffsetListener, and the two intents are built once here and
 * kept for reuse.
 */
package cn.zendanex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.settings.AppIconLoader;
import cn.zendanex.settings.Settings;
import cn.zendanex.view.SizeSliderView;

/**
 * Screen for the touch area's width and its top and bottom margins, previewed as strips at both
 * screen edges. Each change is saved in Settings and broadcast to the running service.
 */
public class HideAreaActivity extends Activity implements View.OnClickListener {

	View leftAreaView;
	View rightAreaView;
	FrameLayout.LayoutParams leftLayoutParams;
	FrameLayout.LayoutParams rightLayoutParams;
	// Width at progress 0
	int defaultSize = 20;
	int areaMaxSize;
	Intent areaSizeIntent;
	Intent areaPaddingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hide_area);

		// The usable height excludes the status bar. For example, 1920 - 72 gives 1848.
		areaMaxSize = AppIconLoader.getScreenHeight(this) - AppIconLoader.getStatusBarHeight(this);
		areaSizeIntent = new Intent("cn.zendanex.desktoptouch.action.change_area_size");
		areaPaddingIntent = new Intent("cn.zendanex.desktoptouch.action.change_area_padding");

		leftAreaView = findViewById(R.id.hide_view_left);
		rightAreaView = findViewById(R.id.hide_view_right);
		leftLayoutParams = (FrameLayout.LayoutParams) leftAreaView.getLayoutParams();
		rightLayoutParams = (FrameLayout.LayoutParams) rightAreaView.getLayoutParams();

		int areaSize = Settings.getAreaSize(this);
		int[] areaPadding = Settings.getAreaPadding(this);
		SeekBar sizeBar = (SeekBar) findViewById(R.id.hide_sb_size);
		// Progress stops at a fifteenth of the screen width. A 1080-pixel screen gives max 72, so
		// widths run from 20 to 92.
		sizeBar.setMax(AppIconLoader.getScreenWidth(this) / 15);
		// Progress stores width minus defaultSize. For example, a saved 50 shows as 30.
		sizeBar.setProgress(areaSize - defaultSize);
		sizeBar.setOnSeekBarChangeListener(new HideAreaSeekBarListener(this));

		SizeSliderView slider = new SizeSliderView(0, areaMaxSize, this);
		// The low thumb is set first, while the high one still sits at areaMaxSize, so its clamp
		// cannot cut it short.
		slider.setSelectedMinValue(areaPadding[0]);
		// The high thumb is a position measured from the top. For example, bottom margin 100 with
		// areaMaxSize 1848 puts it at 1748.
		slider.setSelectedMaxValue(areaMaxSize - areaPadding[1]);
		slider.setOnRangeChangeListener(new HideAreaOffsetListener(this));
		((ViewGroup) findViewById(R.id.hide_layout_padding)).addView(slider);

		// The chained assignments give both strips identical values.
		leftLayoutParams.width = rightLayoutParams.width = areaSize;
		leftLayoutParams.topMargin = rightLayoutParams.topMargin = areaPadding[0];
		leftLayoutParams.bottomMargin = rightLayoutParams.bottomMargin = areaPadding[1];
		leftAreaView.setLayoutParams(leftLayoutParams);
		rightAreaView.setLayoutParams(rightLayoutParams);

		findViewById(R.id.hide_tv_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.fade_in, R.anim.push_right_out);
	}
}
