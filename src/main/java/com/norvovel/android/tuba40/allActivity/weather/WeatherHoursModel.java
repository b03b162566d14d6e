package com.norvovel.android.tuba40.allActivity.weather;

import android.graphics.Point;

/**
 * One hour of the 24-hour chart: its temperature, weather text, "HH:mm" stamp, icon (-1 when the icon
 * is not drawn) and the point of the temperature line.
 */
public class WeatherHoursModel {
    private int temperature;
    private String weather;
    private String tempStamp;
    private int icon;
    private Point tempPoint;

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTempStamp() {
        return tempStamp;
    }

    public void setTempStamp(String tempStamp) {
        this.tempStamp = tempStamp;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Point getTempPoint() {
        return tempPoint;
    }

    public void setTempPoint(Point tempPoint) {
        this.tempPoint = tempPoint;
    }
}
