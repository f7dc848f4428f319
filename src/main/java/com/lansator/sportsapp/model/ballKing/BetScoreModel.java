/*
 * Wraps a list of score entries, each with an id, a value and a validity string. getData never
 * returns null. getVal turns the value into an int, and getValid maps the text to a boolean.
 */
package com.lansator.sportsapp.model.ballKing;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class BetScoreModel extends ABaseModel implements Serializable {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data == null ? Collections.<DataEntity>emptyList() : Data;
    }

    public static class DataEntity {
        /**
         * id : 63
         * val : 44
         * valid : false
         */

        private String id = "";
        private String val = "";
        private String valid = "";

        public String getId() {
            return id;
        }

        public int getVal() {
            // Text rejected by TextUtil.isNumeric gives 0; "44" gives 44.
            if (TextUtil.isNumeric(val)) {
                return Integer.valueOf(val);
            } else {
                return 0;
            }
        }

        public boolean getValid() {
            // Only the exact lowercase "true" counts as valid; "True" or "" give false.
            return "true".equals(valid);
        }
    }
}
