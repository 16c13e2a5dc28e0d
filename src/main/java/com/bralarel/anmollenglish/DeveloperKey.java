package com.bralarel.anmollenglish;

/**
 * Static container class for holding a reference to the developer API key.
 */

public class DeveloperKey {

    /**
     * Placeholder read wherever the developer API key is needed; it must be replaced with a real
     * key before use.
     */
    public static final String DEVELOPER_KEY = "YOUR_API_KEY";

}
