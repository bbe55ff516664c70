/*
 * The console's JSON object. The JSON work, string quoting among it, is done by org.json.
 */
package com.bea.console.json;

public class JSONObject extends org.json.JSONObject {
}
