/*
 * Bundles a week analysis, suggestions, two ExpertListData lists, a RaidersTacties object and its
 * detail list into one Parcelable report. writeToParcel writes the six fields in declaration
 * order, and the constructor reads them back in that same order. The two ExpertListData lists use
 * generic writeList/readList, while the other lists use typed lists. Because of this, null
 * handling differs between the two kinds of list after a round trip.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ExpertListData;

import java.util.ArrayList;
import java.util.List;

public class FinancialReport extends ABaseModel implements Parcelable {
    private FinancialWeekAnalysis weekAnalysis;
    private List<FinancialSuggest> suggestList;
    private List<ExpertListData> aisaList;
    private List<ExpertListData> lotteryList;
    private RaidersTacties raidersTactics;
    private List<RaidersTacticsDetail> raidersTacticsDetailList;

    public List<ExpertListData> getAisaList() {
        return aisaList;
    }

    public List<ExpertListData> getLotteryList() {
        return lotteryList;
    }

    public RaidersTacties getRaidersTactics() {
        return raidersTactics;
    }

    public List<RaidersTacticsDetail> getRaidersTacticsDetailList() {
        return raidersTacticsDetailList;
    }

    public List<FinancialSuggest> getSuggestList() {
        return suggestList;
    }

    public FinancialWeekAnalysis getWeekAnalysis() {
        return weekAnalysis;
    }

    public void setAisaList(List<ExpertListData> aisaList) {
        this.aisaList = aisaList;
    }

    public void setLotteryList(List<ExpertListData> lotteryList) {
        this.lotteryList = lotteryList;
    }

    public void setRaidersTactics(RaidersTacties raidersTactics) {
        this.raidersTactics = raidersTactics;
    }

    public void setRaidersTacticsDetailList(List<RaidersTacticsDetail> raidersTacticsDetailList) {
        this.raidersTacticsDetailList = raidersTacticsDetailList;
    }

    public void setSuggestList(List<FinancialSuggest> suggestList) {
        this.suggestList = suggestList;
    }

    public void setWeekAnalysis(FinancialWeekAnalysis weekAnalysis) {
        this.weekAnalysis = weekAnalysis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.weekAnalysis, flags);
        dest.writeTypedList(this.suggestList);
        // writeList stores each element through writeValue, which records type information per
        // element. Each ExpertListData must be a value Parcel can write, or this call throws.
        dest.writeList(this.aisaList);
        dest.writeList(this.lotteryList);
        dest.writeParcelable(this.raidersTactics, flags);
        dest.writeTypedList(this.raidersTacticsDetailList);
    }

    public FinancialReport() {
    }

    /**
     * Each step reads exactly what the matching step in writeToParcel wrote. The typed lists come
     * back as null if they were written as null.
     */
    protected FinancialReport(Parcel in) {
        this.weekAnalysis = in.readParcelable(FinancialWeekAnalysis.class.getClassLoader());
        this.suggestList = in.createTypedArrayList(FinancialSuggest.CREATOR);
        // readList only appends into an existing list, so the list is created first. A null
        // aisaList written as -1 therefore comes back as an empty list rather than null, and the
        // same holds for lotteryList below.
        this.aisaList = new ArrayList<ExpertListData>();
        in.readList(this.aisaList, ExpertListData.class.getClassLoader());
        this.lotteryList = new ArrayList<ExpertListData>();
        in.readList(this.lotteryList, ExpertListData.class.getClassLoader());
        this.raidersTactics = in.readParcelable(RaidersTacties.class.getClassLoader());
        this.raidersTacticsDetailList = in.createTypedArrayList(RaidersTacticsDetail.CREATOR);
    }

    public static final Parcelable.Creator<FinancialReport> CREATOR = new Parcelable.Creator<FinancialReport>() {
        @Override
        public FinancialReport createFromParcel(Parcel source) {
            return new FinancialReport(source);
        }

        @Override
        public FinancialReport[] newArray(int size) {
            return new FinancialReport[size];
        }
    };
}
