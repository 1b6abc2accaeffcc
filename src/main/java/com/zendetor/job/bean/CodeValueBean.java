/*
 * Pairs a code with its display text and lets the pair cross Android Parcels. writeToParcel writes
 * the code and then the value, and CREATOR reads them back in that same order through the
 * constructor.
 */
package com.zendetor.job.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A code and the text shown for it (dictionary options, labels, rights); parcelable, as choosers
 * hand lists of them back.
 */
public class CodeValueBean implements Parcelable {
    private String code;
    private String value;

    public CodeValueBean(String code, String value) {
        this.code = code;
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(value);
    }

    public static final Creator<CodeValueBean> CREATOR = new Creator<CodeValueBean>() {
        @Override
        public CodeValueBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString is the code and the
            // second is the value, matching writeToParcel. Changing the order on either side would
            // swap the two fields.
            return new CodeValueBean(in.readString(), in.readString());
        }

        @Override
        public CodeValueBean[] newArray(int size) {
            return new CodeValueBean[size];
        }
    };
}
