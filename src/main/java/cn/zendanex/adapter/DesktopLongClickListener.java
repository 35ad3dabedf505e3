/*
 * Passes a long press on a desktop icon, with its app, to the adapter's current listener, if any.
 */
package cn.zendanex.adapter;

import android.view.View;

import cn.zendanex.model.AppInfo;

final class DesktopLongClickListener implements View.OnLongClickListener {
    /**
     * 适配器
     */
    final DesktopAppAdapter adapter;

    /**
     * 应用信息
     */
    private final AppInfo app;

    DesktopLongClickListener(DesktopAppAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public boolean onLongClick(View v) {
        //应用项长按事件
        if (adapter.listener != null) {
            adapter.listener.onAppLongPress(app);
        }
        // Returning true marks the long press as consumed, so no tap follows it, even when no
        // listener is set.
        return true;
    }
}
