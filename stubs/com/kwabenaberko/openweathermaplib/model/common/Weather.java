// Stand-in for the OpenWeatherMap client library's Weather model (one "weather" entry of a reply).
package com.kwabenaberko.openweathermaplib.model.common;

public class Weather {
    private final String description;
    private final String icon;

    public Weather(String description, String icon) {
        this.description = description;
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
