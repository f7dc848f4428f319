/*
 * Holds a title and a list of StrategySuperiorHotItem entries; getList returns an empty list in
 * place of null, so callers can loop without a null check.
 */
package com.lansator.bst.model.strategy.superior;

import java.util.Collections;
import java.util.List;

public class StrategySuperiorHotInfo {

    private String title;
    private List<StrategySuperiorHotItem> list;

    public List<StrategySuperiorHotItem> getList() {
        return list == null ? Collections.emptyList() : list;
    }

    public String getTitle() {
        return title;
    }

}
