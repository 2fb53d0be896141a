package com.renlavel.lottedutyfree.triptalk.data.sub;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.renlavel.lottedutyfree.search.model.SearchProduct;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ParcelableRow implements Parcelable {
    private SearchProduct row;

    public SearchProduct getRow() {
        return row;
    }

    public void setRow(SearchProduct row) {
        this.row = row;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null row is written as the JSON text null and reads back as null.
        dest.writeString(new Gson().toJson(this.row));
    }

    public ParcelableRow() {
    }

    private ParcelableRow(Parcel in) {
        // Must mirror writeToParcel and read exactly one string.
        String jsonStr = in.readString();
        Gson converter = new Gson();
        this.row = converter.fromJson(jsonStr, SearchProduct.class);
    }

    public static final Creator<ParcelableRow> CREATOR = new Creator<ParcelableRow>() {
        public ParcelableRow createFromParcel(Parcel in) {
            return new ParcelableRow(in);
        }

        public ParcelableRow[] newArray(int size) {
            return new ParcelableRow[size];
        }
    };
}
