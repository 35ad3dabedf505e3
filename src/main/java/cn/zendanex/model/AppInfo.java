/*
 * Describes an app by title and package name. Identity rests on the package name alone, so lists
 * and hash sets treat two objects with the same package as one app.
 */
package cn.zendanex.model;

import java.io.Serializable;

//应用信息
public final class AppInfo implements Serializable {

	private String title;//应用标题
	private String packageName;//应用包名

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {//连地址都一样
			return true;
		}
		if (o == null) {//不存在
			return false;
		}
		// Package names must be non-null here and in hashCode, because both call String methods on
		// them directly.
		if (o instanceof AppInfo && ((AppInfo) o).packageName.equals(packageName)) {//包名相同
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return packageName.hashCode();
	}
}
