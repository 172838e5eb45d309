/*
 * Keeps a five-row score table in the static USERNAMES and SCORES arrays and saves it as a single
 * record of name and score pairs in the EggCatchScores store. After a game, enterName shows a name
 * box. Pressing OK there reloads the saved table, inserts finalScore, writes the table back and
 * returns to the main canvas. Record store errors are caught and printed.
 */
package app;

import MelnoVio.ApplicationMidlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

// the high-score table, highest first, kept in one record of the record store
public class RMS implements CommandListener {

	static final String STORE_NAME = "EggCatchScores";
	public static int finalScore = 0;
	public static String[] USERNAMES = {"Player", "Player", "Player", "Player", "Player"};
	/**
	 * The default table is already in descending order, which addScore relies on.
	 */
	public static int[] SCORES = {125, 100, 75, 50, 25};

	private TextBox nameBox;
	private Command okCommand = new Command("OK", Command.OK, 1);

	public void readScore() {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
			if (store.getNumRecords() > 0) {
				// Only record 1 is used. writeScore creates it with addRecord while the store is
				// empty, and the first record added to a fresh store gets ID 1.
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				// Reads exactly SCORES.length pairs in the order writeScore writes them: a UTF
				// name, then an int.
				for (int i = 0; i < SCORES.length; i++) {
					USERNAMES[i] = in.readUTF();
					SCORES[i] = in.readInt();
				}
			}
			store.closeRecordStore();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	static void writeScore() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for (int i = 0; i < SCORES.length; i++) {
				out.writeUTF(USERNAMES[i]);
				out.writeInt(SCORES[i]);
			}
			byte[] record = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
			if (store.getNumRecords() == 0)
				store.addRecord(record, 0, record.length);
			else
				store.setRecord(1, record, 0, record.length);
			store.closeRecordStore();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	// the score takes its place if it ranks, the lowest row drops out
	static void addScore(String name, int score) {
		for (int i = 0; i < SCORES.length; i++) {
			// The test is a strict >, so a score equal to an entry goes below it, and one no
			// higher than the last entry is dropped. Inserting 80 into 125,100,75,50,25 stops at
			// index 2, shifts 75 and 50 down and drops 25, giving 125,100,80,75,50.
			if (score > SCORES[i]) {
				for (int j = SCORES.length - 1; j > i; j--) {
					SCORES[j] = SCORES[j - 1];
					USERNAMES[j] = USERNAMES[j - 1];
				}
				SCORES[i] = score;
				USERNAMES[i] = name;
				return;
			}
		}
	}

	public void enterName() {
		nameBox = new TextBox("Enter Your Name", "", 12, TextField.ANY);
		nameBox.addCommand(okCommand);
		nameBox.setCommandListener(this);
		ApplicationMidlet.display.setCurrent(nameBox);
	}

	public void commandAction(Command command, Displayable displayable) {
		// An empty or all-space name returns before saving, so the box stays up.
		String name = nameBox.getString().trim();
		if (name.length() == 0)
			return;
		// The table is reloaded first, so the insert works on the saved table rather than on
		// arrays changed since.
		readScore();
		addScore(name, finalScore);
		writeScore();
		ApplicationMidlet.midlet.callMainCanvas();
	}
}
