/*
 * Event payload carrying a type string, an arbitrary data object and two optional string values,
 * which can be passed through an Android Parcel. Only the three strings survive parcelling; the
 * Parcel constructor and CREATOR rebuild an instance by reading them back in the order
 * writeToParcel wrote them.
 */
package com.welvozo.yyj.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

public class EventBean implements Parcelable {
    private String type;
    private Object data;
    private String valueStr;
    private String valueStr2;

    /**
     * Only the type is set here; data and both values stay null until their setters are called.
     */
    public EventBean(String type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public String getValueStr() {
        return valueStr;
    }

    public String getValueStr2() {
        return valueStr2;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public void setValueStr2(String valueStr2) {
        this.valueStr2 = valueStr2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The data object is not written to the parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order type, valueStr, valueStr2 must match the read order in the Parcel
        // constructor, because Parcel strings are read back by position.
        dest.writeString(this.type);
        dest.writeString(this.valueStr);
        dest.writeString(this.valueStr2);
    }

    protected EventBean(Parcel in) {
        this.type = in.readString();
        this.valueStr = in.readString();
        this.valueStr2 = in.readString();
    }

    public static final Parcelable.Creator<EventBean> CREATOR = new Parcelable.Creator<EventBean>() {
        @Override
        public EventBean createFromParcel(Parcel source) {
            return new EventBean(source);
        }

        @Override
        public EventBean[] newArray(int size) {
            return new EventBean[size];
        }
    };
}
