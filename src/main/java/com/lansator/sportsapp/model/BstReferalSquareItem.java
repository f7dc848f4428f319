/*
 * One titled group of `BstProductInfo` entries, plus a flag for whether the group is open.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BstReferalSquareItem implements Serializable {
    private static final long serialVersionUID = 7724971113344074356L;

    private String Desc;
    private List<BstProductInfo> ListProuct;
    private String Title ;
    /**
     * `openState` starts true on construction and changes only through `setOpenState` or a
     * matching key in the data.
     */
    private boolean openState = true ;

    public String getDesc() {
        return Desc;
    }

    public List<BstProductInfo> getListProuct() {
        // A null list is replaced by an empty one that is stored, so later adds persist and the
        // getter never returns null.
        if (null == ListProuct){
            ListProuct = new ArrayList<>();
        }
        return ListProuct;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isOpenState() {
        return openState;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public void setListProuct(List<BstProductInfo> listProuct) {
        ListProuct = listProuct;
    }

    public void setOpenState(boolean openState) {
        this.openState = openState;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
