/*
 * Holds one media row's fields, filled through setters, with getters only for the path and the
 * bucket name. Its natural order compares add dates in reverse, so sorting a list puts the newest
 * file first.
 */
package com.android.gallery.model;

/**
 * One media row read from the MediaStore: an image (TYPE_IMAGE) or a video (TYPE_VIDEO). Files
 * sort newest first by the date they were added.
 */
public class AlbumFile implements Comparable<AlbumFile> {
    /**
     * The values the loader passes to setMediaType for rows from the image table and the video
     * table.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private int mediaType;
    private String path;
    private String bucketName;
    private String mimeType;
    private long addDate;
    private float latitude;
    private float longitude;
    private long size;
    private long duration;

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setAddDate(long addDate) {
        this.addDate = addDate;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int compareTo(AlbumFile other) {
        // The arguments are swapped to reverse the order: a file added at 200 sorts before one
        // added at 100, and equal dates compare as 0.
        return Long.compare(other.addDate, addDate);
    }
}
