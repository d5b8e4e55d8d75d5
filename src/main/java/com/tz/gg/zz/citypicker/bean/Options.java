package com.tz.gg.zz.citypicker.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings of the city picker, handed over in the starting Intent: looks of the title bar, search box and
 * index bar, the GPS entry, the hot cities and history count, and the name of the city database.
 */
public class Options implements Parcelable {

    public Context context;

    public boolean gpsEnabled;
    public String[] hotCityCodes;
    public int historyCount;

    public int titleBackground;
    public float searchTextSize;
    public int searchTextColor;
    public int searchBackground;
    public int backIcon;
    public int indexTextColor;
    public float indexTextSize;
    public boolean translucentStatusBar;

    public String databaseName;

    public Options(Context context) {
        this.context = context;
    }

    protected Options(Parcel in) {
        gpsEnabled = in.readByte() != 0;
        hotCityCodes = in.createStringArray();
        historyCount = in.readInt();
        titleBackground = in.readInt();
        searchTextSize = in.readFloat();
        searchTextColor = in.readInt();
        searchBackground = in.readInt();
        backIcon = in.readInt();
        indexTextColor = in.readInt();
        indexTextSize = in.readFloat();
        translucentStatusBar = in.readByte() != 0;
        databaseName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (gpsEnabled ? 1 : 0));
        dest.writeStringArray(hotCityCodes);
        dest.writeInt(historyCount);
        dest.writeInt(titleBackground);
        dest.writeFloat(searchTextSize);
        dest.writeInt(searchTextColor);
        dest.writeInt(searchBackground);
        dest.writeInt(backIcon);
        dest.writeInt(indexTextColor);
        dest.writeFloat(indexTextSize);
        dest.writeByte((byte) (translucentStatusBar ? 1 : 0));
        dest.writeString(databaseName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };
}
