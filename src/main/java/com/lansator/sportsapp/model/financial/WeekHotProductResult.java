/*
 * Exposes a list of WeekHotProduct entries through getData; the field name keeps a capital D.
 */
package com.lansator.sportsapp.model.financial;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class WeekHotProductResult extends ABaseModel {
    private List<WeekHotProduct> Data;

    public List<WeekHotProduct> getData() {
        return Data;
    }
}
