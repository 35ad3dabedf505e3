/*
 * Settings screen for the panel color and icon size and padding: it loads stored values into a
 * color picker dialog and two seek bars, and leaves saving and broadcasting to ThemeColorListener,
 * ThemeIconSizeListener and ThemeIconPaddingListener, which read this activity's package-private
 * fields. applyColor refreshes the preview both at creation and whenever a color is picked.
 */
package cn.zendanex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.settings.AppIconLoader;
import cn.zendanex.settings.Settings;
import cn.zendanex.view.colorpicker.ColorPickerDialog;
import cn.zendanex.view.colorpicker.ColorPickerPanelView;
import cn.zendanex.view.colorpicker.ColorPickerPreference;

public class ThemeActivity extends Activity implements View.OnClickListener {

	private TextView backButton;
	private TextView colorText;
	private ColorPickerPanelView colorPanel;
	private SeekBar iconSizeBar;
	private SeekBar iconPaddingBar;
	private ImageView previewImage;

	private int screenWidth;
	private ColorPickerDialog colorDialog;
	// 默认最小大小
	int minIconSize = 30;
	/**
	 * Built once in onCreate and reused by the listeners for every broadcast, so onCreate must run
	 * before any drag ends.
	 */
	Intent sizeChangedIntent;
	// 默认最小间距
	int minIconPadding = 0;
	Intent paddingChangedIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme);

		screenWidth = AppIconLoader.getScreenWidth(ThemeActivity.this);
		sizeChangedIntent = new Intent("cn.zendanex.desktoptouch.action.change_icon_size");
		paddingChangedIntent = new Intent("cn.zendanex.desktoptouch.action.change_icon_padding");

		backButton = (TextView) findViewById(R.id.theme_tv_back);
		colorText = (TextView) findViewById(R.id.theme_tv_color);
		colorPanel = (ColorPickerPanelView) findViewById(R.id.theme_cpv_color);
		iconSizeBar = (SeekBar) findViewById(R.id.theme_sb_iconsize);
		iconPaddingBar = (SeekBar) findViewById(R.id.theme_sb_iconpadding);
		previewImage = (ImageView) findViewById(R.id.theme_iv_showdown);

		int color = Settings.getColor(ThemeActivity.this);
		colorDialog = new ColorPickerDialog(ThemeActivity.this, color);
		colorDialog.init();
		colorDialog.setOnColorChangedListener(new ThemeColorListener(ThemeActivity.this));

		backButton.setOnClickListener(this);
		colorPanel.setOnClickListener(this);
		colorText.setOnClickListener(this);
		// With a 1080 pixel wide screen the size bar runs 0 to 360, giving sizes 30 to 390, and
		// the padding bar runs 0 to 108.
		iconSizeBar.setMax(screenWidth / 3);
		iconSizeBar.setProgress(Settings.getIconSize(ThemeActivity.this) - minIconSize);
		// Listeners are attached after setProgress, so the initial progress fires no change
		// callback.
		iconSizeBar.setOnSeekBarChangeListener(new ThemeIconSizeListener(ThemeActivity.this));
		iconPaddingBar.setMax(screenWidth / 10);
		iconPaddingBar.setProgress(Settings.getIconPadding(ThemeActivity.this));
		iconPaddingBar.setOnSeekBarChangeListener(new ThemeIconPaddingListener(ThemeActivity.this));

		applyColor(color);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.theme_tv_back:
			finish();
			break;
		case R.id.theme_cpv_color:
		case R.id.theme_tv_color:
			if (!colorDialog.isShowing()) {
				colorDialog.show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Every finish, including the back button, plays the fade and push-out transition.
		overridePendingTransition(R.anim.fade_in, R.anim.push_right_out);
	}

	final void applyColor(int color) {
		colorText.setText(ColorPickerPreference.colorToString(color));
		colorPanel.setColor(color);
		// The preview takes only the color's alpha channel as its background opacity; the RGB part
		// is shown just in the text and panel.
		previewImage.getBackground().setAlpha(Color.alpha(color));
	}
}
