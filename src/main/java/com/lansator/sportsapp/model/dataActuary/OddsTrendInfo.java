/*
 * Models the odds-trend list response and flattens it into the rows a list view shows. DataEntity
 * holds a list of OddsTrendTableData entries together with purchase flags, price, paging flags and
 * two DataActuaryBuyInfo values. getShowList walks the entries in order and, for each one, emits
 * the entry itself as a header, one table row per getRowCount, a handicap footer and an empty
 * spacer. Each item is tagged with an OddsTrendTableData view type constant, and a header and its
 * rows share one StatusInfo object.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

public class OddsTrendInfo extends ABaseModel {


    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        /**
         * data : [{"hasc":0,"cp":"1.18+","casc":1,"aasc":0,"companyId":"1","companyName":"威廉希尔","firstHp":"0.96-","aTrendList":[{"name":"半球","panList":[{"ap":"1.06+","first":"0.94-","id":"1","second":"0.96-","third":"0.94-","fcp":"1.06+","fap":"0.94-","fhp":"0.96-"}]},{"name":"半/一","panList":[{"ap":"1.00","first":"0.94","id":"2","second":"0.96","third":"0.96-","fcp":"0.90","fap":"0.96","fhp":"1.00"}]},{"name":"一球","panList":[{"ap":"0.88","first":"0.90","id":"3","second":"0.96-","third":"0.96-","second":"90"}]}],"ap":"0.96","cTrendList":[{"name":"半球","panList":[{"ap":"1.06+","first":"0.94-","id":"1","second":"0.96-","third":"0.94-","fcp":"1.06+","fap":"0.94-","fhp":"0.96-"}]},{"name":"半/一","panList":[{"ap":"1.00","first":"0.94","id":"2","second":"0.96","third":"0.96-","fcp":"0.90","fap":"0.96","fhp":"1.00"}]},{"name":"一球","panList":[{"ap":"0.88","first":"0.90","id":"3","second":"0.96-","third":"0.96-","second":"90"}]}],"firstCp":"1.18+","firstAp":"0.94-","hTrendList":[{"name":"半球","panList":[{"ap":"1.06+","first":"0.94-","id":"1","second":"0.96-","third":"0.94-","fcp":"1.06+","fap":"0.94-","fhp":"0.96-"}]},{"name":"半/一","panList":[{"ap":"1.00","first":"0.94","id":"2","second":"0.96","third":"0.96-","fcp":"0.90","fap":"0.96","fhp":"1.00"}]},{"name":"一球","panList":[{"ap":"0.88","first":"0.90","id":"3","second":"0.96-","third":"0.96-","second":"90"}]}],"hp":"0.96-"}]
         * isBuy : true
         * price : 30
         * hasData : true
         * hasNext : true
         */

        private List<OddsTrendTableData> data;
        private boolean isBuy;
        private String price;
        private boolean hasData;
        private boolean hasNext;
        /**
         * buyInfo has a getter and a setter, while buyAll has only a getter.
         */
        private DataActuaryBuyInfo buyInfo;
        private DataActuaryBuyInfo buyAll;

        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public void setBuyInfo(DataActuaryBuyInfo buyInfo) {
            this.buyInfo = buyInfo;
        }

        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

        /**
         * Returns a new empty list when data is null; getShowList relies on this to produce an
         * empty result instead of failing.
         */
        public List<OddsTrendTableData> getData() {
            return data == null ? new ArrayList<OddsTrendTableData>() : data;
        }

        public void setData(List<OddsTrendTableData> data) {
            this.data = data;
        }

        /**
         * The accessors for the isBuy field are named isBuy and setBuy.
         */
        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isHasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        /**
         * Each entry adds getRowCount plus three items, so two entries with three rows each give 2
         * × (1 + 3 + 1 + 1) = 12 items. Every call builds a new list and new row, footer and
         * spacer objects. The header, however, is the entry object itself and is changed in place.
         */
        public List<OddsTrendTableData> getShowList() {
            List<OddsTrendTableData> list = new ArrayList<>();
            for (int i = 0; i < getData().size(); i++) {
                OddsTrendTableData oddsTrendTableData = getData().get(i);
                // A fresh StatusInfo replaces any from an earlier call on the same entry; rows
                // from an earlier result keep the old one, so use only the latest list.
                OddsTrendTableData.StatusInfo statusInfo = new OddsTrendTableData.StatusInfo();
                oddsTrendTableData.setStatusInfo(statusInfo);
                // The header is the stored entry, so this view type is set on the item inside data
                // too.
                oddsTrendTableData.setViewType(OddsTrendTableData.TYPE_HEADER);
                list.add(oddsTrendTableData);
                for (int j = 0; j < oddsTrendTableData.getRowCount(); j++) {
                    OddsTrendTableData item = new OddsTrendTableData();
                    OddsTrendTableData.TableItem tableItem = new OddsTrendTableData.TableItem();
                    tableItem.setIndex(j);
                    item.setViewType(OddsTrendTableData.TYPE_TABLE_ROW);
                    item.setTableItem(tableItem);
                    // Rows share the header's StatusInfo by reference, so a change made through
                    // any of them is seen by the header and all its rows.
                    item.setStatusInfo(statusInfo);
                    // Each trend list is checked by size before get, so a list shorter than the
                    // row count leaves that side's pan list unset instead of throwing. The name is
                    // overwritten in the order H, A, C, so the last list that reaches index j
                    // supplies it. For example, with list lengths 3, 2 and 1, row 0 takes its name
                    // from C, row 1 from A and row 2 from H.
                    if (oddsTrendTableData.getHTrendList().size() > j) {
                        tableItem.setName(oddsTrendTableData.getHTrendList().get(j).getName());
                        tableItem.sethPanList(oddsTrendTableData.getHTrendList().get(j).getPanList());
                    }
                    if (oddsTrendTableData.getATrendList().size() > j) {
                        tableItem.setName(oddsTrendTableData.getATrendList().get(j).getName());
                        tableItem.setaPanList(oddsTrendTableData.getATrendList().get(j).getPanList());
                    }
                    if (oddsTrendTableData.getCTrendList().size() > j) {
                        tableItem.setName(oddsTrendTableData.getCTrendList().get(j).getName());
                        tableItem.setcPanList(oddsTrendTableData.getCTrendList().get(j).getPanList());
                    }
                    list.add(item);
                }
                // The footer copies the first, Tx, current and asc values from the entry, but it
                // gets no StatusInfo and no table item.
                OddsTrendTableData footerData = new OddsTrendTableData();
                footerData.setFirstHp(oddsTrendTableData.getFirstHp());
                footerData.setFirstCp(oddsTrendTableData.getFirstCp());
                footerData.setFirstAp(oddsTrendTableData.getFirstAp());
                footerData.setHpTx(oddsTrendTableData.getHpTx());
                footerData.setCpTx(oddsTrendTableData.getCpTx());
                footerData.setApTx(oddsTrendTableData.getApTx());

                footerData.setHp(oddsTrendTableData.getHp());
                footerData.setCp(oddsTrendTableData.getCp());
                footerData.setAp(oddsTrendTableData.getAp());

                footerData.setHasc(oddsTrendTableData.getHasc());
                footerData.setCasc(oddsTrendTableData.getCasc());
                footerData.setAasc(oddsTrendTableData.getAasc());
                footerData.setViewType(OddsTrendTableData.TYPE_HANDICAP);
                list.add(footerData);
                // A spacer with only its view type set closes each group.
                OddsTrendTableData space = new OddsTrendTableData();
                space.setViewType(OddsTrendTableData.TYPE_EMPTY);
                list.add(space);
            }
            return list;
        }
    }
}
