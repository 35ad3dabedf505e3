package cn.zendanex.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片加载后的回调处理
 */
public interface ImageLoadCallback {
	/**
	 * 图片加载后的回调处理
	 * 
	 * @param image 图片
	 * @param drawable 图片信息
	 */
	void onImageLoaded(ImageView image, Drawable drawable);
}
