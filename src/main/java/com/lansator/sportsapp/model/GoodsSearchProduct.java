/*
 * Holds an FPRODUCTNAME string and a long Id as plain get/set pairs, with no checks on either
 * value.
 */
package com.lansator.sportsapp.model;

public class GoodsSearchProduct {

    private String FPRODUCTNAME;
    private long Id;

    public String getFPRODUCTNAME() {
        return FPRODUCTNAME;
    }

    public long getId() {
        return Id;
    }

    public void setFPRODUCTNAME(String FPRODUCTNAME) {
        this.FPRODUCTNAME = FPRODUCTNAME;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

}
