/*
 * Holds one static base URL, ending in a slash, shared across the app.
 */
package com;

public class PanelUrl {
	
    public static String _panelUrl =  "https://panel.example/api/";
}
