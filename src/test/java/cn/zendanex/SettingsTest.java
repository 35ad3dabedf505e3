/*
 * Tests the settings controls on the launcher, on the theme screen and on the touch-area screen.
 * Each control is moved the way a user would: seek bars through release(), range sliders through
 * drag(), and colour swatches and the picker by clicking. After each move the test checks the
 * saved Settings value, the broadcast for that setting and the preview view it updates. The
 * icon-size check is one shared helper, so both screens must map progress to size the same way.
 */
package cn.zendanex;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.settings.Settings;
import cn.zendanex.ui.HideAreaActivity;
import cn.zendanex.ui.IndexActivity;
import cn.zendanex.ui.ThemeActivity;
import cn.zendanex.view.colorpicker.ColorPickerDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppHarness {

	private static void release(View bar, int progress) {
		((SeekBar) bar).setProgress(progress);
		// setProgress alone does not call onStopTrackingTouch, and that is where the value is
		// saved, so it is called directly.
		shadowOf((SeekBar) bar).getOnSeekBarChangeListener().onStopTrackingTouch((SeekBar) bar);
	}

	/** Releasing the icon-size bar untouched keeps the size; progress 20 is 20 above the 30 minimum. */
	private void checkIconSizeBar(SeekBar bar) {
		int size = Settings.getIconSize(app);
		// Releasing at the current progress must leave the size unchanged.
		release(bar, bar.getProgress());
		assertEquals(size, Settings.getIconSize(app));
		release(bar, 20);
		assertEquals(50, Settings.getIconSize(app));
		assertTrue(broadcast("change_icon_size"));
	}

	/** Drags the slider's nearer thumb from one x to another and lets go. */
	private static void drag(View slider, float from, float to) {
		touch(slider, MotionEvent.ACTION_DOWN, from);
		touch(slider, MotionEvent.ACTION_MOVE, to);
		touch(slider, MotionEvent.ACTION_UP, to);
	}

	@Test
	public void presetColourTapSavesAndBroadcasts() {
		IndexActivity activity = launcher();
		// Swatch 2 stores 0x88ff0000, broadcasts, and moves the tick mark from swatch 1 to swatch
		// 2.
		activity.findViewById(R.id.setting_view_panel2).performClick();
		assertEquals(0x88ff0000, Settings.getColor(app));
		assertTrue(broadcast("change_theme_bg"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_iv_panel2).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.setting_iv_panel1).getVisibility());
	}

	@Test
	public void iconSizeReleaseSavesTheShownSize() {
		checkIconSizeBar((SeekBar) launcher().findViewById(R.id.setting_sb_iconsize));
	}

	@Test
	public void customColourFromPickerReachesSettings() {
		IndexActivity activity = launcher();
		activity.findViewById(R.id.setting_tv_color).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ColorPickerDialog && dialog.isShowing());
		// The picker's layout is built in code: children 0 to 3 are the A, R, G and B bars, and
		// child 5 is the confirm button.
		ViewGroup content = (ViewGroup) ((FrameLayout) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// A 0x80, R 0x10, G 0x20 and B 0x30 pack into 0x80102030.
		int[] argb = { 0x80, 0x10, 0x20, 0x30 };
		for (int i = 0; i < argb.length; i++) {
			((SeekBar) content.getChildAt(i)).setProgress(argb[i]);
		}
		((Button) content.getChildAt(5)).performClick();
		assertEquals(0x80102030, Settings.getColor(app));
		assertEquals("#80102030", ((TextView) activity.findViewById(R.id.setting_tv_color)).getText().toString());
		// A picked colour ticks the custom swatch, 5.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_iv_panel5).getVisibility());
		assertTrue(broadcast("change_theme_bg"));
		// The next start shows the picked colour, ticked.
		IndexActivity next = launcher();
		assertEquals("#80102030", ((TextView) next.findViewById(R.id.setting_tv_color)).getText().toString());
		assertEquals(View.VISIBLE, next.findViewById(R.id.setting_iv_panel5).getVisibility());
	}

	@Test
	public void rangeChangeSavesMargins() {
		IndexActivity activity = launcher();
		int bottom = Settings.getAreaPadding(app)[1];
		View slider = ((ViewGroup) activity.findViewById(R.id.setting_layout_padding)).getChildAt(0);
		// Dragging the low thumb from 0 to a quarter of the width raises the top margin above 0
		// and leaves the bottom one as it was.
		drag(slider, 0, slider.getWidth() / 4);
		int top = Settings.getAreaPadding(app)[0];
		assertTrue(top > 0);
		assertEquals(bottom, Settings.getAreaPadding(app)[1]);
		assertTrue(broadcast("change_area_padding"));
		// The edge marker's top margin follows the new top value.
		assertEquals(top, ((FrameLayout.LayoutParams) activity.findViewById(R.id.index_view_left).getLayoutParams()).topMargin);
		// The low thumb stops at the high one.
		drag(slider, slider.getWidth() / 4, slider.getWidth());
		// Once the low thumb is held at the high one, top plus bottom equals screen height minus
		// the status-bar height.
		assertEquals(Settings.getAreaPadding(app)[0] + bottom, activity.getResources().getDisplayMetrics().heightPixels
				- activity.getResources().getDimensionPixelSize(
						activity.getResources().getIdentifier("status_bar_height", "dimen", "android")));
	}

	@Test
	public void themeScreenSavesIconSize() {
		checkIconSizeBar((SeekBar) Robolectric.buildActivity(ThemeActivity.class).setup().get()
				.findViewById(R.id.theme_sb_iconsize));
	}

	@Test
	public void touchAreaScreenSavesWidthAndMargins() {
		HideAreaActivity activity = Robolectric.buildActivity(HideAreaActivity.class).setup().get();
		idle();
		View left = activity.findViewById(R.id.hide_view_left);
		assertEquals(Settings.getAreaSize(app), left.getLayoutParams().width);
		// Progress 5 gives a width of 25, both in the preview and in Settings.
		release(activity.findViewById(R.id.hide_sb_size), 5);
		assertEquals(25, left.getLayoutParams().width);
		assertEquals(25, Settings.getAreaSize(app));
		assertTrue(broadcast("change_area_size"));

		int before = Settings.getAreaPadding(app)[1];
		View slider = ((ViewGroup) activity.findViewById(R.id.hide_layout_padding)).getChildAt(0);
		// Dragging the high thumb from the right end to three quarters gives a new bottom that is
		// above 0 but below the old value.
		drag(slider, slider.getWidth(), slider.getWidth() * 3 / 4);
		int bottom = Settings.getAreaPadding(app)[1];
		assertTrue(bottom > 0 && bottom < before);
		// The preview's bottom margin takes that same value.
		assertEquals(bottom, ((FrameLayout.LayoutParams) left.getLayoutParams()).bottomMargin);
		assertTrue(broadcast("change_area_padding"));
	}
}
