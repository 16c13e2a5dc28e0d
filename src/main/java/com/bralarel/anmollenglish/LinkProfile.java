package com.bralarel.anmollenglish;

/**
 * A text for Linker to mark, its colour, and whether it is a link: true means underlined and
 * clickable, false means coloured only.
 */
public class LinkProfile {

    /**
     * All three fields are final, so a profile stays as built; Linker reads them on every
     * update().
     */
    private final String text;
    private final int color;
    private final boolean flag;

    public LinkProfile(String text, int color, boolean flag) {
        this.text = text;
        this.color = color;
        this.flag = flag;
    }

    String getText() {
        return text;
    }

    int getColor() {
        return color;
    }

    boolean isClickable() {
        return flag;
    }
}
