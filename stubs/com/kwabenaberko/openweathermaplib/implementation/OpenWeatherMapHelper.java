// Stand-in for the OpenWeatherMap client library's OpenWeatherMapHelper: the weather server cannot
// be reached, so current weather comes from a small table on this machine.
// Units as the service gives them: "metric" °C and m/s, "imperial" °F and miles/hour, otherwise
// Kelvin and m/s. A city not in the table fails with "city not found". As the real client, the
// callback is delivered later on the main thread.
package com.kwabenaberko.openweathermaplib.implementation;

import android.os.Handler;
import android.os.Looper;

import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.model.common.Weather;
import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class OpenWeatherMapHelper {
    // name, country, lat, lon, description, icon, temp max K, feels like K, humidity %, pressure hPa,
    // visibility m, wind m/s, clouds %, sunrise and sunset (UTC seconds of the day)
    private static final Map<String, Object[]> CITIES = Map.of(
            "london", new Object[] { "London", "GB", 51.5085, -0.1257, "broken clouds", "04d", 289.82, 288.6, 72.0, 1012.0, 10000.0, 4.12, 75.0, 18120L, 71880L },
            "paris", new Object[] { "Paris", "FR", 48.8534, 2.3488, "clear sky", "01d", 293.4, 292.9, 55.0, 1016.0, 10000.0, 3.6, 0.0, 15300L, 72600L },
            "new york", new Object[] { "New York", "US", 40.7143, -74.006, "light rain", "10d", 284.1, 283.2, 88.0, 1008.0, 8000.0, 6.7, 90.0, 35400L, 84300L });

    private String units;

    /** The key goes nowhere: nothing is sent. */
    public OpenWeatherMapHelper(String apiKey) {
    }

    public void setUnits(String units) {
        this.units = units;
    }

    /** The table has English descriptions only. */
    public void setLang(String language) {
    }

    public void getCurrentWeatherByCityName(String city, CurrentWeatherCallback callback) {
        Object[] row = city == null ? null : CITIES.get(city.trim().toLowerCase(Locale.ROOT));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (row == null) {
                callback.onFailure(new Throwable("city not found"));
                return;
            }
            long now = System.currentTimeMillis() / 1000L;
            long midnight = now - now % 86400L;
            double windFactor = "imperial".equals(units) ? 2.23694 : 1.0;
            callback.onSuccess(new CurrentWeather(
                    new CurrentWeather.Coord((Double) row[2], (Double) row[3]),
                    Collections.singletonList(new Weather((String) row[4], (String) row[5])),
                    new CurrentWeather.Main(temperature((Double) row[7]), temperature((Double) row[6]), (Double) row[8], (Double) row[9]),
                    (Double) row[10],
                    new CurrentWeather.Wind(round((Double) row[11] * windFactor)),
                    new CurrentWeather.Clouds((Double) row[12]),
                    now,
                    new CurrentWeather.Sys(midnight + (Long) row[13], midnight + (Long) row[14], (String) row[1]),
                    (String) row[0]));
        });
    }

    private Double temperature(double kelvin) {
        if ("metric".equals(units)) return round(kelvin - 273.15);
        if ("imperial".equals(units)) return round((kelvin - 273.15) * 9.0 / 5.0 + 32.0);
        return kelvin;
    }

    private static Double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }
}
