/*
 * File names of the fonts for title, version and creator text.
 */
package galravex.bossesmod.modsforminecraft.utils;

public class Constants {
    public static final String TITLE_FONT = "KaushanScript.otf";
    public static final String VERSION_FONT = "tusj.ttf";
    public static final String CREATOR_FONT = "r.ttf";
}
