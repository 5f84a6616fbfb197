package com.lorbevik.master.network.objects;

/**
 * What GET /data serves: the data version, the cities, the layouts and the mounts (snaps).
 */
public class Data {

    /**
     * Any field may be null when the server omits it; the getters in SaveManager allow for that.
     */
    private String version;
    private Cities[] cities;
    private StampLayout[] layouts;
    private Snap[] snaps;

    public String getVersion() {
        return version;
    }

    public Cities[] getCities() {
        return cities;
    }

    public StampLayout[] getLayouts() {
        return layouts;
    }

    public Snap[] getSnaps() {
        return snaps;
    }
}
