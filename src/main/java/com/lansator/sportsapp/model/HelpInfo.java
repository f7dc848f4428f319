/*
 * Holds an FTITLE string, an int Id and a Url string as plain get/set pairs, with no checks on any
 * value.
 */
package com.lansator.sportsapp.model;

public class HelpInfo {

    private String FTITLE;
    private int Id;
    private String Url;

    public String getFTITLE() {
        return FTITLE;
    }

    public int getId() {
        return Id;
    }

    public String getUrl() {
        return Url;
    }

    public void setFTITLE(String FTITLE) {
        this.FTITLE = FTITLE;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

}
