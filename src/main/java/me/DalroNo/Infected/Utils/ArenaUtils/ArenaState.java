/*
 * Lists the stages an arena moves through, each carrying a display string in stateName.
 */
package me.DalroNo.Infected.Utils.ArenaUtils;

public enum ArenaState {

    Waiting("Waiting"),
    Starting("Waiting"),
    Full("Full"),
    WarmUp("WarmUp"),
    InGame("InGame"),
    Restarting("Restarting");

    public String stateName;

    ArenaState(String s) {
        this.stateName = s;
    }

}
