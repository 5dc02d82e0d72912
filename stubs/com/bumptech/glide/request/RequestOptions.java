// Stand-in for Glide's RequestOptions: centerCrop() asks for a centre crop.
package com.bumptech.glide.request;

public class RequestOptions {
    public boolean centerCrop;

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }
}
