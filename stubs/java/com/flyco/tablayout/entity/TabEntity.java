// Stand-in for FlycoTabLayout's demo tab entity (com.flyco.tablayout.entity.TabEntity; the served
// io.github.h07000223:flycoTabLayout:3.0.0 holds only the CustomTabEntity interface): a tab's title, selected and
// unselected icons, and whether it is drawn standing out of the tab bar. The icons can be changed after creation.
package com.flyco.tablayout.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    private final String title;
    private int selectedIcon;
    private int unSelectedIcon;
    private boolean outSide;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon, boolean outSide) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.outSide = outSide;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public int getUnSelectedIcon() {
        return unSelectedIcon;
    }

    public void setUnSelectedIcon(int unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
    }

    public boolean isOutSide() {
        return outSide;
    }

    public void setOutSide(boolean outSide) {
        this.outSide = outSide;
    }
}
