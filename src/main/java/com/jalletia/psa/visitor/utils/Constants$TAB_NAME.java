package com.jalletia.psa.visitor.utils;

public enum Constants$TAB_NAME {

    /**
     * Each name is the constant's name minus the TAB_ prefix, e.g. TAB_DEALS gives "DEALS".
     */
    TAB_DEALS ("DEALS"),
    TAB_WAY_FINDING ("WAY_FINDING"),
    TAB_TENANT("TENANT"),
    TAB_MOBILE_ACCESS("MOBILE_ACCESS"),
    TAB_LOGIN("LOGIN"),
    TAB_OTHER_INFO("OTHER_INFO"),
    TAB_MENU_BAR("MENU_BAR"),
    TAB_PARKING("PARKING"),
    TAB_NOTIFICATION("NOTIFICATION");

    private final String name;

    Constants$TAB_NAME(String name)
    {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
