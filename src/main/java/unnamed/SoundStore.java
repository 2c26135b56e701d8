/*
 * Keeps the sound setting as the bare text of record 1 in its own record store, seeding "1" (on)
 * when the store is empty.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

/**
 * Wrapper around the record store that keeps the sound setting.
 */
public class SoundStore {

	private RecordStore store;
	private String storeName = "gunmaster";

	public SoundStore() {
		try {
			store = RecordStore.openRecordStore(storeName, true);
			if (store.getNextRecordID() < 2) {//record id start with 1
				appendSetting("sound", "1");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void appendSetting(String name, String value) {
		byte data[] = value.getBytes();
		try {
			store.addRecord(data, 0, data.length);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Only the value bytes are written, so the name passed in has no effect on what is stored.
	 */
	public void updateSetting(String name, String value, int recordNo) {
		byte data[] = value.getBytes();
		try {
			store.setRecord(recordNo, data, 0, data.length);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Always reads record 1. If the read fails, the initial value is returned unchanged.
	 */
	public String readSetting() {
		String setting = "";
		try {
			byte[] data = store.getRecord(1);
			setting = new String(data);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return setting;
	}
}
