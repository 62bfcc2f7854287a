package com.Zalsazo.free.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallpaper of the grid: the URL that its image is downloaded from. Parcelable, as the whole
 * list travels in the detail intent.
 */
public class ImageModel implements Parcelable {

    private String url;

    public ImageModel() {
    }

    protected ImageModel(Parcel in) {
        url = in.readString();
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
