/*
 * Wraps a list of MatchExpertEntity. getList replaces a null with an immutable empty list, and
 * setList stores whatever it receives, including null.
 */
package com.lansator.bst.model.home.match;

import java.util.Collections;
import java.util.List;

/**
 * Describe:赛事热门专家实体
 */

public class MatchHotExpertList {

    private List<MatchExpertEntity> list;

    public List<MatchExpertEntity> getList() {
        return list==null? Collections.<MatchExpertEntity>emptyList():list;
    }

    public void setList(List<MatchExpertEntity> list) {
        this.list = list;
    }
}
