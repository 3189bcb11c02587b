package com.telnovo.yocinemate.navigation;

/**
 * One row of an icon-and-name list: a drawable id or an image URL (icon1), and a name.
 */
public class DataModel {

    public int icon;
    public String icon1;
    public String name;

    public DataModel(String name) {
        this.name = name;
    }

    public DataModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
