/*
 * init() must be called before the dialog is shown, since it builds the content and the channel
 * bars. The color field is the dialog's only state. Every slider change rebuilds it from all four
 * bars and repaints the ColorPickerPanelView swatch. The button dismisses the dialog and then
 * reports the color, when a listener is set.
 */
package cn.zendanex.view.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import cn.zendanex.desktoptouch.R;

/**
 * Picks a colour with one slider each for alpha, red, green and blue. The swatch shows the colour
 * so far; the button closes the dialog and reports it.
 */
public final class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener,
		View.OnClickListener {

	/**
	 * The current ARGB color, starting as initialColor.
	 */
	private int color;
	private SeekBar[] channelBars;
	private ColorPickerPanelView panelView;
	private OnColorChangedListener listener;

	public ColorPickerDialog(Context context, int initialColor) {
		super(context, R.style.ZnDialog);
		color = initialColor;
	}

	/**
	 * Builds the content: the four channel sliders, the swatch and the button.
	 */
	public void init() {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		// Order alpha, red, green, blue, the same argument order Color.argb takes in
		// onProgressChanged.
		int[] channels = { Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color) };
		channelBars = new SeekBar[channels.length];
		for (int i = 0; i < channels.length; i++) {
			channelBars[i] = new SeekBar(getContext());
			// Each channel is one byte, 0 to 255.
			channelBars[i].setMax(255);
			// The progress is set before the listener is attached, so setting it here cannot call
			// onProgressChanged while channelBars is still partly filled and panelView does not
			// yet exist.
			channelBars[i].setProgress(channels[i]);
			channelBars[i].setOnSeekBarChangeListener(this);
			layout.addView(channelBars[i]);
		}
		panelView = new ColorPickerPanelView(getContext());
		panelView.setColor(color);
		// The swatch is as wide as the dialog and 48 dp tall.
		layout.addView(panelView, LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * getContext().getResources().getDisplayMetrics().density));
		Button okButton = new Button(getContext());
		okButton.setText(android.R.string.ok);
		okButton.setOnClickListener(this);
		layout.addView(okButton);
		setContentView(layout);
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// All four bars are read, not only the one that moved. Progress 255, 255, 0, 0 gives
		// opaque red, 0xFFFF0000.
		color = Color.argb(channelBars[0].getProgress(), channelBars[1].getProgress(),
				channelBars[2].getProgress(), channelBars[3].getProgress());
		panelView.setColor(color);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onClick(View v) {
		// The dialog closes first. With no listener set, the click only closes it.
		dismiss();
		if (listener != null) {
			listener.onColorChanged(color);
		}
	}
}
