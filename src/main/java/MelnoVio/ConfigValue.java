/*
 * Static holders for property values that startApp fills in at launch.
 */
package MelnoVio;

public class ConfigValue {
	static String appName, appVersion, vendor, smId;
	public static String OnOffPath;
	public static int SmIdint;
}
