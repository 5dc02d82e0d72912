// Stand-in for the OpenWeatherMap client library's CurrentWeather model and the parts it holds
// (the library's Coord, Main, Wind, Clouds and Sys), with the getters LiveWeatherActivity reads.
package com.kwabenaberko.openweathermaplib.model.currentweather;

import com.kwabenaberko.openweathermaplib.model.common.Weather;

import java.util.List;

/**
 * Only the fields this app reads are here, set once through the constructor; the library's model
 * is filled from the service's JSON reply and has more, such as the city id and time zone.
 */
public class CurrentWeather {
    private final Coord coord;
    private final List<Weather> weather;
    private final Main main;
    private final Double visibility;
    private final Wind wind;
    private final Clouds clouds;
    private final Long dt;
    private final Sys sys;
    private final String name;

    public CurrentWeather(Coord coord, List<Weather> weather, Main main, Double visibility, Wind wind,
            Clouds clouds, Long dt, Sys sys, String name) {
        this.coord = coord;
        this.weather = weather;
        this.main = main;
        this.visibility = visibility;
        this.wind = wind;
        this.clouds = clouds;
        this.dt = dt;
        this.sys = sys;
        this.name = name;
    }

    public Coord getCoord() { return coord; }
    public List<Weather> getWeather() { return weather; }
    public Main getMain() { return main; }
    public Double getVisibility() { return visibility; }
    public Wind getWind() { return wind; }
    public Clouds getClouds() { return clouds; }
    public Long getDt() { return dt; }
    public Sys getSys() { return sys; }
    public String getName() { return name; }

    public static class Coord {
        private final Double lat, lon;
        public Coord(Double lat, Double lon) { this.lat = lat; this.lon = lon; }
        public Double getLat() { return lat; }
        public Double getLon() { return lon; }
    }

    /**
     * Holds four readings only; the library's Main also has others, such as the current and
     * minimum temperature.
     */
    public static class Main {
        private final Double feelsLike, tempMax, humidity, pressure;
        public Main(Double feelsLike, Double tempMax, Double humidity, Double pressure) {
            this.feelsLike = feelsLike; this.tempMax = tempMax; this.humidity = humidity; this.pressure = pressure;
        }
        public Double getFeelsLike() { return feelsLike; }
        public Double getTempMax() { return tempMax; }
        public Double getHumidity() { return humidity; }
        public Double getPressure() { return pressure; }
    }

    public static class Wind {
        private final Double speed;
        public Wind(Double speed) { this.speed = speed; }
        public Double getSpeed() { return speed; }
    }

    public static class Clouds {
        private final Double all;
        public Clouds(Double all) { this.all = all; }
        public Double getAll() { return all; }
    }

    public static class Sys {
        private final Long sunrise, sunset;
        private final String country;
        public Sys(Long sunrise, Long sunset, String country) { this.sunrise = sunrise; this.sunset = sunset; this.country = country; }
        public Long getSunrise() { return sunrise; }
        public Long getSunset() { return sunset; }
        public String getCountry() { return country; }
    }
}
