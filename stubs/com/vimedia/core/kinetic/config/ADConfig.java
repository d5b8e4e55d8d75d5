// Stands in for the vimedia ad SDK (com.vimedia.*), which is not available: the ad config with its list of ad
// positions. The stand-in has no server config, so the list is empty.
package com.vimedia.core.kinetic.config;

import java.util.ArrayList;

public class ADConfig {

    /** One ad position of the config: ad id (oooO000), type and platform (ooOoo0). */
    public static class ADPosition {
        public String oooO000;
        public String type;
        public String ooOoo0;
    }

    public static class ADPositionList extends ArrayList<ADPosition> {
    }

    private final ADPositionList positionList = new ADPositionList();

    public ADPositionList getPositionList() {
        return positionList;
    }
}
