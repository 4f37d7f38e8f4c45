package com.evrotia.goscreenlock.theme.future.weather.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One city's weather: today's values (degrees Fahrenheit) and the forecast list, index 0 today and
 * 1 to 3 the next days, each entry holding its type, week day, high and low.
 */
public class WeatherDataBean {

	String mCityId;

	String mCityName;

	int mWeatherType;

	float mWeatherCurrT;

	float mWeatherHighT;

	float mWeatherLowT;

	String mWeekDate;

	ArrayList<WeatherDataBean> mPreList = new ArrayList<WeatherDataBean>();

	public String getmCityId() {
		return mCityId;
	}

	public String getmCityName() {
		return mCityName;
	}

	public int getmWeatherType() {
		return mWeatherType;
	}

	public float getmWeatherCurrT() {
		return mWeatherCurrT;
	}

	public float getmWeatherHighT() {
		return mWeatherHighT;
	}

	public float getmWeatherLowT() {
		return mWeatherLowT;
	}

	public String getWeekDate() {
		return mWeekDate;
	}

	public ArrayList<WeatherDataBean> getWeatherThemePreList() {
		return mPreList;
	}

	/**
	 * The forecast list as bytes: the count, then each day's type, week, high and low; null when
	 * there is no forecast.
	 */
	public byte[] getWeatherPreByteArray() {
		if (mPreList.isEmpty()) {
			return null;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeInt(mPreList.size());
			for (WeatherDataBean day : mPreList) {
				out.writeInt(day.mWeatherType);
				out.writeUTF(day.mWeekDate == null ? "" : day.mWeekDate);
				out.writeFloat(day.mWeatherHighT);
				out.writeFloat(day.mWeatherLowT);
			}
		} catch (IOException e) {
			return null;
		}
		return bytes.toByteArray();
	}

	/**
	 * Replaces the forecast list with the one written by getWeatherPreByteArray; bytes that do not
	 * read as such leave it empty.
	 */
	public void setWeatherPreByByteArray(byte[] bytes) {
		mPreList.clear();
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
		try {
			int count = in.readInt();
			for (int i = 0; i < count; i++) {
				WeatherDataBean day = new WeatherDataBean();
				day.mWeatherType = in.readInt();
				day.mWeekDate = in.readUTF();
				day.mWeatherHighT = in.readFloat();
				day.mWeatherLowT = in.readFloat();
				mPreList.add(day);
			}
		} catch (IOException e) {
			mPreList.clear();
		}
	}
}
