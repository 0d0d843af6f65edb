/*
 * Computes the great-circle distance in metres between the location stored in preferences and a
 * given point, using the haversine formula on a sphere of radius 6378.137 km.
 */
package com.valrerel.tileshome.util;

import android.content.Context;

public class GeoUtils {

	// 地球半径，以公里千米为单位
	private static double EARTH_RADIUS_KM = 6378.137;//km

	// 角度 转换成 弧度
	private static double toRadians(double degree){
		return degree * Math.PI / 180;
	}

	/**
	 *
	 * 根据两点间经纬度坐标（double值），计算两点间距离，单位为米
	 *     d = 6378.137 * 2 * ASIN(
	 *          SQRT(POW(SIN((LAT1 * PI() / 180 - LAT2 * PI() / 180) / 2), 2) + COS(LAT1 *
	 *                PI() / 180) * COS(LAT2 * PI() / 180) * POW(SIN((LNG1 * PI() / 180 - LNG2
	 *                 * PI() / 180) / 2), 2)))
	 */
	public static double getDistance(Context context, double latitude, double longitude) {
		String latStr = SpUtils.getString(context, "sp_user_info","key_location_latitude", "");
		String lngStr = SpUtils.getString(context, "sp_user_info","key_location_longitude", "");
		// Returns 0 when either stored coordinate is empty, so 0 also stands for an unknown
		// location; a stored value that is not a number makes parseDouble throw.
		if (latStr.equals("") || lngStr.equals("")) {
			return 0;
		}
		double lat1 = Double.parseDouble(latStr);
		double lng1 = Double.parseDouble(lngStr);
		double lng2 = longitude;
		double lat2 = latitude;

		double a = toRadians(lat1) - toRadians(lat2);
		double b = toRadians(lng1) - toRadians(lng2);
		double c = Math.sin(a / 2);
		double d = Math.sin(b / 2);
		// distance is the central angle in radians; the return scales it by the radius, rounds to
		// 4 decimal km, then converts, e.g. 0.001 rad → 6.378137 km → 6.3781 km → 6378.1 m.
		double distance = 2 * Math.asin(Math.sqrt(Math.pow(c, 2) + Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.pow(d, 2)));

		// 加上原本地球半径转换成 m米 为单位，进行舍入运算
		return Math.round(distance * EARTH_RADIUS_KM * 10000) / 10000.0 * 1000;
	}

	public static void main(String[] args){

	}
}
