/*
 * Builds the settings screen for the desktop touch area and the icons shown in it. onCreateView
 * reads the current values from Settings and the "theme_diy_style" preferences, inflates the
 * layout, and wires up four preset colour panels, a custom colour panel with a ColorPickerDialog,
 * three seek bars and a range slider for the area margins. Colour clicks go through onClick, which
 * calls selectPanel to move the single visible tick and applyBackgroundColor to save the colour
 * and broadcast the change. updatePreview redraws a sample icon from the iconSize, iconPadding and
 * backgroundColor fields, so those fields must hold the new values before it is called.
 * onCreateView has to run first, because every other method uses the views it looks up.
 */
package cn.zendanex.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.settings.AppIconLoader;
import cn.zendanex.settings.Settings;
import cn.zendanex.ui.IndexActivity;
import cn.zendanex.view.colorpicker.ColorPickerDialog;
import cn.zendanex.view.colorpicker.ColorPickerPanelView;
import cn.zendanex.view.colorpicker.ColorPickerPreference;

public final class SettingsFragment extends Fragment implements View.OnClickListener {
	private SeekBar sizeSeekBar;
	private TextView colorText;
	private ImageView colorIcon;
	private ColorPickerPanelView colorPanelView;
	private ColorPickerDialog colorDialog;
	private View panel1;
	private View panel2;
	private View panel3;
	private View panel4;
	private ImageView panel1Check;
	private ImageView panel2Check;
	private ImageView panel3Check;
	private ImageView panel4Check;
	/**
	 * Tick for the custom colour panel; it is package-private, unlike the four preset ticks.
	 */
	ImageView customColorCheck;
	private SeekBar iconSizeSeekBar;
	private SeekBar iconPaddingSeekBar;
	private ImageView previewIcon;
	private LinearLayout previewLayout;
	private RelativeLayout previewRootLayout;
	private ImageView previewBackground;
	private SizeSliderView sizeSlider;
	private ImageView colorSwatch;
	/**
	 * Holds the tick ImageView of the chosen panel, not the panel itself, and onClick compares
	 * ticks to it by identity. It stays null when the saved colour matches none of the five
	 * panels, so the first click on any panel then selects it.
	 */
	private View selectedPanel;
	/**
	 * Offset between the icon size and the seek bar progress: an iconSize of 48 is shown as
	 * progress 18.
	 */
	int minIconSize = 30;
	int minIconPadding = 0;
	/**
	 * Offset between the area size and the size seek bar progress: an areaSize of 50 is shown as
	 * progress 30.
	 */
	int sizeOffset = 20;
	private int backgroundColor;
	private int customColor;
	private View rootView;
	private int screenWidth;
	/*Broadcasting intents*/
	Intent iconSizeIntent;
	Intent iconPaddingIntent;
	Intent areaSizeIntent;
	Intent areaPaddingIntent;
	/*Values from the settings*/
	int iconSize;
	int iconPadding;
	private int areaSize;
	private int[] areaValues;
	/*Preset colours of the colour selection panels*/
	private int[] panelColors = new int[] { 0x88000000, 0x88ff0000, 0x8800ff00, 0x880000ff };
	/**
	 * Usable screen height, used as the upper bound of the margin slider; for example 1920 minus a
	 * 63 pixel status bar gives 1857.
	 */
	int maxAreaSize;
	private Handler handler = new EmptyHandler(this);

