package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

import java.util.List;

/**
 * The map provider's weather forecast (weatherInfo with extensions=all), as Gson reads it: one
 * forecast per city, each with its days (casts).
 */
public class WeatherBean {
    private List<Forecast> forecasts;

    public List<Forecast> getForecasts() {
        return forecasts;
    }

    public static class Forecast {
        private List<Cast> casts;

        public List<Cast> getCasts() {
            return casts;
        }

        /** One day: its date, weekday ("1".."7", 7 for Sunday), and its day and night weather. */
        public static class Cast {
            private String date, week, dayweather, nightweather, daytemp, nighttemp, daywind, nightwind, daypower, nightpower;

            public String getDate() {
                return date;
            }

            public String getWeek() {
                return week;
            }

            public String getDayweather() {
                return dayweather;
            }

            public String getNightweather() {
                return nightweather;
            }

            public String getDaytemp() {
                return daytemp;
            }

            public String getNighttemp() {
                return nighttemp;
            }

            public String getDaywind() {
                return daywind;
            }

            public String getNightwind() {
                return nightwind;
            }

            public String getDaypower() {
                return daypower;
            }

            public String getNightpower() {
                return nightpower;
            }
        }
    }
}
