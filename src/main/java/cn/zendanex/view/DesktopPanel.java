/*
 * Runs the floating app panel: a full-screen overlay window holding a touch area, a narrow app
 * list panel and two side arrows. The constructor inflates the views, calls the subclass's
 * initPanel, sizes the panel from Settings, wires PanelTouchListener, the add footer and
 * AppItemListener, then applies the theme. Subclasses supply swipe and launch behavior.
 * PanelTouchListener writes downX, currentX and panelLeft and then calls onSwipe, which reads
 * them.
 */
package cn.zendanex.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ListView;

import cn.zendanex.adapter.DesktopAppAdapter;
import cn.zendanex.desktoptouch.R;
import cn.zendanex.settings.AppIconLoader;
import cn.zendanex.settings.Settings;
import cn.zendanex.view.control.PanelController;

import java.util.List;

public abstract class DesktopPanel {
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    protected View rootView;
    protected View touchView;
    protected View panelView;
    private ImageView leftArrow;
    private ImageView rightArrow;
    Context context;
	protected PanelController controller;
	private ListView appList;

    private DesktopAppAdapter appAdapter;

    protected int screenWidth;
    protected int panelWidth;

    protected float downX;
    protected float currentX;
    /**
     * The panel's left edge captured at ACTION_DOWN, so a drag can be measured from where the
     * panel started.
     */
    protected float panelLeft;

    protected DesktopPanel(Context ctx, PanelController controller) {
        context = ctx;
		this.controller = controller;
        screenWidth = AppIconLoader.getScreenWidth(context);

        // 初始化面板View
        rootView = LayoutInflater.from(context).inflate(R.layout.view_desktop, null);
        touchView = rootView.findViewById(R.id.desktop_layout_touch);
        panelView = rootView.findViewById(R.id.desktop_layout_panel);
        appList = (ListView) rootView.findViewById(R.id.desktop_lv_app);
        leftArrow = (ImageView) rootView.findViewById(R.id.desktop_iv_showdown_left);
        rightArrow = (ImageView) rootView.findViewById(R.id.desktop_iv_showdown_right);

		// Called from the constructor, so a subclass's override runs before that subclass's own
		// field initializers and constructor body.
		initPanel();
		updatePanelWidth();
        touchView.setOnTouchListener(new PanelTouchListener(this));
        // Setting a click listener, even null, marks the panel clickable, so taps on it are
        // consumed by the panel itself.
        panelView.setOnClickListener(null);

        // 初始化列表项
        appAdapter = new DesktopAppAdapter(context);
        View footView = LayoutInflater.from(context).inflate(R.layout.view_desktop_add, null);
        ((ImageView) footView.findViewById(R.id.desktop_add_iv_add)).setOnClickListener(new AddAppClickListener(this));
        appList.addFooterView(footView);
        appList.setAdapter(appAdapter);
        appAdapter.setListener(new AppItemListener(this));

        // 更新背景
        updateTheme();
    }

    private void updatePanelWidth() {
        // The width is the icon plus padding on both sides: icon 48 and padding 8 give 64. The
        // cast requires the panel's parent to be an AbsoluteLayout.
        panelWidth = Settings.getIconSize(context)
                + Settings.getIconPadding(context) * 2;
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) panelView.getLayoutParams();
        params.width = panelWidth;
        panelView.setLayoutParams(params);
    }

	public final void addToWindow() {
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        // An overlay window that never takes focus. removeFromWindow uses windowManager, so
        // addToWindow must run before it.
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.RGBA_8888;

        windowManager.addView(rootView, layoutParams);
    }
    public final void removeFromWindow() {
        windowManager.removeView(rootView);
    }
    protected abstract void initPanel();
	protected abstract void onSwipe(boolean up);
	public abstract void onAppLaunched();

    public final void refreshScreenWidth() {
        screenWidth = AppIconLoader.getScreenWidth(context);
    }
    public final void refreshAppNames() {
        // 更新所有Item
        appAdapter.updateShowTitle();
    }

    /**
     * Both recompute the width from current Settings after updating the items.
     */
    public final void updateIconSize() {
        appAdapter.updateIconSize();
        updatePanelWidth();
    }
    public final void updateIconPadding() {
        appAdapter.updateItemMargin();
        updatePanelWidth();
    }
    public final void updateTheme() {
        // Orientation 0 shows only the left arrow; any other value shows only the right one.
        if (Settings.getOrientation(context) == 0) {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
        } else {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
        }

        int themeColor = Settings.getColor(context);
        appList.setBackgroundColor(themeColor);
        // The arrows take the theme color's alpha, so 0x80FF0000 gives alpha 128 and they fade
        // along with the list background.
        leftArrow.getBackground().setAlpha(Color.alpha(themeColor));
        rightArrow.getBackground().setAlpha(Color.alpha(themeColor));
    }
    public final void forwardTouch(MotionEvent event) {
        rootView.setVisibility(View.VISIBLE);
        controller.onPanelShown();
        if (event != null) {
            // Passing the event on lets PanelTouchListener pick up a gesture that began elsewhere;
            // a null event only shows the panel.
            touchView.dispatchTouchEvent(event);
        }
    }
    public final void setApps(List appList) {
        appAdapter.setApps(appList);
    }
}
