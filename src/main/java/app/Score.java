package app;

import javax.microedition.rms.RecordStore;

public class Score {

	// on the first run, fills the record store with the default table
	public Score() {
		try {
			RecordStore store = RecordStore.openRecordStore(RMS.STORE_NAME, true);
			int records = store.getNumRecords();
			// Closed before writeScore opens the store again.
			store.closeRecordStore();
			if (records == 0)
				RMS.writeScore();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
