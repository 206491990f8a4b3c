package com.m7.imkfsdk.chat.model;

/** Stand-in for the 7moor customer-service chat SDK's Option (not served by any registry). */
public class Option {
    public String name;
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
