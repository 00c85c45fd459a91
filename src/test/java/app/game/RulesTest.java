/*
 * Robolectric tests for the move and solve rules of PuzzleLogic, the record keeping of ScoreStore,
 * LongListCodec, TimeSpan, GameClock and the ad gate of AdManager. Each test builds its own
 * objects. SOLVED is shared, and one test checks that a cloning move leaves it unchanged.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.base.core.AppSettings;
import app.base.core.BaseActivity;
import app.services.google.play.AdManager;
import app.util.Callback;
import app.util.GameClock;
import app.util.LongListCodec;
import app.util.TimeSpan;

/**
 * The rules that the game's jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Tiles 1 to 15 in order, with the empty cell, 0, last.
     */
    static final int[] SOLVED = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 0 };

    @Test
    public void moveTileSlidesEveryTileBetweenTheTouchAndTheEmptyCell() {
        // right along a row; clone leaves the given board as it was
        MoveResult right = PuzzleLogic.moveTile(SOLVED, 12, true);
        // Touching cell 12 with the empty cell at 15 moves tiles 13, 14 and 15 one cell right
        // each.
        assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0, 13, 14, 15 }, right.board);
        // Lists the cells that now hold moved tiles, from the far end, and ends with the cell left
        // empty.
        assertArrayEquals(new int[] { 15, 14, 13, 12 }, right.movedIndices);
        assertEquals(15, SOLVED[14]);

        // left, in place without clone
        int[] board = right.board;
        MoveResult left = PuzzleLogic.moveTile(board, 15, false);
        // false changes the passed array itself, which is now back to SOLVED.
        assertArrayEquals(SOLVED, board);
        assertArrayEquals(new int[] { 12, 13, 14, 15 }, left.movedIndices);

        // down and up a column
        MoveResult down = PuzzleLogic.moveTile(SOLVED, 3, true);
        assertArrayEquals(new int[] { 1, 2, 3, 0, 5, 6, 7, 4, 9, 10, 11, 8, 13, 14, 15, 12 }, down.board);
        // Touching cell 3 in column 3 moves tiles 4, 8 and 12 one cell down.
        assertArrayEquals(new int[] { 15, 11, 7, 3 }, down.movedIndices);
        assertArrayEquals(SOLVED, PuzzleLogic.moveTile(down.board, 15, true).board);

        // the empty cell, a cell in no line with it, and a cell past the end
        assertNull(PuzzleLogic.moveTile(SOLVED, 15, true));
        // Cell 0 is row 0, column 0 and the empty cell 15 is row 3, column 3, so they share no
        // line.
        assertNull(PuzzleLogic.moveTile(SOLVED, 0, true));
        assertNull(PuzzleLogic.moveTile(SOLVED, 16, true));
    }

    @Test
    public void solvedAndShuffledBoards() {
        assertTrue(PuzzleLogic.isSolved(SOLVED));
        assertFalse(PuzzleLogic.isSolved(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 0, 15 }));
        assertFalse(PuzzleLogic.isSolved(new int[] { 2, 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 0 }));

        int[] shuffled = PuzzleLogic.shuffle();
        Arrays.sort(shuffled);
        // Sorting proves the shuffle is a permutation holding each of 0 to 15 exactly once.
        assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 }, shuffled);
    }

    @Test
    public void scoreStoreKeepsTheBestValues() {
        ScoreStore store = new ScoreStore(Robolectric.buildActivity(Activity.class).get());
        // Defaults before any save: 999 steps, and 59:59, which is 3599000 ms.
        assertEquals(999, store.getBestSteps());
        assertEquals("59:59", store.getBestTime().toString());

        store.saveBestSteps(30);
        store.saveBestSteps(40);
        // Fewer steps win, so 40 does not replace 30.
        assertEquals(30, store.getBestSteps());

        store.saveBestTime(new TimeSpan(0L));
        // A zero time is not stored, so the default remains.
        assertEquals(3599000L, store.getBestTime().millis);
        store.saveBestTime(new TimeSpan(5000L));
        store.saveBestTime(new TimeSpan(9000L));
        assertEquals(5000L, store.getBestTime().millis);

        store.saveBestLevel(5);
        store.saveBestLevel(3);
        store.saveBestLevel(41);
        // The larger level is kept, and 41 is not stored.
        assertEquals(5, store.prefs.getInt("BestLevelKey2", 0));

        store.saveLastLevel(6);
        store.saveLastLevel(0);
        // Zero is not stored as the last level.
        assertEquals(6, store.prefs.getInt("LastLevelKey", 0));
    }

    @Test
    public void codecAndTimes() {
        List<Long> list = LongListCodec.decode("3,1");
        list.add(7L);
        // decode returns a list that can still grow.
        assertEquals("3,1,7", LongListCodec.encode(list));

        assertEquals(3599000L, new TimeSpan(0, 0, 59, 59).millis);
        assertEquals("01:01", new TimeSpan(61000L).toString());
        // One hour is 3600000 ms; minutes wrap at 60, so it reads 00:00.
        assertEquals("00:00", new TimeSpan(0, 1, 0, 0).toString());

        GameClock clock = new GameClock();
        clock.startTime.millis -= 5000L;
        clock.stop();
        clock.startTime.millis -= 5000L;
        // startTime moves back 5 s and stop freezes about 5 s. Moving startTime back again after
        // the stop no longer counts.
        assertEquals(5, clock.getElapsed().getSeconds());
    }

    @Test
    public void adsShowOnlyWhenLoadedDueAndTheAppIsLocked() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).get();
        activity.appSettings = new AppSettings(activity);
        AdManager ads = new AdManager();
        ads.attach(activity);
        final int[] closed = { 0 };
        Callback onClose = new Callback() {
            @Override
            public void onResult(Object data) {
                closed[0]++;
            }
        };

        // Nothing has loaded yet, so the call is refused even with interval 0.
        assertFalse(ads.showAd(0L, true, onClose));
        ads.loadAds(activity, "interstitial", "rewarded");
        // lastAdTime is still 0, so any interval passes. The close callback has already run by the
        // time showAd returns here.
        assertTrue(ads.showAd(480L, true, onClose));
        assertEquals(1, closed[0]);
        // the next ad is loaded, but the last one is too recent
        assertFalse(ads.showAd(480L, true, onClose));
        // Interval 0 lets the rewarded ad through right after the interstitial.
        assertTrue(ads.showAd(0L, false, onClose));

        activity.appSettings.getAppState().unlocked = true;
        assertFalse(ads.showAd(0L, true, onClose));
        // Refused calls never call back, so there are two closes for the two ads shown.
        assertEquals(2, closed[0]);
    }
}
