package com.bralarel.anmollenglish;

/**
 * One match found by Utils.setSpanLocations: the characters from start up to, but not
 * including, end.
 */
class SpanLocation {

    private final int startIndex;
    private final int endIndex;

    /**
     * E.g. "cat" found at index 4 gives start 4 and end 7.
     */
    SpanLocation(int start, int end) {
        this.startIndex = start;
        this.endIndex = end;
    }

    int getstartIndex() {
        return startIndex;
    }

    int getEndIndex() {
        return endIndex;
    }
}
