/*
 * Reads a system property by calling the get method of android.os.SystemProperties through
 * reflection. The class and its methods are looked up once and cached in static fields, and any
 * failure gives a null result.
 */
package cn.zendanex.settings;

import java.lang.reflect.Method;

/**
 * 系统属性读取
 * 
 */
public final class SystemPropertyReader {

	/**
	 * SystemProperties Class
	 */
	private static Class systemPropertiesClass = null;
	
	/**
	 * get Method
	 */
	private static Method getMethod = null;
	
	/**
	 * getInt Method
	 */
	private static Method getIntMethod = null;
	
	/**
	 * 获取属性
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static String getProperty(String key) {
		String property = null;
		
		try {
			// The lookup runs only while the class field is null; after a successful lookup, later
			// calls reuse the cached Method.
			if (systemPropertiesClass == null) {
				systemPropertiesClass = Class.forName("android.os.SystemProperties");
				
				getMethod = systemPropertiesClass.getDeclaredMethod("get", 
						new Class[] {String.class});
				
				getIntMethod = systemPropertiesClass.getDeclaredMethod("getInt", 
						new Class[] {String.class, int.class});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// The method is static, so the first argument of invoke is ignored. If the lookup
			// failed, getMethod is null and the exception that follows is caught.
			property = (String)getMethod.invoke(systemPropertiesClass, key);
		} catch (Exception e) {
			e.printStackTrace();
			property = null;
		}
		
		return property;
	}
}
