/*
 * Holds one name#score record as parsed by ScoreStore.readRecord.
 */
package unnamed;

public class ScoreRecord {
	
	public String name;
	
    public int score;

}
