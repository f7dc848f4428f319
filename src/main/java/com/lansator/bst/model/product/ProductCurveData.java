package com.lansator.bst.model.product;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.widget.product.curve.CurveChartView;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.Collections;
import java.util.List;

/**
 * 产品走势图数据
 */
public class ProductCurveData {
    private List<CurveDataItem> odds;    //赔率走势数据列表
    private List<CurveDataItem> win;     // 胜率走势数据列表


    public List<CurveDataItem> getOdds() {
        return odds == null ? Collections.emptyList() : odds;
    }

    public List<CurveDataItem> getWin() {
        return win == null ? Collections.emptyList() : win;
    }

    public static class CurveDataItem implements CurveChartView.DataPoint {
        @SerializedName("x_val")
        private String xVal;

        @SerializedName("y_show")
        private String yShow;

        @SerializedName("y_val")
        private String yVal;

        @Override
        public String getDataName() {
            return xVal;
        }

        @Override
        public double getDataValue() {
            return NumberUtils.toDouble(yVal);
        }

        @Override
        public String getValueText() {
            // The label comes from y_show and is independent of y_val, so the text shown can
            // differ from the plotted number.
            return yShow;
        }

        public String getXVal() {
            return xVal;
        }

        public String getYShow() {
            return yShow;
        }

        public String getYVal() {
            return yVal;
        }
    }
}
