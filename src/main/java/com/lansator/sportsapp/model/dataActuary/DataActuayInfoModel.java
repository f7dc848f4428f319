/*
 * An immutable-style holder for a match's time, name, matchup, match id and type, all fixed
 * through the constructor. It implements Serializable, and all its fields are Strings, so an
 * instance can be written out with Java serialization. The fields are package-private, so classes
 * in this package can still change them directly.
 */
package com.lansator.sportsapp.model.dataActuary;

import java.io.Serializable;

public class DataActuayInfoModel implements Serializable {

    String time;
    String name;
    String vS;
    String matchrid;
    String type;

    public DataActuayInfoModel(String time, String name, String vS, String matchrid, String type) {
        this.time = time;
        this.name = name;
        this.vS = vS;
        this.matchrid = matchrid;
        this.type = type;
    }

    public String getMatchrid() {
        return matchrid;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getvS() {
        return vS;
    }
}
