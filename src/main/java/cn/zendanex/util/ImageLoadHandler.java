/*
 * Carries one icon from ImageLoader to its ImageView. Each display call builds one of these, bound
 * to the calling thread's looper, and handleMessage hands msg.obj to the callback.
 */
package cn.zendanex.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageLoadHandler extends Handler {
	/**
	 * 图片加载器
	 */
	final ImageLoader loader;

	private final ImageView view;
	private final ImageLoadCallback callback;

	ImageLoadHandler(ImageLoader loader, ImageLoadCallback callback, ImageView view) {
		super();
		this.loader = loader;
		this.callback = callback;
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		// With no callback, the delivered drawable is dropped and the view stays as it was.
		if (callback != null) {
			callback.onImageLoaded(view, (Drawable) msg.obj);
		}
	}
}
