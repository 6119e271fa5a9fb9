/*
 * Immutable holder for one player entry with name, team, type, price and picture, all kept as
 * strings.
 */
package com.brinera.ipl2018.model;

public class BestBuyModel {

    private String playerName;
    private String playerTeam;
    private String playerType ;
    private String playerPrice ;
    private String playerPic;

    /**
     * All values are fixed here and there are no setters, so a changed entry needs a new instance;
     * the price stays text, so numeric use needs parsing by the caller.
     */
    public BestBuyModel(String playerName, String playerTeam, String playerType, String playerPrice, String playerPic) {
        this.playerName = playerName;
        this.playerTeam = playerTeam;
        this.playerType = playerType;
        this.playerPrice = playerPrice;
        this.playerPic = playerPic;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerTeam() {
        return playerTeam;
    }

    public String getPlayerType() {
        return playerType;
    }

    public String getPlayerPrice() {
        return playerPrice;
    }

    public String getPlayerPic() {
        return playerPic;
    }
}
