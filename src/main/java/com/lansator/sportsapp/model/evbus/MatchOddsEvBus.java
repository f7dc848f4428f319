/*
 * Immutable pair of a cid and a name, both set once by the constructor and only read afterward.
 */
package com.lansator.sportsapp.model.evbus;

public class MatchOddsEvBus {
    private String cid;
    private String name;

    public MatchOddsEvBus(String cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
