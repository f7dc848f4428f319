/*
 * Holds a bgImg, a telephone string, a list of price entries and a list of type entries whose
 * fields are the upper-case FID and FNAME. Besides getData, the class exposes ABaseModel's error
 * message through getErrMsg, which returns the inherited value unchanged.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class LiveGetLiveTypeModel extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public String getErrMsg() {
        return super.getErrMsg();
    }

    public static class DataEntity {
        private String bgImg;
        private List<DataEntity.PriceListEntity> priceList;
        private String telephone;
        private List<DataEntity.TypeListEntity> typeList;

        public String getBgImg() {
            return bgImg;
        }

        public List<DataEntity.PriceListEntity> getPriceList() {
            return priceList;
        }

        public String getTelephone() {
            return telephone;
        }

        public List<DataEntity.TypeListEntity> getTypeList() {
            return typeList;
        }

        public static class PriceListEntity {
            /**
             * Each price is a string, so a caller that sums or compares prices has to parse them;
             * a missing price reads as null.
             */
            private String price;

            public String getPrice() {
                return price;
            }
        }

        public static class TypeListEntity {
            private String FID;
            private String FNAME;

            public String getFID() {
                return FID;
            }

            public String getFNAME() {
                return FNAME;
            }
        }
    }
}
