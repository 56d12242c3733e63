/*
 * Serializable record of one world found by worldParse: a display name from its levelname.txt, the
 * folder's absolute path, and the folder's last-modified time as text.
 */
package galravex.bossesmod.modsforminecraft.utils;

import java.io.Serializable;

public class McpeWorld implements Serializable {
    private String name;
    private String path_to_folder;
    /**
     * Kept as an already formatted string (dd/MM/yyyy HH:mm:ss), not as a Date.
     */
    private String date;

    public String getPath_to_folder() {
        return path_to_folder;
    }

    public void setPath_to_folder(String path_to_folder) {
        this.path_to_folder = path_to_folder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
