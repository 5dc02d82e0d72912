/*
 * Shows current weather for the city held in SplashActivity.city. onCreate sets a preference flag,
 * finds the humidity, wind and temperature views, and passes fetchWeather to
 * LanguageHelper.initThen. fetchWeather shows a non-cancelable progress dialog and asks the
 * weather helper for data in imperial units. The success callback converts temperatures to
 * Celsius, fills the three text views on API 26 and above, and dismisses the dialog; the failure
 * callback only dismisses it. A native ad is loaded into nativeContainer, and the gallery icon
 * logs an analytics event before opening MainActivity.
 */
package com.android.gallery.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.gallery.ApplicationOwnGallery;
import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper;
import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.model.common.Weather;
import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import unnamed.LanguageHelper;
import unnamed.NativeAdHelper;
import unnamed.ViewEffects;

import xray.qr.light.scanner.R;

public class LiveWeatherActivity extends AppCompatActivity {
  public static final String TAG = LiveWeatherActivity.class.getSimpleName();
  
  public TextView humidityText;
  
  public ImageView jumpToGalleryView;
  
  public TextView temperatureText;
  
  public ProgressDialog progressDialog;
  
  public TextView windText;
  
  private void openGallery(View view) {
    ApplicationOwnGallery.analytics.logEvent("jump_to_gallery", new Bundle());
    startActivity(new Intent(this, MainActivity.class));
  }
  
  /**
   * Formats an instant as hour, minutes and AM/PM in the Asia/Calcutta zone; for example, epoch
   * second 0 gives 5:30 AM. Below API 26 it returns an empty string and does not touch java.time.
   */
  public String formatTime(Instant instant) {
    DateTimeFormatter dateTimeFormatter;
    if (Build.VERSION.SDK_INT >= 26) {
      dateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH).withZone(ZoneId.of("Asia/Calcutta"));
    } else {
      dateTimeFormatter = null;
    } 
    return (Build.VERSION.SDK_INT >= 26) ? dateTimeFormatter.format(instant) : "";
  }
  
  public void fetchWeather() {
    // Because setCancelable(false) keeps the dialog up until code dismisses it, both onSuccess and
    // onFailure call dismiss.
    this.progressDialog = new ProgressDialog(this);
    this.progressDialog.setCancelable(false);
    this.progressDialog.setMessage("Loading");
    this.progressDialog.setProgressStyle(0);
    this.progressDialog.setProgress(0);
    this.progressDialog.show();
    OpenWeatherMapHelper helper = new OpenWeatherMapHelper("YOUR_OPENWEATHERMAP_API_KEY");
    helper.setUnits("imperial");
    helper.setLang("en");
    helper.getCurrentWeatherByCityName(SplashActivity.city, new CurrentWeatherCallback() {
          @Override
          public void onSuccess(CurrentWeather weather) {
            // getDt is in seconds while Date takes milliseconds, hence the factor of 1000.
            Date date = new Date(weather.getDt().longValue() * 1000L);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
            // Values arrive in imperial units; convert Fahrenheit to Celsius
            Double tempCelsius = Double.valueOf((weather.getMain().getTempMax() - 32.0D) * 5.0D / 9.0D);
            // A max of 86°F gives (86 - 32) * 5 / 9 = 30.0. The full double is kept here, and
            // temperatureText later rounds it to two places.
            String tempText = String.valueOf(tempCelsius);
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            // Feels-like uses the same conversion, but DecimalFormat("#.##") drops trailing zeros,
            // so 86°F prints as 30 rather than 30.00.
            String feelsLikeText = String.valueOf(decimalFormat.format((weather.getMain().getFeelsLike() - 32.0D) * 5.0D / 9.0D));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("http://openweathermap.org/img/w/");
            stringBuilder.append(((Weather)weather.getWeather().get(0)).getIcon());
            stringBuilder.append(".png");
            stringBuilder.toString();
            // Below API 26 no text view is updated, but the dialog is still dismissed after this
            // block.
            if (Build.VERSION.SDK_INT >= 26) {
              String details = String.format(Locale.ENGLISH, "Coordinates: %s, %s\nWeather Description: %s\nTemperature: %s°C\nFeels Like: %s°C\nWind Speed: %smiles/hour\nHumidity%s%%\nPressure%shPa\nVisibility%sm\nDate%s\nsunrise%s\nsunset%s\ncloud cover%s%%\nCity, Country: %s, %s", new Object[] { weather.getCoord().getLat(), weather.getCoord().getLon(), ((Weather)weather.getWeather().get(0)).getDescription(), tempText, feelsLikeText, weather.getWind().getSpeed(), weather.getMain().getHumidity(), weather.getMain().getPressure(), weather.getVisibility(), simpleDateFormat.format(date), formatTime(Instant.ofEpochSecond(weather.getSys().getSunrise().longValue())), formatTime(Instant.ofEpochSecond(weather.getSys().getSunset().longValue())), weather.getClouds().getAll(), weather.getName(), weather.getSys().getCountry() });
              LiveWeatherActivity.this.humidityText.setText(String.format(Locale.ENGLISH, "%s %%", new Object[] { weather.getMain().getHumidity() }));
              LiveWeatherActivity.this.windText.setText(String.format(Locale.ENGLISH, "%s %s", new Object[] { weather.getWind().getSpeed(), "miles/hour" }));
              // This format call has no locale argument, so it uses the device's default locale
              // and its decimal separator. The humidity and wind texts force Locale.ENGLISH
              // instead.
              LiveWeatherActivity.this.temperatureText.setText(String.format("%.2f %s", new Object[] { tempCelsius, "°C" }));
            } 
            LiveWeatherActivity.this.progressDialog.dismiss();
            weather.toString();
          }
          
          @Override
          public void onFailure(Throwable throwable) {
            String tag = LiveWeatherActivity.TAG;
            throwable.getMessage();
            LiveWeatherActivity.this.progressDialog.dismiss();
          }
        });
  }
  
  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_live_weather);
    // Mode 0 is MODE_PRIVATE. apply() writes the flag to disk asynchronously.
    SharedPreferences.Editor editor = getSharedPreferences("IS_EXTRA_SCREEN_VISITED", 0).edit();
    editor.putBoolean("is_extra_screen_visited", true);
    editor.apply();
    this.humidityText = (TextView)findViewById(R.id.tv_humidity);
    this.windText = (TextView)findViewById(R.id.tv_wind);
    // TextView only runs marquee scrolling while selected, so this matters if the layout enables
    // marquee on the wind text.
    this.windText.setSelected(true);
    this.temperatureText = (TextView)findViewById(R.id.tv_tempreture);
    this.jumpToGalleryView = (ImageView)findViewById(R.id.jumpToGallery);
    LanguageHelper.initThen(this, this::fetchWeather);
    NativeAdHelper.load(this, (ViewGroup)findViewById(R.id.nativeContainer));
    ViewEffects.apply(this.jumpToGalleryView);
    this.jumpToGalleryView.setOnClickListener(view -> openGallery(view));
  }
}
