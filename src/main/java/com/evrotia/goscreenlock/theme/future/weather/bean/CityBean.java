package com.evrotia.goscreenlock.theme.future.weather.bean;

/**
 * A city chosen by hand in the weather settings.
 */
public class CityBean {

	private String mCityId;

	private String mCityName;

	public CityBean(String cityId, String cityName) {
		mCityId = cityId;
		mCityName = cityName;
	}

	public String getCityId() {
		return mCityId;
	}

	public String getCityName() {
		return mCityName;
	}
}
