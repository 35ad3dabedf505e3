/*
 * Keeps one desktop row's icon and title views as the row's tag, so reused rows skip view lookups.
 */
package cn.zendanex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class DesktopViewHolder {
    /**
     * 适配器
     */
    final DesktopAppAdapter adapter;

    DesktopViewHolder(DesktopAppAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView icon;
    TextView title;
}
