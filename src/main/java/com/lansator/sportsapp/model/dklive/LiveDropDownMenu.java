/*
 * Menu response model: Data is a list of entries that each carry only a url.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class LiveDropDownMenu extends ABaseModel {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
