/*
 * Callback interface that is handed the URL of a clicked link.
 */
package com.bralarel.anmollenglish;

public interface LinkerListener {
    void onLinkClick(String url);
}
