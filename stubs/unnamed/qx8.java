// Stand-in for the OpenWeatherMap client library's CurrentWeatherCallback (obfuscated as qx8):
// a(..) on success, b(..) on failure.
package unnamed;

import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;

public interface qx8 {
    void a(CurrentWeather currentWeather);

    void b(Throwable throwable);
}
