/*
 * Holds a single display text for an education choice, exposed through a plain getter and setter.
 */
package com.fenbevex.accountsmodule.javabeen.personalinfo;

public class ChooseEducation {
    private String showEducationText;

    public String getShowEducationText() {
        return showEducationText;
    }

    public void setShowEducationText(String showEducationText) {
        this.showEducationText = showEducationText;
    }
}
