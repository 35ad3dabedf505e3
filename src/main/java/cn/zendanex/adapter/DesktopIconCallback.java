/*
 * Places the drawable ImageLoader delivers into a desktop icon view, whose size and margins
 * DesktopAppAdapter.getView has already set.
 */
package cn.zendanex.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.zendanex.util.ImageLoadCallback;

final class DesktopIconCallback implements ImageLoadCallback {
    /**
     * 适配器
     */
    final DesktopAppAdapter adapter;

    DesktopIconCallback(DesktopAppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(ImageView image, Drawable drawable) {
        image.setImageDrawable(drawable);
    }
}
