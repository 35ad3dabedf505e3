/*
 * Loads app icons by package name and keeps them in a process-wide cache of soft references, which
 * the collector may clear under memory pressure. display always hands the drawable to the callback
 * through a message on a new ImageLoadHandler, whether it came from the cache, from AppIconLoader
 * or from the default icon.
 */
package cn.zendanex.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.settings.AppIconLoader;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public final class ImageLoader {

	private static ImageLoader instance;//图片加载器
	private Map cache;//图片缓存

	private ImageLoader() {
		cache = new HashMap();
	}

	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * 显示图片
	 * 
	 * @param packageName 应用包名
	 * @param image 图片
	 * @param callback 图片加载后的回调
	 */
	public void display(final String packageName, ImageView image, final ImageLoadCallback callback) {
		//消息处理器
		ImageLoadHandler handler = new ImageLoadHandler(this, callback, image);
		//如果缓存存在
		if (cache.containsKey(packageName)) {
			//获取软引用
			SoftReference softReference = (SoftReference) cache.get(packageName);
			// A cleared reference falls through to a fresh load, and that load replaces the entry.
			if (softReference.get() != null) {//如果软引用存在
				handler.sendMessage(handler.obtainMessage(0, softReference.get()));
				return;
			}
		}
		//加载图片
		Drawable drawable = AppIconLoader.load(image.getContext(), packageName);
		if (drawable != null) {
			cache.put(packageName, new SoftReference(drawable));
		} else {
			// The default icon is not cached, so a package that fails to load is retried on every
			// call.
			drawable = image.getContext().getResources()
					.getDrawable(R.drawable.ic_default_applogo);
		}
		handler.sendMessage(handler.obtainMessage(0, drawable));
	}
}
