/*
 * Holds an addon pack's id and version, as parseAddonPack reads them from a manifest.
 */
package galravex.bossesmod.modsforminecraft.utils;

public class AddonPack {

    /**
     * Gson uses these field names as the JSON keys in the files read and written by Utils.
     */
    private String pack_id;
    private String version;

    public AddonPack(String pack_id, String version) {
        this.pack_id = pack_id;
        this.version = version;
    }

    public String getPack_id() {
        return pack_id;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
