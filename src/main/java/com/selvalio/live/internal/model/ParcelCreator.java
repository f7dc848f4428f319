/*
 * Acts as the Parcelable creator for ReportData, rebuilding ReportData objects from a Parcel and
 * allocating ReportData arrays.
 */
package com.selvalio.live.internal.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator {
    ParcelCreator() {
    }

    @Override
    public final ReportData createFromParcel(Parcel parcel1) {
        return new ReportData(parcel1);
    }

    @Override
    public final ReportData[] newArray(int i) {
        return new ReportData[i];
    }

}
