/*
 * Stores records as name#score text in one RMS record store and reads them back by record ID. A
 * new store is seeded on first open. Callers address records through the public ID fields, with
 * scoreRecord used for the best score.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

public class ScoreStore {

    private RecordStore store;
    private String storeName = "robi";
    public int soundRecord = 0;
    public int playerRecord = 1;
    public int scoreRecord = 2;
    public int maxPlayers = 10;


    public ScoreStore() {
        try {
            store = RecordStore.openRecordStore(storeName, true);
            // RMS record IDs start at 1, so a next ID below 2 means the store has no records yet.
            // Seeding adds sound#0 as ID 1 and then Player#0 for IDs 2 through maxPlayers, nine
            // records in all, so ID 2 exists before any score is saved.
            if (store.getNextRecordID() < 2) {
                appendRecord("sound", "0");
                int nextId = store.getNextRecordID();
                for (int i = nextId; i <= maxPlayers ; i++) {
                    appendRecord("Player", "0");
                   
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void appendRecord(String name, String score) {
        byte data[] = (name + "#" + score).getBytes();
        try {
            store.addRecord(data, 0, data.length);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void updateRecord(String name, String score, int recordNo) {
        byte data[] = (name + "#" + score).getBytes();
        try {
            store.setRecord(recordNo, data, 0, data.length);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ScoreRecord readRecord(int recordNo) {
        
        ScoreRecord result = new ScoreRecord();
        
        try {
            byte[] data = store.getRecord(recordNo);
            String record = new String(data);
            
            // Splits at the first #. On any failure the partly filled result is still returned,
            // with the score left at 0.
            result.name = record.substring(0, record.indexOf("#"));
            result.score = Integer.parseInt(record.substring((record.indexOf("#") + 1)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
