/*
 * Groups PhotoData items under a title and a folder path, with its own selection flag for the
 * whole group.
 */
package com.android.gallery.model;

import java.util.ArrayList;

public class PhotoHeader {
    public String folderPath;

    public boolean isSelect = false;

    /**
     * Starts as an empty list; setPhotoList swaps in the caller's list object and getPhotoList
     * returns the live list, so edits made through either side change this header.
     */
    public ArrayList<PhotoData> photoList = new ArrayList<>();

    public String title;

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setPhotoList(ArrayList<PhotoData> photoList) {
        this.photoList = photoList;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFolderPath() {
        return this.folderPath;
    }

    public ArrayList<PhotoData> getPhotoList() {
        return this.photoList;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isSelect() {
        return this.isSelect;
    }
}
