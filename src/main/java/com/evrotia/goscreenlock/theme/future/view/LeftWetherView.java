/*
 * Builds the weather panel: a square background block near the top that holds the city, today's
 * icon, temperature and condition, plus three small forecast cells. onWeatherChange takes one
 * Bundle. It sets the city, passes the current temperature and type to updateWeather, then decodes
 * the preview byte array into a list and sends entries 1 to 3 to the three cells. All sizes are
 * design pixels scaled by ViewUtils, and the typefaces are read from CircleContainer's static
 * fields when each text view is built.
 */
package com.evrotia.goscreenlock.theme.future.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.theme.future.weather.util.WeatherDataBean;

import java.util.ArrayList;
import java.util.Calendar;

public class LeftWetherView extends FrameLayout implements ILocker.OnWeatherChangeListener {

    private ImageView mTodayWeatherImg;

    private TextView mCityText;

    private TextView mTodayTempText;

    private TextView mWeatherTypeText;

    /**
     * These are the forecast cells for list positions 1, 2 and 3 of the decoded preview.
     */
    private Weather mNextDay;

    private Weather mThirdDay;

    private Weather mFourthDay;

    private FrameLayout mWeatherBgLayout;

    /**
     * getIsDay reuses this single Calendar, resetting it to the current time on each call.
     */
    private Calendar mCalendar = Calendar.getInstance();

    public LeftWetherView(Context context) {
        super(context);
        // Order matters here: addTodayWeatherView creates mWeatherBgLayout, and
        // addNextThreeWeather adds its cells into it, so swapping the two calls would hit a null
        // layout.
        addTodayWeatherView(context);
        addNextThreeWeather(context);
    }

    private void addTodayWeatherView(Context context) {
        // Every other child of this view is added inside this block, not into the view directly.
        mWeatherBgLayout = new FrameLayout(context);
        mWeatherBgLayout.setBackgroundResource(R.drawable.weather_bg);
        // Both sides go through getPXByHeight, so the block stays square on any aspect ratio.
        FrameLayout.LayoutParams bgWeatherParam = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(483), ViewUtils.getPXByHeight(483), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        bgWeatherParam.topMargin = ViewUtils.getPXByHeight(250);
        addView(mWeatherBgLayout, bgWeatherParam);
        addCityView(context);
        addTodayWeather(context);
    }

