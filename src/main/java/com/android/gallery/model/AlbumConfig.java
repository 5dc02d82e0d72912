/*
 * Holds the image loader and locale for album screens, built through Builder so that unset or null
 * values fall back to defaults when build() runs.
 */
package com.android.gallery.model;

import android.content.Context;

import java.util.Locale;

public class AlbumConfig {
    private AlbumLoader mLoader;

    private Locale mLocale;

    /**
     * Null checks run once here: a missing loader becomes AlbumLoader.DEFAULT and a missing locale
     * becomes the device default read at build time, e.g. setLocale(null).build() yields
     * Locale.getDefault() as it was at that moment.
     */
    private AlbumConfig(Builder builder) {
        AlbumLoader albumLoader;
        Locale locale;
        if (builder.mLoader == null) {
            albumLoader = AlbumLoader.DEFAULT;
        } else {
            albumLoader = builder.mLoader;
        }
        this.mLoader = albumLoader;
        if (builder.mLocale == null) {
            locale = Locale.getDefault();
        } else {
            locale = builder.mLocale;
        }
        this.mLocale = locale;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public AlbumLoader getAlbumLoader() {
        return this.mLoader;
    }

    public Locale getLocale() {
        return this.mLocale;
    }

    public static final class Builder {
        private AlbumLoader mLoader;

        private Locale mLocale;

        /**
         * The context is accepted but not stored.
         */
        private Builder(Context context) {
        }

        public AlbumConfig build() {
            return new AlbumConfig(this);
        }

        public Builder setAlbumLoader(AlbumLoader albumLoader) {
            this.mLoader = albumLoader;
            return this;
        }

        public Builder setLocale(Locale locale) {
            this.mLocale = locale;
            return this;
        }
    }
}
