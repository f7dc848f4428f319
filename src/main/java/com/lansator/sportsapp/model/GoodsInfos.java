/*
 * Holds one page of GoodsInfosContent items with a HasNext flag; getInfos creates and keeps an
 * empty list when none was set.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：产品中心信息 model<br>
 */

public class GoodsInfos {
    /**
     * A boxed Boolean, so getHasNext returns null when never set, and unboxing that result
     * directly throws NullPointerException.
     */
    private Boolean HasNext;
    private List<GoodsInfosContent> Infos;

    public Boolean getHasNext() {
        return HasNext;
    }

    public List<GoodsInfosContent> getInfos() {
        if (Infos == null) {
            Infos = new ArrayList<GoodsInfosContent>();
        }
        return Infos;
    }

    public void setHasNext(Boolean HasNext) {
        this.HasNext = HasNext;
    }

    public void setInfos(List<GoodsInfosContent> Infos) {
        this.Infos = Infos;
    }

}
