package com.lansator.sportsapp.model;

/**
 * Holds one player slot: postion and type are set at construction, and the player details stay at
 * their defaults unless written elsewhere.
 */
public class PlayListEntity {
    private String goal;
    private int no;
    private String playerId;
    private String playerImg;
    private String playerName;
    private int playerNum;
    private String postion;
    private int type;

    /**
     * Only postion and type are assigned, so new PlayListEntity("x", 1) gives getPlayerName() null
     * and getNo() 0 until something else writes those fields.
     */
    public PlayListEntity(String postion, int type) {
        this.postion = postion;
        this.type = type;
    }

    public String getGoal() {
        return goal;
    }

    public int getNo() {
        return no;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerImg() {
        return playerImg;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public int getType() {
        return type;
    }
}