    private void addCityView(Context context) {
        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.icon_location);
        FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(22), ViewUtils.getPXByHeight(34), Gravity.LEFT
                        | Gravity.BOTTOM);
        // The icon and the city text are both anchored bottom-left. The text's left margin is 35
        // design px past the icon's, and the icon is 22 wide, which leaves a 13 px gap.
        imageParam.bottomMargin = ViewUtils.getPXByHeight(120);
        imageParam.leftMargin = ViewUtils.getPXByHeight(120);
        mWeatherBgLayout.addView(image, imageParam);
        mCityText = new TextView(context);
        mCityText.setTextColor(0xff95ffff);
        mCityText.setText("Location");
        mCityText.setSingleLine(true);
        // Only this width is scaled by screen width. Together with the single line and END
        // ellipsizing, it cuts long city names off with an ellipsis.
        mCityText.setWidth(ViewUtils.getPXByWidth(230));
        mCityText.setEllipsize(TextUtils.TruncateAt.END);
        mCityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getPXByHeight(42));
        mCityText.setTypeface(CircleContainer.sWordTypeface);
        FrameLayout.LayoutParams cityParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.BOTTOM);
        cityParam.bottomMargin = ViewUtils.getPXByHeight(115);
        cityParam.leftMargin = ViewUtils.getPXByHeight(155);
        mWeatherBgLayout.addView(mCityText, cityParam);
    }

    private void addTodayWeather(Context context) {
        mTodayWeatherImg = new ImageView(context);
        FrameLayout.LayoutParams weatherImageParam = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(169), ViewUtils.getPXByHeight(138), Gravity.CENTER);
        weatherImageParam.bottomMargin = ViewUtils.getPXByHeight(10);
        weatherImageParam.rightMargin = ViewUtils.getPXByHeight(80);
        mWeatherBgLayout.addView(mTodayWeatherImg, weatherImageParam);
        mTodayTempText = new TextView(context);
        mTodayTempText.setTextColor(0xffb4eeff);
        mTodayTempText.setText("N/A");
        mTodayTempText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getPXByHeight(60));
        mTodayTempText.setTypeface(CircleContainer.sDateTypeface);
        FrameLayout.LayoutParams temParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        temParam.bottomMargin = ViewUtils.getPXByHeight(20);
        // The temperature is shifted 65 right and 20 up, which puts it beside the icon.
        temParam.leftMargin = ViewUtils.getPXByHeight(65);
        mWeatherBgLayout.addView(mTodayTempText, temParam);
        mWeatherTypeText = new TextView(context);
        mWeatherTypeText.setTextColor(0xffb4eeff);
        mWeatherTypeText.setText("N/A");
        mWeatherTypeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getPXByHeight(32));
        mWeatherTypeText.setTypeface(CircleContainer.sDateTypeface);
        FrameLayout.LayoutParams typeParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        // The type text is shifted 60 right and 20 down, below the temperature.
        typeParam.topMargin = ViewUtils.getPXByHeight(20);
        typeParam.leftMargin = ViewUtils.getPXByHeight(60);
        mWeatherBgLayout.addView(mWeatherTypeText, typeParam);
    }

    private void addNextThreeWeather(Context context) {
        // All three cells are 80x150, centred horizontally and 80 from the top. The right and left
        // margins of 100 move the first cell left and the last cell right, with the middle one on
        // centre.
        int height = ViewUtils.getPXByHeight(150);
        mNextDay = new Weather(context);
        FrameLayout.LayoutParams nextLayoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(80), height, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        nextLayoutParams.topMargin = ViewUtils.getPXByHeight(80);
        nextLayoutParams.rightMargin = ViewUtils.getPXByHeight(100);
        mWeatherBgLayout.addView(mNextDay, nextLayoutParams);
        mThirdDay = new Weather(context);
        FrameLayout.LayoutParams thirdLayoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(80), height, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        thirdLayoutParams.topMargin = ViewUtils.getPXByHeight(80);
        mWeatherBgLayout.addView(mThirdDay, thirdLayoutParams);
        mFourthDay = new Weather(context);
        FrameLayout.LayoutParams fourLayoutParams = new FrameLayout.LayoutParams(
                ViewUtils.getPXByHeight(80), height, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        fourLayoutParams.topMargin = ViewUtils.getPXByHeight(80);
        fourLayoutParams.leftMargin = ViewUtils.getPXByHeight(100);
        mWeatherBgLayout.addView(mFourthDay, fourLayoutParams);
    }

    @Override
    public void onWeatherChange(Bundle weather) {
        // 获取城市
        String cityName = weather.getString(Constant.CITYNAME);
        mCityText.setText(cityName);
        updateWeather(weather);
        // 获取预览
        byte[] byteArray = weather.getByteArray(Constant.WEATHER_PREVIEW);
        if (byteArray != null) {
            // 获取预览天气类
            WeatherDataBean bean = new WeatherDataBean();
            bean.setWeatherPreByByteArray(byteArray);
            // 第1-3天
            ArrayList<WeatherDataBean> list = bean.getWeatherThemePreList();
            // Entry 0 is skipped and only entries 1 to 3 are shown. The size checks guard short
            // lists: a list of size 3 updates the next and third cells and leaves the fourth
            // unchanged.
            int size = list.size();
            if (size > 1) {
                WeatherDataBean dataBean = list.get(1);
                mNextDay.updateWeather(dataBean);
            }
            if (size > 2) {
                WeatherDataBean dataBean = list.get(2);
                mThirdDay.updateWeather(dataBean);
            }
            if (size > 3) {
                WeatherDataBean dataBean = list.get(3);
                mFourthDay.updateWeather(dataBean);
            }
        }
    }

    public void updateWeather(Bundle weather) {
        // 温度
        String unit = weather.getString(Constant.WEATHER_UNIT);
        float currFloat = weather.getFloat(Constant.WEATHER_CURR);
        // Math.round turns the float into a whole number before the unit is appended, so 23.5 with
        // unit "C" shows as "24C".
        String temperature = Math.round(currFloat) + unit;
        mTodayTempText.setText(temperature);
        // 天气类型
        int type = weather.getInt(Constant.WEATHER_TYPE);
        setWeatherType(type);
    }

    /**
     * 根据天气类型设置图标布局
     */
    private void setWeatherType(int type) {
        // Codes 2 to 8 each map to an icon and a string, and any other value falls to the unknown
        // case. Only sunny (2) and cloudy (3) pick a day or night icon through getIsDay.
        switch (type) {
            case 3:// 多云
                if (getIsDay()) {
                    mTodayWeatherImg.setBackgroundResource(R.drawable.weather_cloudy_day_big);
                } else {
                    mTodayWeatherImg.setBackgroundResource(R.drawable.weather_cloudy_night_big);
                }
                mWeatherTypeText.setText(R.string.weather_cloudy);
                break;
            case 6:// 雾
                mTodayWeatherImg.setBackgroundResource(R.drawable.weather_foggy_big);
                mWeatherTypeText.setText(R.string.weather_fog);
                break;
            case 4:// 阴
                mTodayWeatherImg.setBackgroundResource(R.drawable.weather_overcast_big);
                mWeatherTypeText.setText(R.string.weather_overcast);
                break;
            case 7:// 雨
                mTodayWeatherImg.setBackgroundResource(R.drawable.weather_rainy_big);
                mWeatherTypeText.setText(R.string.weather_rainy);
                break;
            case 5:// 雪
                mTodayWeatherImg.setBackgroundResource(R.drawable.weather_snowy_big);
                mWeatherTypeText.setText(R.string.weather_snowy);
                break;
            case 2:// 晴
                if (getIsDay()) {
                    mTodayWeatherImg.setBackgroundResource(R.drawable.weather_sunny_day_big);
                } else {
                    mTodayWeatherImg.setBackgroundResource(R.drawable.weather_sunny_night_big);
                }
                mWeatherTypeText.setText(R.string.weather_sunny);
                break;
            case 8:// 雷
                mTodayWeatherImg.setBackgroundResource(R.drawable.weather_thunderstorm_big);
                mWeatherTypeText.setText(R.string.weather_thunderstorm);
                break;
            default:
                mTodayWeatherImg.setBackgroundResource(R.drawable.weather_na_big);
                mWeatherTypeText.setText(R.string.weather_unknow);
                break;
        }

    }

    private boolean getIsDay() {
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        // Day runs from hour 7 through 17 inclusive; hours 6 and 18 count as night, so 18:30 gives
        // a night icon.
        if (hour < 18 && hour > 6) {
            return true;
        }
        return false;
    }

    /**
     * Each forecast cell is a weekday label at the top with a 42x42 icon below it. The cell is
     * filled by updateWeather from one WeatherDataBean.
     */
    class Weather extends FrameLayout {
        private ImageView mWeatherImage;

        private TextView mWeekText;

        public Weather(Context context) {
            super(context);
            mWeekText = new TextView(context);
            mWeekText.setTypeface(CircleContainer.sWordTypeface);
            // Shown until updateWeather first runs for this cell.
            mWeekText.setText("Wed");
            mWeekText.setTextColor(0xff95ffff);
            mWeekText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getPXByHeight(30));
            FrameLayout.LayoutParams weekParam = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            addView(mWeekText, weekParam);
            mWeatherImage = new ImageView(context);
            // The sun bitmap is the placeholder icon until updateWeather sets the real type.
            mWeatherImage.setBackgroundDrawable(new BitmapDrawable(ViewUtils
                    .getBitmapWidthId(context, R.drawable.go_weather_ex_forecast_item_sun)));
            FrameLayout.LayoutParams weatherImageParam = new FrameLayout.LayoutParams(
                    ViewUtils.getPXByHeight(42), ViewUtils.getPXByHeight(42),
                    Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            // This pushes the icon below the weekday label at the top of the cell.
            weatherImageParam.topMargin = ViewUtils.getPXByHeight(35);
            addView(mWeatherImage, weatherImageParam);
        }

        public void updateWeather(WeatherDataBean weatherData) {
            // 天气类型
            int weatherType = weatherData.getmWeatherType();
            // The icon is updated before the label; the two steps do not depend on each other.
            setWeatherType(weatherType);
            // 星期
            String week = weatherData.getWeekDate();
            mWeekText.setText("" + week);
        }

        /**
         * 根据天气类型设置图标布局
         */
        private void setWeatherType(int type) {
            // This uses the same type codes as the panel's own setWeatherType, but with no day or
            // night split. Each call decodes a fresh bitmap for the chosen icon.
            switch (type) {
                case 3:// 多云
                    mWeatherImage.setBackgroundDrawable(new BitmapDrawable(ViewUtils
                            .getBitmapWidthId(getContext(),
                                    R.drawable.go_weather_ex_forecast_item_cloudy)));
                    break;
                case 6:// 雾
                    mWeatherImage.setBackgroundDrawable(new BitmapDrawable(ViewUtils
                            .getBitmapWidthId(getContext(),
                                    R.drawable.go_weather_ex_forecast_item_fog)));
                    break;
                case 4:// 阴
                    mWeatherImage.setBackgroundDrawable(new BitmapDrawable(ViewUtils
                            .getBitmapWidthId(getContext(),
                                    R.drawable.go_weather_ex_forecast_item_darkcloudy)));
                    break;
                case 7:// 雨
                    mWeatherImage.setBackgroundDrawable(new BitmapDrawable(ViewUtils
                            .getBitmapWidthId(getContext(),
                                    R.drawable.go_weather_ex_forecast_item_rain)));
                    break;
                case 5:// 雪
                    mWeatherImage.setBackgroundDrawable(new BitmapDrawable(ViewUtils
                            .getBitmapWidthId(getContext(),
                                    R.drawable.go_weather_ex_forecast_item_snow)));
                    break;
                case 2:// 晴
                    mWeatherImage.setBackgroundDrawable(new BitmapDrawable(ViewUtils
                            .getBitmapWidthId(getContext(),
                                    R.drawable.go_weather_ex_forecast_item_sun)));
                    break;
                case 8:// 雷
                    mWeatherImage.setBackgroundDrawable(new BitmapDrawable(ViewUtils
                            .getBitmapWidthId(getContext(),
                                    R.drawable.go_weather_ex_forecast_item_thunderstorm)));
                    break;
                default:
                    mWeatherImage.setBackgroundDrawable(new BitmapDrawable(ViewUtils
                            .getBitmapWidthId(getContext(),
                                    R.drawable.go_weather_ex_forecast_item_unknown)));
                    break;
            }

        }

    }
}
