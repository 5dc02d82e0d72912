/*
 * Serializable, mutable record of one media file for the gallery lists: name, path, size, date,
 * folder, type, thumbnail and optional duration, plus UI flags for checkbox visibility, favourite
 * and selection state. Callers fill it through the setters or the public fields directly and read
 * it back through the getters; nothing here validates the values or links them to each other.
 */
package com.android.gallery.model;

import java.io.Serializable;
import java.util.Date;

public class PhotoData implements Serializable {
    /**
     * Starts null, so code that sorts or formats by date must handle a record whose setDate was
     * never called.
     */
    public Date date = null;

    public String duration;

    public String fileName;

    public String filePath;

    /**
     * Text form of the size, stored apart from the numeric size field; neither setter updates the
     * other, so the two can disagree.
     */
    public String fileSize;

    /**
     * Defaults to the empty string rather than null, unlike the other string fields.
     */
    public String folderName = "";

    public boolean isCheckboxVisible = false;

    public boolean isFavorite = false;

    /**
     * No initializer, so it starts false like the two flags above.
     */
    public boolean isSelected;

    public long size;

    public String thumbnails;

    public String type;

    public void setCheckboxVisible(boolean checkboxVisible) {
        this.isCheckboxVisible = checkboxVisible;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object show up in this
     * record.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getDate() {
        return this.date;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getFileSize() {
        return this.fileSize;
    }

    public String getFolderName() {
        return this.folderName;
    }

    public long getSize() {
        return this.size;
    }

    public String getThumbnails() {
        return this.thumbnails;
    }

    public String getType() {
        return this.type;
    }

    public boolean isCheckboxVisible() {
        return this.isCheckboxVisible;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PhotoData{date=");
        stringBuilder.append(this.date);
        stringBuilder.append(", duration='");
        stringBuilder.append(this.duration);
        stringBuilder.append("', fileName='");
        stringBuilder.append(this.fileName);
        stringBuilder.append("', filePath='");
        stringBuilder.append(this.filePath);
        stringBuilder.append("', fileSize='");
        stringBuilder.append(this.fileSize);
        stringBuilder.append("', folderName='");
        stringBuilder.append(this.folderName);
        stringBuilder.append("', isCheckboxVisible=");
        stringBuilder.append(this.isCheckboxVisible);
        stringBuilder.append(", isFavorite=");
        stringBuilder.append(this.isFavorite);
        stringBuilder.append(", isSelected=");
        stringBuilder.append(this.isSelected);
        stringBuilder.append(", size=");
        stringBuilder.append(this.size);
        stringBuilder.append(", type='");
        stringBuilder.append(this.type);
        stringBuilder.append("', thumbnails='");
        stringBuilder.append(this.thumbnails);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
