/*
 * Keeps both thumbs in value units and converts to pixels only for drawing and for reading
 * touches. The track is inset by the thumb radius at each end, so a thumb at either extreme is
 * drawn in full. The two setters clamp values so that minValue <= selectedMin <= selectedMax <=
 * maxValue always holds.
 */
package cn.zendanex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider with two thumbs over the range min..max. A drag moves the nearer thumb, the
 * low one never past the high one; on release the listener gets both values as Integers.
 */
public final class SizeSliderView extends View {

	private final int minValue;
	private final int maxValue;
	private int selectedMin;
	private int selectedMax;
	/**
	 * Chosen on ACTION_DOWN and kept for the rest of the gesture, so a drag never switches thumbs.
	 */
	private boolean draggingMin;
	private final float thumbRadius;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnMarginsChangedListener listener;

	public SizeSliderView(int min, int max, Context context) {
		super(context);
		minValue = min;
		maxValue = max;
		selectedMin = min;
		selectedMax = max;
		// The radius is 12 dp in pixels. Density 2 gives 24 px.
		thumbRadius = 12 * context.getResources().getDisplayMetrics().density;
	}

	public void setSelectedMinValue(Integer value) {
		// Clamped to minValue..selectedMax. With range 0..1848 and selectedMax 500, a value of 700
		// becomes 500. A null value throws when unboxed.
		selectedMin = Math.max(minValue, Math.min(value, selectedMax));
		invalidate();
	}

	public void setSelectedMaxValue(Integer value) {
		// Clamped to selectedMin..maxValue, the mirror of the low thumb's rule.
		selectedMax = Math.min(maxValue, Math.max(value, selectedMin));
		invalidate();
	}

	public void setOnRangeChangeListener(OnMarginsChangedListener listener) {
		this.listener = listener;
	}

	private float valueToX(int value) {
		// Width 1000, radius 24 and range 0..1848 put value 924 at 24 + 952 * 924 / 1848 = 500.
		// Math.max(1, ...) avoids dividing by zero when min equals max.
		return thumbRadius + (getWidth() - 2 * thumbRadius) * (value - minValue) / Math.max(1, maxValue - minValue);
	}

	private int xToValue(float x) {
		// This inverts valueToX. With the sizes above, x 500 gives ratio 0.5 and value 924. The
		// ratio is clamped to 0..1, so touches past either end give the end values.
		float ratio = (x - thumbRadius) / Math.max(1, getWidth() - 2 * thumbRadius);
		return minValue + Math.round(Math.max(0, Math.min(1, ratio)) * (maxValue - minValue));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width follows the parent's size whatever the spec mode. The height is fixed at three
		// radii, leaving room for the thumb circles.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (thumbRadius * 3));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is converted first, even one that only picks the thumb.
		int value = xToValue(event.getX());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The nearer thumb takes the drag; on a tie, the one the finger is past.
			draggingMin = Math.abs(value - selectedMin) < Math.abs(value - selectedMax)
					|| (selectedMin == selectedMax && value < selectedMin);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			if (draggingMin) {
				setSelectedMinValue(value);
			} else {
				setSelectedMaxValue(value);
			}
			// The listener fires only after the final value is applied on UP. Other actions leave
			// the values unchanged.
			if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
				listener.onMarginsChanged(Integer.valueOf(selectedMin), Integer.valueOf(selectedMax));
			}
			break;
		}
		// Returning true for every event keeps this view receiving the gesture's MOVE and UP
		// events.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The full track is drawn in gray, then the selected span and both thumbs in blue over it,
		// each stroke a third of the radius wide.
		float y = getHeight() / 2f;
		paint.setStrokeWidth(thumbRadius / 3);
		paint.setColor(Color.GRAY);
		canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
		paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
		canvas.drawLine(valueToX(selectedMin), y, valueToX(selectedMax), y, paint);
		canvas.drawCircle(valueToX(selectedMin), y, thumbRadius, paint);
		canvas.drawCircle(valueToX(selectedMax), y, thumbRadius, paint);
	}
}
