/*
 * Manages the thin touch strip at the left or right screen edge. It is an unfocusable overlay
 * whose width comes from Settings and whose height is the screen height less the top and bottom
 * padding. Every touch on it reaches EdgeTouchCallback through EdgeTouchListener. addToWindow
 * creates windowManager and layoutParams, so updateWidth, setSide, updateBounds and
 * removeFromWindow must be called after it.
 */
package cn.zendanex.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.ui.MyApplication;
import cn.zendanex.settings.AppIconLoader;
import cn.zendanex.settings.Settings;

public final class EdgeHandle {
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;

    private View rootView;
    private Context context;
    private EdgeTouchCallback touchCallback;

    // 保存应用中的padding值
	private int areaWidth;
    /**
     * Index 0 is used as the top offset and index 1 as the bottom trim.
     */
    private int[] insets;
    private int screenHeight;

	public EdgeHandle(Context ctx, EdgeTouchCallback touchCallback) {
        context = ctx;
        this.touchCallback = touchCallback;

        areaWidth = Settings.getAreaSize(context);
        screenHeight = MyApplication.screenAreaSize;
        // When the stored area size is 0, the display height is used instead.
        if (screenHeight == 0) {
            screenHeight = AppIconLoader.getScreenHeight(context);
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.view_hide, null);

		insets = Settings.getAreaPadding(context);

        rootView.setOnTouchListener(new EdgeTouchListener(this, touchCallback));
    }

    public final void updateWidth() {
        areaWidth = Settings.getAreaSize(context);
        layoutParams.width = areaWidth;
        windowManager.updateViewLayout(rootView, layoutParams);
    }
    public final void setSide(final int side) {
        // Side 0 means left; any other value means right.
        if (side == 0) {
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        } else {
            layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        }
        windowManager.updateViewLayout(rootView, layoutParams);
    }
    /**
     * Re-reads only the padding; the width stays at the value last set by the constructor or
     * updateWidth.
     */
    public final void updateBounds() {
		insets = Settings.getAreaPadding(context);
			layoutParams.x = 0;
			layoutParams.y = insets[0];
			layoutParams.width = areaWidth;
			// A screen height of 1920 with padding 100 and 200 gives a y of 100 and a height of
			// 1620.
			layoutParams.height = screenHeight - insets[0] - insets[1];
			windowManager.updateViewLayout(rootView, layoutParams);
    }
    public final void addToWindow(final int side) {
    	windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        if (side == 0) {
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        } else {
            layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        }
		layoutParams.x = 0;
		layoutParams.y = insets[0];
		layoutParams.width = areaWidth;
		layoutParams.height = screenHeight - insets[0] - insets[1];
        layoutParams.format = PixelFormat.RGBA_8888;

        windowManager.addView(rootView, layoutParams);
    }
    public final void removeFromWindow() {
        windowManager.removeView(rootView);
    }
    public final void hideView() {
        rootView.setVisibility(View.GONE);
    }
    public final void showView() {
        rootView.setVisibility(View.VISIBLE);
    }
}
