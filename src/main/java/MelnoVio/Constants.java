/*
 * Holds the screen size, theme colours and UI strings as mutable statics, plus a word-wrap
 * routine. scale and getPercentage only forward to CommanFunctions.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class Constants {
	/**
	 * Both stay 0 until some code assigns them.
	 */
	public static int CANVAS_WIDTH, CANVAS_HEIGHT;

	public static int appThemeColorCode = 0x333346;
	public static int appFontColorCode = 0xffffff;
	public static int selectedAdsColorCode = 0x96c800;

	public static String privacy_Policy = "http://www.example.com/privacy-policy";

	public static String TEXTTARGETSCORE = "Your Target Score";
	public static String TEXTALLLEVELSDONE = "You have finished all levels";
	public static String TEXTOK = "OK";
	public static String TEXTBACK = "Back";
	public static String TEXTPAUSE = "Pause";
	public static String TEXTRESUME = "Resume";
	public static String TEXTLEVELCOM = "Level Complete";
	public static String TEXTNEXTLEVEL = "Next Level";
	public static String TEXTGAMEOVER = "Game Over";
	public static String TEXTSUBMITSCORE = "Submit Score";

	// word-wraps the text into rows no wider than width
	public static String[] getTextRows(String text, Font font, int width) {
		Vector rows = new Vector();
		String row = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end == -1)
				end = text.length();
			String word = text.substring(start, end);
			start = end + 1;
			if (word.length() == 0)
				continue;
			// A word joins the current row only while the joined row still fits. A single word
			// wider than width gets a row of its own and is not split. Empty or all-space text
			// gives an empty array.
			if (row.length() > 0 && font.stringWidth(row + " " + word) > width) {
				rows.addElement(row);
				row = word;
			} else
				row = row.length() == 0 ? word : row + " " + word;
		}
		if (row.length() > 0)
			rows.addElement(row);
		String[] result = new String[rows.size()];
		rows.copyInto(result);
		return result;
	}

	public static Image scale(Image image, int width, int height) {
		return CommanFunctions.scale(image, width, height);
	}

	public static int getPercentage(int value, int percent) {
		return CommanFunctions.getPercentage(value, percent);
	}
}
