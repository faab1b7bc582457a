/*
 * Declares the calls game code makes for sign-in, sign-in status, score submission, achievement
 * unlocks, and opening leaderboard or achievement views.
 */
package com.a.lists;

public interface ActionResolver 
{
	
	public void loginGPGS();
    public boolean getSignedInGPGS();
    public void submitScoreGPGS(int score);
    public void unlockAchievementGPGS(String achievementId);
    public void getLeaderboardGPGS();
    public void getAchievementsGPGS();
}
