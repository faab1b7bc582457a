/*
 * Stores the high-score table and game options in one libGDX Preferences store, held in the static
 * prefs field. That field is null until loadPrefs runs, so that call must come first. Each rank is
 * split over four parallel keys (name, coin, length, date), and loadPrefs seeds only ranks 0 to 7.
 * setScore keeps the table ordered by length, highest first, and the power-up counters stop at 5.
 */
package com.a.prefs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameSettings {
	static public Preferences prefs;
	public static final String[] names = {"1Cname", "2Cname", "3Cname", "4Cname", "5Cname", "6Cname",
		"7Cname", "8Cname" , "9Cname" ,"10Cname" };
	public static final String[] coin = {"1Cscore", "2Cscore", "3Cscore", "4Cscore", "5Cscore", "6Cscore",
		"7Cscore", "8Cscore", "9Cscore", "10Cscore"};
	public static final String[] date = {"1Cdate", "2Cdate", "3Cdate", "4Cdate", "5Cdate", "6Cdate",
		"7Cdate", "8Cdate", "9Cdate", "10Cdate"};
	public static final String[] length = {"1Clen", "2Clen", "3Clen", "4Clen", "5Clen", "6Clen",
		"7Clen", "8Clen", "9Clen", "10Clen"};

	public static void loadPrefs() {
	
		// Defaults are written only for missing keys, so stored values survive, and one flush at
		// the end saves them all.
		prefs = Gdx.app.getPreferences("SnowBuddy_V_1.0");
		// preferences are "" if there is no stored string for them
		for(int i =0; i < 8; i++)
		{
			if(!prefs.contains(names[i]))
				prefs.putString(names[i], "player");
			if(!prefs.contains(coin[i]))
				prefs.putInteger(coin[i], 0);
			if(!prefs.contains(length[i]))
				prefs.putInteger(length[i], 0);
			if(!prefs.contains(date[i]))
				prefs.putString(date[i], "dd.mm.yyyy");
		}
		
		if(!prefs.contains("helpScreen"))
			prefs.putBoolean("helpScreen", true);
		
		if(!prefs.contains("help"))
			prefs.putBoolean("help", true);
		
		if(!prefs.contains("sound"))
			prefs.putBoolean("sound", true);
		
		if(!prefs.contains("mgnt"))
			prefs.putInteger("mgnt", 0);
		
		if(!prefs.contains("multy"))
			prefs.putInteger("multy", 0);
		
		if(!prefs.contains("boost"))
			prefs.putInteger("boost", 0);
		
		if(!prefs.contains("total"))
			prefs.putInteger("total", 0);
		
		prefs.flush();
	}
	
	/////////////////////////////////////////
	//get help status
	public static boolean getHelpStatus() {
		return prefs.getBoolean("help", true);
	}
	public static void setHelpStatus() {
		
		// getBoolean with no default reads a missing key as false; this method only ever turns
		// help off, never back on.
		if(prefs.getBoolean("help")) {
			
			prefs.putBoolean("help", false);
			prefs.flush();
			
		}
		
	}
	//////////////////////////////////////////
	
	public static int getMgnt() {
		return prefs.getInteger("mgnt");
	}
	public static void setMgnt() {
		// Each call adds one until the value reaches 5; later calls still flush but change
		// nothing. setMulti and setBoost follow the same rule.
		if( getMgnt() < 5){
			int no = getMgnt() +1;
			prefs.putInteger("mgnt", no);
		}
		prefs.flush();
	}
	
	public static int getTtlCoin() {
		return prefs.getInteger("total");
	}
	public static void setTtlCoin(int n) {
			
			int no = getTtlCoin() + n;
			prefs.putInteger("total", no);
			prefs.flush();
	}
	
	public static int getMulti() {
		return prefs.getInteger("multy");
	}
	public static void setMulti() {
		if(getMulti() < 5){
			int no = getMulti() +1;
			prefs.putInteger("multy", no);
		}
		prefs.flush();
	}
	
	public static int getBoost() {
		return prefs.getInteger("boost");
	}
	public static void setBoost() {
		if(getBoost() < 5){
			int no = getBoost() +1;
			prefs.putInteger("boost", no);
		}
		prefs.flush();
	}
	
	
	public static boolean getSoundStatus() {
		return prefs.getBoolean("sound", true);
	}
	public static void setSound() {
		
		// Toggles the flag; a missing key reads as false, so the first call would store true.
		if(prefs.getBoolean("sound")) prefs.putBoolean("sound", false);
		else prefs.putBoolean("sound", true);
		prefs.flush();
		
	}
	
	public static void setScore(int score, String name, int coins, String date_) {
		// binary search over the descending score table
		int start = 0, end = 7;
		int middle = (start+end)/2;
		
		// The search narrows on the length values and stops early on a tie; middle keeps the last
		// index it examined.
		while(start <= end)
		{
			middle = (start+end)/2;
			if (prefs.getInteger(length[middle]) > score)
				start = middle+1;
			else if (prefs.getInteger(length[middle]) < score)
				end = middle-1;
			else break;
		}
		
		// With lengths 100, 80, 60, 40, 20, 0, 0, 0 and score 150, middle goes 3, 1, 0 and ends at
		// 0. Because 150 beats 100, ranks 0 to 6 move down one, the old rank 7 is dropped, and the
		// new entry takes rank 0.
		if (score > prefs.getInteger(length[middle])) {
			
			for(int i =7; i > middle; i--)
			{
				// Copying runs from the bottom up, so each slot is read before it is overwritten.
				prefs.putInteger(coin[i], prefs.getInteger(coin[i-1]));
				prefs.putString(names[i], prefs.getString(names[i-1]));
				prefs.putInteger(length[i], prefs.getInteger(length[i-1]));
				prefs.putString(date[i], prefs.getString(date[i-1]));
			}
			// The coins go into the coin keys, and score, the distance, into the length keys.
			prefs.putInteger(coin[middle],coins);
			prefs.putString(names[middle], name);
			prefs.putInteger(length[middle], score);
			prefs.putString(date[middle], date_);
			
		}
		else
		{
			// Otherwise the score goes just after middle. With the same table and score 50, middle
			// goes 3, 1, 2 and ends at 2 (length 60); ranks 3 to 6 shift to 4 to 7 and the entry
			// lands at rank 3. A tie also lands after the equal entry.
			for(int i =7; i > middle+1; i--)
			{
				prefs.putInteger(coin[i], prefs.getInteger(coin[i-1]));
				prefs.putString(names[i], prefs.getString(names[i-1]));
				prefs.putInteger(length[i], prefs.getInteger(length[i-1]));
				prefs.putString(date[i], prefs.getString(date[i-1]));
			}
			prefs.putInteger(coin[middle+1], coins);
			prefs.putString(names[middle+1], name);
			prefs.putInteger(length[middle+1], score);
			prefs.putString(date[middle+1], date_);
		}
		
		prefs.flush();
	}
	/**
	 * Returns the coin-key value, which setScore fills from its coins argument.
	 */
	public static int getHighScore(int i) {
		return prefs.getInteger(coin[i]);
	}
	/**
	 * Looks up rank j's stored value; a j outside 0 to 9 throws on the array index.
	 */
	public static String getScoreName(int j) {
		return prefs.getString(names[j]);
	}
public static int getScoreLen(int j) {
		return prefs.getInteger(length[j]);
	}
public static String getScoreDate(int j) {
	return prefs.getString(date[j]);
}
}
