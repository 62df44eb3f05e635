// Stand-in for AndroidPicker's entity cn.qqtheme.framework.entity.County: a county (district).
package cn.qqtheme.framework.entity;

public class County {
    private final String areaName;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
