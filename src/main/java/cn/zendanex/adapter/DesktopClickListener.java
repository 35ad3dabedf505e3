/*
 * Passes a tap on a desktop icon, with its app, to whatever listener the adapter holds at tap
 * time; with none set, nothing happens.
 */
package cn.zendanex.adapter;

import android.view.View;

import cn.zendanex.model.AppInfo;

final class DesktopClickListener implements View.OnClickListener {
    /**
     * 适配器
     */
    final DesktopAppAdapter adapter;

    /**
     * 应用信息
     */
    private final AppInfo app;

    DesktopClickListener(DesktopAppAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        //应用项点击事件
        if (adapter.listener != null) {
            adapter.listener.onAppClick(app);
        }
    }
}
