/*
 * Stand-in for Google Play Games leaderboards (not a real sign-in or games service): scores stay
 * in this process, and the leaderboard is a plain dialog with the best score submitted.
 */
package com.google.android.gms.games;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {

    public static final Map<String, Long> scores = new HashMap<String, Long>();
    public final Activity activity;

    public LeaderboardsClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the lower score, as a leaderboard of fewest steps does.
     */
    public void submitScore(String leaderboardId, long score) {
        Long best = scores.get(leaderboardId);
        // The lowest score is always kept, and the static map is shared by every client; Play
        // Games keeps the best score by each leaderboard's own sort order.
        if (best == null || score < best) {
            scores.put(leaderboardId, score);
        }
    }

    public void showLeaderboard(String leaderboardId) {
        Long best = scores.get(leaderboardId);
        new AlertDialog.Builder(activity)
                .setTitle("Leaderboard")
                .setMessage(best == null ? "No scores yet." : "Best: " + best)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