	/** Reads the current settings, builds the settings view and wires up its controls. */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		/*Gets current values from settings file*/
		backgroundColor = Settings.getColor(getActivity());
		SharedPreferences prefs = getActivity().getSharedPreferences("theme_diy_style", Context.MODE_PRIVATE);
		// Falls back to 0xd0000000 when no custom colour has been saved.
		customColor = prefs.getInt("color", 0xd0000000);
		screenWidth = AppIconLoader.getScreenWidth(getActivity());
		iconPadding = Settings.getIconPadding(getActivity());
		iconSize = Settings.getIconSize(getActivity());
		areaSize = Settings.getAreaSize(getActivity());
		areaValues = Settings.getAreaPadding(getActivity());
		maxAreaSize = AppIconLoader.getScreenHeight(getActivity()) - AppIconLoader.getStatusBarHeight(getActivity());
		/*Creates intents for broadcasting setting changes*/
		iconSizeIntent = new Intent("cn.zendanex.desktoptouch.action.change_icon_size");
		iconPaddingIntent = new Intent("cn.zendanex.desktoptouch.action.change_icon_padding");
		areaSizeIntent = new Intent("cn.zendanex.desktoptouch.action.change_area_size");
		areaPaddingIntent = new Intent("cn.zendanex.desktoptouch.action.change_area_padding");
		/*Creates the layout*/
		rootView = inflater.inflate(R.layout.view_setting, null);
		/*Finds all the views*/
		sizeSeekBar = (SeekBar) rootView.findViewById(R.id.setting_sb_size);
		colorText = (TextView) rootView.findViewById(R.id.setting_tv_color);
		colorIcon = (ImageView) rootView.findViewById(R.id.setting_iv_color);
		colorPanelView = (ColorPickerPanelView) rootView.findViewById(R.id.setting_cpv_color);
		panel1 = rootView.findViewById(R.id.setting_view_panel1);
		panel2 = rootView.findViewById(R.id.setting_view_panel2);
		panel3 = rootView.findViewById(R.id.setting_view_panel3);
		panel4 = rootView.findViewById(R.id.setting_view_panel4);
		panel1Check = (ImageView) rootView.findViewById(R.id.setting_iv_panel1);
		panel2Check = (ImageView) rootView.findViewById(R.id.setting_iv_panel2);
		panel3Check = (ImageView) rootView.findViewById(R.id.setting_iv_panel3);
		panel4Check = (ImageView) rootView.findViewById(R.id.setting_iv_panel4);
		customColorCheck = (ImageView) rootView.findViewById(R.id.setting_iv_panel5);
		iconSizeSeekBar = (SeekBar) rootView.findViewById(R.id.setting_sb_iconsize);
		iconPaddingSeekBar = (SeekBar) rootView.findViewById(R.id.setting_sb_iconpadding);
		colorSwatch = (ImageView) rootView.findViewById(R.id.setting_iv_showdown);
		previewIcon = (ImageView) rootView.findViewById(R.id.setting_iv_preview);
		previewLayout = (LinearLayout) rootView.findViewById(R.id.setting_layout_preview);
		previewRootLayout = (RelativeLayout) rootView.findViewById(R.id.setting_layout_preview_root);
		previewBackground = (ImageView) rootView.findViewById(R.id.setting_layout_preview_bg);
		/*Sets the background of the preview to the wallpaper*/
		previewBackground.setImageDrawable(getActivity().getWallpaper());
		/*Sets the background colour of the colour selection panels to their preset colours*/
		panel1.setBackgroundColor(panelColors[0]);
		panel2.setBackgroundColor(panelColors[1]);
		panel3.setBackgroundColor(panelColors[2]);
		panel4.setBackgroundColor(panelColors[3]);
		/*Adds the click listener for the colour selection panels*/
		panel1.setOnClickListener(this);
		panel2.setOnClickListener(this);
		panel3.setOnClickListener(this);
		panel4.setOnClickListener(this);
		colorPanelView.setOnClickListener(this);
		colorIcon.setOnClickListener(this);
		colorText.setOnClickListener(this);
		// The dialog starts at the current background colour, which is not always the custom
		// colour.
		colorDialog = new ColorPickerDialog(getActivity(), backgroundColor);
		colorDialog.init();
		colorDialog.setOnColorChangedListener(new ColorChangeListener(this));
		/*Shows the tick on the panel matching the current background colour*/
		if (backgroundColor == customColor) {
			customColorCheck.setVisibility(View.VISIBLE);
			selectedPanel = customColorCheck;
		} else if (backgroundColor == panelColors[0]) {
			panel1Check.setVisibility(View.VISIBLE);
			selectedPanel = panel1Check;
		} else if (backgroundColor == panelColors[1]) {
			panel2Check.setVisibility(View.VISIBLE);
			selectedPanel = panel2Check;
		} else if (backgroundColor == panelColors[2]) {
			panel3Check.setVisibility(View.VISIBLE);
			selectedPanel = panel3Check;
		} else if (backgroundColor == panelColors[3]) {
			panel4Check.setVisibility(View.VISIBLE);
			selectedPanel = panel4Check;
		}
		// The slider covers 0 to maxAreaSize. areaValues[0] sets the low handle directly and
		// areaValues[1] is counted back from the top: with a maximum of 1857 and values {100,
		// 200}, the handles sit at 100 and 1657. areaValues needs at least two elements.
		sizeSlider = new SizeSliderView(0,maxAreaSize, getActivity());
		sizeSlider.setSelectedMinValue(areaValues[0]);
		sizeSlider.setSelectedMaxValue(maxAreaSize - areaValues[1]);
		sizeSlider.setOnRangeChangeListener(new AreaMarginsListener(this));
		ViewGroup paddingContainer = (ViewGroup) rootView.findViewById(R.id.setting_layout_padding);
		paddingContainer.addView(sizeSlider);
		/*Changes desktop area size*/
		sizeSeekBar.setMax(AppIconLoader.getScreenWidth(getActivity()) / 15);
		sizeSeekBar.setProgress(areaSize - sizeOffset);
		sizeSeekBar.setOnSeekBarChangeListener(new AreaSizeSeekListener(this));
		/*Changes icon size*/
		iconSizeSeekBar.setMax(screenWidth / 4);
		iconSizeSeekBar.setProgress(iconSize - minIconSize);
		iconSizeSeekBar.setOnSeekBarChangeListener(new IconSizeSeekListener(this));
		/*Changes icon padding*/
		iconPaddingSeekBar.setMax(screenWidth / 10);
		iconPaddingSeekBar.setProgress(iconPadding);
		iconPaddingSeekBar.setOnSeekBarChangeListener(new IconPaddingSeekListener(this));
		/*Apply*/
		setCustomColor(customColor);
		updatePreview();
		/*Sizes the preview so it fits the largest icon with its padding*/
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) previewRootLayout.getLayoutParams();
		// With a width of 1080 this is 108 * 2 + 270 = 486 pixels.
		params.height = iconPaddingSeekBar.getMax() * 2 + iconSizeSeekBar.getMax();
		previewRootLayout.setLayoutParams(params);
		((IndexActivity) getActivity()).setAreaSizeAndMargin(areaSize, areaValues);
		return rootView;
	}
	
	@Override
	public final void onClick(View which) {
		switch (which.getId()) {
		case R.id.setting_cpv_color:
			// The first click on the custom panel only selects it and applies the stored custom
			// colour. A click while it is already selected opens the picker.
			if (selectedPanel == customColorCheck) {
				if (!colorDialog.isShowing()) {
					colorDialog.show();
				}
			} else {
				selectPanel(customColorCheck);
				applyBackgroundColor(customColor);
			}
			break;
		// The colour icon and label always open the picker and leave the selection as it is.
		case R.id.setting_iv_color:
		case R.id.setting_tv_color:
			if (!colorDialog.isShowing()) {
				colorDialog.show();
			}
			break;
		case R.id.setting_view_panel1:
			// Clicking a preset that is already selected does nothing, so no save or broadcast is
			// repeated.
			if (selectedPanel != panel1Check) {
				selectPanel(panel1Check);
				applyBackgroundColor(panelColors[0]);
			}
			break;
		case R.id.setting_view_panel2:
			if (selectedPanel != panel2Check) {
				selectPanel(panel2Check);
				applyBackgroundColor(panelColors[1]);
			}
			break;
		case R.id.setting_view_panel3:
			if (selectedPanel != panel3Check) {
				selectPanel(panel3Check);
				applyBackgroundColor(panelColors[2]);
			}
			break;
		case R.id.setting_view_panel4:
			if (selectedPanel != panel4Check) {
				selectPanel(panel4Check);
				applyBackgroundColor(panelColors[3]);
			}
			break;
		}
	}
	
	/*Hides all ticks and shows the tick of the newly selected panel*/
	void selectPanel(View newSelected) {
		panel1Check.setVisibility(View.GONE);
		panel2Check.setVisibility(View.GONE);
		panel3Check.setVisibility(View.GONE);
		panel4Check.setVisibility(View.GONE);
		customColorCheck.setVisibility(View.GONE);
		newSelected.setVisibility(View.VISIBLE);
		selectedPanel = newSelected;
	}
	
	/*Sets, saves and broadcasts the background colour*/
	final void applyBackgroundColor(int c) {
		backgroundColor = c;
		updatePreview();
		Settings.setColor(getActivity(),backgroundColor);
		Intent intent = new Intent("cn.zendanex.desktoptouch.action.change_theme_bg");
		getActivity().sendBroadcast(intent);
	}
	
	/*Sets the custom colour*/
	final void setCustomColor(int c) {
		customColor = c;
		colorText.setText(ColorPickerPreference.colorToString(c));
		colorPanelView.setColor(c);
		// Only the alpha of the swatch background follows the colour; its RGB is left unchanged.
		colorSwatch.getBackground().setAlpha(Color.alpha(c));
	}
	
	/**
	 * Makes the sample icon an iconSize square with iconPadding on every side. Size 48 with
	 * padding 10 takes 68 pixels each way.
	 */
	final void updatePreview() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) previewIcon.getLayoutParams();
		params.width = params.height = iconSize;
		params.leftMargin = params.rightMargin = params.bottomMargin = params.topMargin = iconPadding;
		previewIcon.setLayoutParams(params);
		previewLayout.setBackgroundColor(backgroundColor);
	}
}
