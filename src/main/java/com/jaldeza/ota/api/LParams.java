/*
 * Parcelable carrier of three ints and two strings passed through binder calls. The protected
 * constructor and readFromParcel read the fields in exactly the order writeToParcel writes them
 * (what, arg1, arg2, str1, str2). Any new field must take the same slot in all three.
 */
package com.jaldeza.ota.api;

import android.os.Parcel;
import android.os.Parcelable;

public class LParams implements Parcelable {

    public int what;
    public int arg1;
    public int arg2;

    public String str1;
    public String str2;

    public LParams() {
    }

    protected LParams(Parcel in) {
        what = in.readInt();
        arg1 = in.readInt();
        arg2 = in.readInt();
        str1 = in.readString();
        str2 = in.readString();
    }

    public static final Creator<LParams> CREATOR = new Creator<LParams>() {
        @Override
        public LParams createFromParcel(Parcel in) {
            return new LParams(in);
        }

        @Override
        public LParams[] newArray(int size) {
            return new LParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(what);
        dest.writeInt(arg1);
        dest.writeInt(arg2);
        dest.writeString(str1);
        dest.writeString(str2);
    }
    /**
     * Refills this existing object instead of creating a new one, which lets a binder proxy fill a
     * caller-supplied LParams as an output argument.
     */
    public void readFromParcel(Parcel in){
        what = in.readInt();
        arg1 = in.readInt();
        arg2 = in.readInt();
        str1 = in.readString();
        str2 = in.readString();
    }

    @Override
    public String toString() {
        return "what : "+this.what+" , arg1 : "+arg1+" , arg2 : "+arg2+" , str1 : "+str1+" , str2 : "+str2;
    }
}
