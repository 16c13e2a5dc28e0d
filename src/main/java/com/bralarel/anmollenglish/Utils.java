package com.bralarel.anmollenglish;

import java.util.ArrayList;

class Utils
{

    /**
     * The row after first, wrapping round rowCount rows, and stepping once more if that row is
     * avoid: the three-choice pages use it to pick a wrong choice that is not the answer's row.
     */
    static int pickOtherRow(int first, int avoid, int rowCount)
    {
        int row = (first + 1) % rowCount;
        if (row == avoid) {
            row = (row + 1) % rowCount;
        }
        return row;
    }

    /**
     * Finds every case-insensitive match of strToSearchFor in value, appending each to both lists
     * unless it starts inside a span already in uSpanLocation. Both lists are appended to, never
     * cleared, so spans from earlier calls also block new ones.
     */
    protected static void setSpanLocations(ArrayList<SpanLocation> uSpanLocation, ArrayList<SpanLocation> spanLocation, String strToSearchFor, String value)
    {
        // Any negative start makes indexOf search from 0, so -2 starts the scan at the beginning
        // while still passing the loop test.
        int startIndex = -2;
        // index of the previous match, used to stop when the same position is found again
        int tmp = -1;

        while ( startIndex != -1)
        {
            startIndex = value.toLowerCase().indexOf(strToSearchFor.toLowerCase(), startIndex);
            // With an empty search string the index would not advance, so a repeat of the previous
            // match ends the loop.
            if (startIndex == -1 || tmp == startIndex)
                break;
            SpanLocation span = new SpanLocation( startIndex, (startIndex + strToSearchFor.length()));

            if (uSpanLocation.size() == 0)
            {
                uSpanLocation.add(span);
                spanLocation.add(span);
                // Skipping past the match means "aa" in "aaaa" is found at 0 and 2, not 1.
                startIndex += strToSearchFor.length();
                continue;
            }

            int i=0;
            boolean addSpan = true;//will be true if it is unique.
            for (i=0; i < uSpanLocation.size(); i++)
            {
                if (startIndex >= uSpanLocation.get(i).getstartIndex() && startIndex < uSpanLocation.get(i).getEndIndex())//if startIndex is between start and end
                {
                    addSpan = false;
                    break;
                }
            }
            if (addSpan == true)
            {
                //u list holds spans that don't start inside each other.
                spanLocation.add(span);
                uSpanLocation.add(span);
            }
            tmp = startIndex;
            startIndex += strToSearchFor.length();
        }
    }
}
