/*
 * Holds a response with an int status, a message and a list of DataEntity rows. Each row pairs an
 * int Level with a double Price and a CanSelect flag. getData returns a new, unstored empty list
 * when no list was set.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class launchBstPriceModle {

    private String Msg;
    private int Status;

    private List<DataEntity> Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<DataEntity> getData() {
        if(Data==null){
            return new ArrayList<>();
        }
        return Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private int Level;
        /**
         * A double stores the nearest binary value, so a price such as 0.1 isn't exact and should
         * be formatted or rounded before display or comparison.
         */
        private double Price;
        private boolean CanSelect;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        /**
         * Uses the get prefix rather than is for this boolean, so code that looks up accessors by
         * name must use getCanSelect.
         */
        public boolean getCanSelect() {
            return CanSelect;
        }

        public void setCanSelect(boolean CanSelect) {
            this.CanSelect = CanSelect;
        }
    }
}
