/*
 * Gathers package-private string constants for a server endpoint, messaging sender and project
 * identifiers, an API key and a message key.
 */
package com.bralarel.anmollenglish;

public class ApplicationConstants {

    // localhost url
    static final String APP_SERVER_URL = "http://localhost/predict/predict.php";

    // Sender id
    static final String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * Google API key
     */
    static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";

    static final String GOOGLE_PROJ_ID = "YOUR_GOOGLE_PROJECT_ID";

    static final String MSG_KEY = "m";
}
