/*
 * Holds the raw ids string from a JSON response. Nothing here splits it into separate ids.
 */
package com.lansator.bst.model.home.match;

public class AttentionResultInfo {

    /**
     * ids : 1580173,	1640974
     */

    private String ids;

    public String getIds() {
        return ids;
    }
}
