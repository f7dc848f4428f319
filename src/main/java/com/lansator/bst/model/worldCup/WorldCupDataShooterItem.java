package com.lansator.bst.model.worldCup;

/**
 * Top-scorer row; rank, shirtNo and shoot are strings, so sorting by them as text orders "10"
 * before "9".
 */
public class WorldCupDataShooterItem {

    /** id 球员 id	*/
    private String id;

    /** name 球员名称	*/
    private String name;

    /** nationality 国籍	*/
    private String nationality;

    /** photo 球员图片	*/
    private String photo;

    /** rank 排名	*/
    private String rank;

    /** rankIcon 排名变化	*/
    private String rankIcon;

    /** shirtNo 球衣编号	*/
    private String shirtNo;

    /** shoot 进球数	*/
    private String shoot;

    /** teamId 队伍 id	*/
    private String teamId;

    /** teamName 队伍名称	*/
    private String teamName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRank() {
        return rank;
    }

    public String getRankIcon() {
        return rankIcon;
    }

    public String getShirtNo() {
        return shirtNo;
    }

    public String getShoot() {
        return shoot;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }
}
