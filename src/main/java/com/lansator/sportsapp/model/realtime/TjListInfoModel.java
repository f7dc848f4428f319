/*
 * Plain holder for one entry of a TjListModel list. It keeps image, member id and name strings,
 * each null until set.
 */
package com.lansator.sportsapp.model.realtime;

public class TjListInfoModel {

    private String Img;
    private String MemberId;
    private String Name;

    public String getImg() {
        return Img;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getName() {
        return Name;
    }

    public void setImg(String img) {
        Img = img;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setName(String name) {
        Name = name;
    }
}
