package com.bralarel.anmollenglish;

/**
 * Utility class for title-casing strings.
 */
public final class ProperCase {

    /**
     * Converts the source string to a Title Case format that may be used as
     * labels, menu headings, category titles, etc. The first letter of each
     * word is converted to Unicode title case, and the rest of the letters are
     * converted to lower case.
     * @param input the string to be converted to Title Case.
     * @return the converted string
     */
    public static String toTitleCase(String input) {
        // Null input returns null; an empty string returns empty.
        if (input == null)
            return null;
        StringBuilder titleCase = new StringBuilder(input);
        int nInputLength = titleCase.length();
        // The first non-whitespace character after whitespace, or at the start, is title-cased and
        // the rest are lower-cased. For example, "  hELLO  wORLD" becomes "  Hello  World", with
        // the spacing kept.
        boolean bConvertNextCharToUpper = true;
        for (int nIndex = 0; nIndex < nInputLength; nIndex++) {
            char currentChar = titleCase.charAt(nIndex);
            if (bConvertNextCharToUpper) {
                if (!Character.isWhitespace(currentChar)) {
                    titleCase.setCharAt(nIndex,
                            Character.toTitleCase(currentChar));
                    bConvertNextCharToUpper = false;
                }
            } else {
                if (Character.isWhitespace(currentChar)) {
                    bConvertNextCharToUpper = true;
                } else {
                    titleCase.setCharAt(nIndex, Character.toLowerCase(currentChar));
                }
            }
        }
        return titleCase.toString();
    }
}
