/*
 * Robolectric tests that start F15MainActivity and use it as a player would: board taps, buttons,
 * the menu, dialogs, ads and the purchase. Every test works on the app's default shared
 * preferences. setUp seeds them with a second start and a board one move from solved. Tests change
 * keys before launch, since the activity reads them while starting. The main looper is advanced by
 * hand, so posted work and animations run only when a test calls idle.
 */
package elmelio.fifteen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.ump.ConsentInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.game.LevelAdapter;
import app.game.ScoreStore;
import app.game.TileDraw;
import app.services.google.play.AdManagerHolder;
import app.services.google.play.BillingManager;
import app.services.google.play.BillingSetupListener;
import app.services.google.play.ConsentManager;
import c.a.a.a.d_2;
import c.a.a.a.h;
import c.a.a.a.w;
import c.a.a.a.z;

/**
 * Each job of the app, from F15MainActivity as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class F15MainActivityTest {

    /**
     * Cell 14 is empty and tile 15 sits in cell 15, so a tap on column 3, row 3 solves the board.
     */
    static final String NEAR_SOLVED = "1,2,3,4,5,6,7,8,9,10,11,12,13,14,0,15";

    SharedPreferences prefs;

    @Before
    public void setUp() {
        // The billing singleton lives on between tests, so it is cleared to give each test a fresh
        // manager.
        BillingManager.instance = null;
        // The same default preferences that PreferenceStore opens, so writes here are what the
        // activity reads.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // a second start, on which neither the rate nor the share prompt shows
        prefs.edit().putInt("LaunchCountKey", 1).putString("SavedGameBoardData", NEAR_SOLVED).commit();
    }

    static F15MainActivity launch() {
        // setup takes the activity through its usual start-up states before the test touches it.
        return Robolectric.buildActivity(F15MainActivity.class).setup().get();
    }

    static void tap(F15MainActivity activity, int column, int row) {
        int size = activity.gameBoard.tileSize;
        // Presses the centre of the cell: with 100-pixel tiles, column 0, row 3 is (50, 350).
        activity.gameBoard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, column * size + size / 2f, row * size + size / 2f, 0));
        // 200 ms covers the 120 ms slide animation and whatever it posts.
        idle(200);
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs whatever falls due, such as
        // delayed posts and animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(F15MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // idle(0) runs the work that the click posted.
        idle(0);
    }

    // Play a level

    @Test
    public void touchSlidesTilesCountsStepsAndPlaysTheSound() throws Exception {
        F15MainActivity activity = launch();

        tap(activity, 0, 3);
        // The tap on cell 12 moves tiles 13 and 14 right into cells 13 and 14.
        assertEquals("1,2,3,4,5,6,7,8,9,10,11,12,0,13,14,15", join(activity.board));
        assertEquals("1", text(activity, R.id.gadgetSteps));
        TileDraw tile14 = (TileDraw) activity.gameBoard.tiles.get(13);
        // Once the animation is done, tile 14 sits in cell 14, which is column 2.
        assertEquals(2 * activity.gameBoard.tileSize, tile14.x);
        // The sound plays on a thread of its own, so this waits up to 50 rounds of 20 ms.
        for (int i = 0; i < 50 && !shadowOf(activity.soundPlayer.soundPool).wasResourcePlayed(app.base.R.raw.move); i++) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(activity.soundPlayer.soundPool).wasResourcePlayed(app.base.R.raw.move));

        // tile 2 shares no line with the empty cell
        tap(activity, 1, 0);
        // The refused move neither counts a step nor changes the shown count.
        assertEquals("1", text(activity, R.id.gadgetSteps));
        assertEquals(1, activity.steps);
    }

    @Test
    public void clockTicksEverySecond() throws Exception {
        F15MainActivity activity = launch();
        // A real sleep lets wall-clock time pass; idle(0) then runs the ticks that were posted to
        // the main looper.
        Thread.sleep(2200);
        idle(0);
        // the ticks keep their own phase and start-up takes time: two or three ticks, each showing
        // the whole seconds of the clock
        assertTrue(text(activity, R.id.gadgetTime).matches("00:0[1-3]"));
    }

    @Test
    public void solvingStopsTheClockStoresRecordsAndMovesOn() {
        F15MainActivity activity = launch();
        // Tile 15 slides into cell 14, which solves the board on the first step.
        tap(activity, 3, 3);

        assertTrue(activity.gameStats.clock.paused);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New record!", shadowOf(dialog).getTitle().toString());
        // 1 step beats the default of 999, and any real time beats 59:59, so both records are new.
        assertEquals(1, activity.settings.getBestSteps());
        assertTrue(activity.settings.getBestTime().millis < 3599000L);
        // Level 1 is stored as the best level, and one finished game is counted.
        assertEquals(1, prefs.getInt("BestLevelKey2", 0));
        assertEquals(1, prefs.getInt("TotalGamesKey", 0));

        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // The positive button shares the result through a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // The same dialog's negative button starts level 2, with its own header, counters set to
        // zero and a board that is not solved.
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, ScoreStore.currentLevel);
        assertEquals("Level 2", text(activity, R.id.txtLevel));
        assertEquals("Dawn", text(activity, R.id.txtHeader));
        assertEquals("0", text(activity, R.id.gadgetSteps));
        assertEquals("00:00", text(activity, R.id.gadgetTime));
        assertEquals(2, prefs.getInt("LastLevelKey", 0));
        assertFalse(Arrays.equals(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 0 }, activity.board));
    }

    @Test
    public void solvedDialogOnTheLastLevelOnlyCancels() {
        // Level 40 is the last, so there is no next level to offer.
        prefs.edit().putInt("LastLevelKey", 40).commit();
        F15MainActivity activity = launch();
        tap(activity, 3, 3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        // Cancel leaves the level as it was.
        assertEquals(40, ScoreStore.currentLevel);
    }

    @Test
    public void touchOnASolvedBoardStartsTheNextLevel() {
        prefs.edit().putString("SavedGameBoardData", "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,0").commit();
        F15MainActivity activity = launch();
        // Cell 0 lies on no line with the empty cell 15, yet any tap on a solved board moves on to
        // level 2.
        tap(activity, 0, 0);
        assertEquals("Level 2", text(activity, R.id.txtLevel));
    }

    @Test
    public void stopSavesTheGameAndTheNextStartRestoresIt() {
        // 90000 ms, that is 1 min 30 s, of play on level 7 saved earlier.
        prefs.edit().putInt("LastLevelKey", 7).putLong("SavedGameWhitePlayerDuration", 90000L).commit();
        ActivityController<F15MainActivity> controller = Robolectric.buildActivity(F15MainActivity.class).setup();
        tap(controller.get(), 0, 3);
        // Taking the activity down saves the board, the steps, the level and the clock.
        controller.pause().stop().destroy();

        F15MainActivity activity = launch();
        assertEquals("1,2,3,4,5,6,7,8,9,10,11,12,0,13,14,15", join(activity.board));
        assertEquals("1", text(activity, R.id.gadgetSteps));
        assertEquals("Level 7", text(activity, R.id.txtLevel));
        // 90 s plus the short time since the restore still reads as minute 1.
        assertEquals(1, activity.gameStats.clock.getElapsed().getMinutes());
    }

    // Levels, hints, sound, menu, prompts, share, store and leaderboard buttons

    @Test
    public void levelsDialogOffersLevelsUpToOnePastTheBest() {
        // A best level of 3 unlocks levels 1 to 4.
        prefs.edit().putInt("BestLevelKey2", 3).commit();
        F15MainActivity activity = launch();
        activity.findViewById(R.id.btnNewGame).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.containerLevels);
        // All 40 levels are listed, locked or not.
        assertEquals(40, grid.getAdapter().getCount());
        Button locked = (Button) grid.getAdapter().getView(4, null, grid);
        // Position 4 is level 5, past the four unlocked levels, so its button has no text.
        assertEquals("", locked.getText().toString());
        // recycled buttons are set up for their new position
        assertEquals("", ((Button) grid.getAdapter().getView(4, grid.getAdapter().getView(0, null, grid), grid)).getText().toString());
        // Position 3 is level 4; reusing the locked button as its view shows that the button is
        // reset for its new position.
        grid.getAdapter().getView(3, locked, grid).performClick();

        assertFalse(dialog.isShowing());
        // Choosing a level closes the dialog, starts that level and stores it as the last level.
        assertEquals("Level 4", text(activity, R.id.txtLevel));
        assertEquals(4, prefs.getInt("LastLevelKey", 0));
    }

    @Test
    public void levelLimits() {
        F15MainActivity activity = launch();
        // Pairs of stored best level and levels offered: with none played, level 1 is still
        // offered, and a best past 40 offers only 40.
        int[][] bestAndOffered = { { 0, 1 }, { 45, 40 } };
        for (int[] pair : bestAndOffered) {
            prefs.edit().putInt("BestLevelKey2", pair[0]).commit();
            activity.findViewById(R.id.btnNewGame).performClick();
            assertEquals(pair[1], offered());
        }
        // With DEV set, all 40 levels are offered even with no best level.
        prefs.edit().putInt("BestLevelKey2", 0).putBoolean("DEV", true).commit();
        activity.findViewById(R.id.btnNewGame).performClick();
        assertEquals(40, offered());

        ScoreStore.currentLevel = 40;
        activity.btnNextLevel_Click(null);
        // The next-level action stops at 40.
        assertEquals(40, ScoreStore.currentLevel);
    }

    static int offered() {
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.containerLevels);
        // Reads unlockedCount from the adapter of the latest levels dialog.
        return ((LevelAdapter) grid.getAdapter()).unlockedCount;
    }

    @Test
    public void hintHighlightsTilesInPlaceAndUsesOneHint() {
        F15MainActivity activity = launch();
        activity.findViewById(R.id.btnHint).performClick();

        // Tiles 1 to 14 are in place: index 13 is tile 14, and index 14 is tile 15, which still
        // sits in cell 15.
        assertTrue(((TileDraw) activity.gameBoard.tiles.get(13)).highlighted);
        assertFalse(((TileDraw) activity.gameBoard.tiles.get(14)).highlighted);
        // One of the 3 default hints is used.
        assertEquals(2, activity.settings.getLeftHints());
        assertEquals("Hints left: 2", ShadowToast.getTextOfLatestToast());

        // pressed again on the same board: nothing
        activity.findViewById(R.id.btnHint).performClick();
        assertEquals(2, activity.settings.getLeftHints());
    }

    @Test
    public void hintRules() {
        // no tile in place: said so, no hint used
        prefs.edit().putString("SavedGameBoardData", "2,1,4,3,6,5,8,7,10,9,14,0,11,15,13,12").putInt("LeftHintKey", 1).commit();
        F15MainActivity activity = launch();
        activity.findViewById(R.id.btnHint).performClick();
        assertEquals("No tile is in its place yet", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.settings.getLeftHints());

        // tile 12 slides into its place, and the last hint is used: the ad button takes the hint
        // button's place
        tap(activity, 3, 3);
        activity.findViewById(R.id.btnHint).performClick();
        assertEquals(0, activity.settings.getLeftHints());
        // With no hints left, the hint button hides and the rewarded-ad button shows in its place.
        assertEquals(View.GONE, activity.findViewById(R.id.btnHint).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAd).getVisibility());

        // an unlocked app has hints without end
        prefs.edit().putBoolean("AppUnlocked", true).putString("SavedGameBoardData", NEAR_SOLVED).commit();
        activity = launch();
        activity.findViewById(R.id.btnHint).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnHint).getVisibility());
        // Unlocked, a hint is given without using one: the count stays 0 and the button stays
        // visible.
        assertEquals(0, activity.settings.getLeftHints());
    }

    @Test
    public void soundButtonTurnsTheMoveSoundOffAndOn() throws Exception {
        F15MainActivity activity = launch();
        Button sound = (Button) activity.findViewById(R.id.btnSound);
        // Sound starts on.
        assertEquals("Sound on", sound.getText().toString());

        sound.performClick();
        assertEquals("Sound off", sound.getText().toString());
        tap(activity, 0, 3);
        // Enough time for the sound thread to have played, had one started.
        Thread.sleep(200);
        assertFalse(shadowOf(activity.soundPlayer.soundPool).wasResourcePlayed(app.base.R.raw.move));

        sound.performClick();
        // Turning the sound back on stores PlaySounds as true.
        assertTrue(prefs.getBoolean("PlaySounds", false));
    }

    @Test
    public void menuItemsDoWhatTheySay() {
        F15MainActivity activity = launch();
        // The hardware menu key opens the same menu as btnMenu.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = (ListView) menu.findViewById(app.base.R.id.menuItems);
        assertEquals(4, items.getCount());
        assertEquals("Remove ads", items.getItemAtPosition(0));
        // Privacy options are not required here, so their button is hidden.
        assertEquals(View.GONE, menu.findViewById(app.base.R.id.btnMenuHelp).getVisibility());

        items.performItemClick(null, 1, 0);
        assertFalse(menu.isShowing());
        // Item 1 closes the menu and opens a community web page.
        assertEquals("https://community.example/page", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.btnMenu).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(app.base.R.id.menuItems)).performItemClick(null, 2, 0);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Item 2 shares a text that ends with the app's store details id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=elmelio.fifteen"));

        activity.findViewById(R.id.btnMenu).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(app.base.R.id.menuItems)).performItemClick(null, 3, 0);
        assertEquals("market://search?q=pub:Sample Publisher", shadowOf(activity).getNextStartedActivity().getDataString());
        // Item 3 opens a store search for the publisher, and the game counts as rated.
        assertTrue(prefs.getBoolean("IsAppRatedOrReviewed", false));

        activity.findViewById(R.id.btnMenu).performClick();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        cancelled.findViewById(app.base.R.id.dialogButtonCancel).performClick();
        // The cancel button only closes the menu.
        assertFalse(cancelled.isShowing());
    }

    @Test
    public void firstStartPromptsToRateAndShare() {
        // With no stored count, this is the first start, with 0 earlier starts.
        prefs.edit().remove("LaunchCountKey").commit();
        F15MainActivity activity = launch();
        // idle(600) lets both start-up prompts appear.
        idle(600);

        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please rate the game in the store.", shadowOf(rate).getMessage().toString());
        click(rate, AlertDialog.BUTTON_POSITIVE);
        // Rating opens the app's store page and stores the rated flag.
        assertEquals("market://details?id=elmelio.fifteen", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("IsAppRatedOrReviewed", false));

        // The share prompt was shown first, so it is the earliest dialog shown and lies under the
        // rate prompt.
        AlertDialog share = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Share the game with your friends?", shadowOf(share).getMessage().toString());
        ((CheckBox) shadowOf(share).getView()).setChecked(true);
        click(share, AlertDialog.BUTTON_NEGATIVE);
        // With the box ticked, the negative button stores false under showShareDialog, and the
        // game does not count as shared.
        assertFalse(prefs.getBoolean("showShareDialog", true));
        assertFalse(prefs.getBoolean("IsAppSharedKey", false));
    }

    @Test
    public void launchCountGatesThePrompts() {
        F15MainActivity activity = launch();
        String shown = "";
        for (int count = 0; count <= 8; count++) {
            // Each round stores a count and builds a new ScoreStore, which reads that count as
            // launchCount.
            prefs.edit().putInt("LaunchCountKey", count).commit();
            activity.session = new ScoreStore(activity);
            int before = ShadowDialog.getShownDialogs().size();
            activity.maybeShowRateDialog(false);
            idle(600);
            int rate = ShadowDialog.getShownDialogs().size() - before;
            activity.maybeShowShareDialog(false);
            idle(600);
            // Records count:rate share, with 1 for a prompt shown; "4:01" means no rate prompt and
            // a share prompt.
            shown += count + ":" + rate + (ShadowDialog.getShownDialogs().size() - before - rate) + " ";
        }
        // The rate prompt shows at counts 0, 3, 5, 6, 7 and 8, and the share prompt at 0, 4 and 8;
        // counts 1 and 2 show nothing.
        assertEquals("0:11 1:00 2:00 3:10 4:01 5:10 6:10 7:10 8:11 ", shown);
    }

    @Test
    public void leaderboardGetsTheBestStepCount() {
        // The best step count is stored as text.
        prefs.edit().putString("BestStepsLKey", "42").commit();
        F15MainActivity activity = launch();
        activity.findViewById(R.id.btnLeaderboard).performClick();
        // The leaderboard receives 42 as a long under best_steps, and a dialog shows the same
        // value.
        assertEquals(Long.valueOf(42), LeaderboardsClient.scores.get("best_steps"));
        assertEquals("Best: 42", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // Ads, rewarded hints, consent and the remove-ads purchase

    @Test
    public void bannerShowsOnlyForALockedApp() {
        assertEquals(View.VISIBLE, launch().getAdView().getVisibility());
        prefs.edit().putBoolean("AppUnlocked", true).commit();
        // AppUnlocked is read at start, so only a new launch shows the change.
        assertEquals(View.GONE, launch().getAdView().getVisibility());
    }

    @Test
    public void rewardedAdAddsThreeHints() {
        // With no hints left, the rewarded-ad button is the one shown.
        prefs.edit().putInt("LeftHintKey", 0).commit();
        F15MainActivity activity = launch();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // With no active network, the button says so and shows no ad.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btnAd).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.findViewById(R.id.btnAd).performClick();
        assertEquals("You got 3 new hints", ShadowToast.getTextOfLatestToast());
        // The closed ad adds 3 hints and brings the hint button back.
        assertEquals(3, activity.settings.getLeftHints());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnHint).getVisibility());
        // adInterval keeps its 480 s.
        assertEquals(480L, AdManagerHolder.get().adInterval);

        // the next rewarded ad may show only a minute after this one
        prefs.edit().putInt("LeftHintKey", 0).commit();
        activity.findViewById(R.id.btnAd).performClick();
        // Hints are gone again, but the ad is refused, so only a message shows.
        assertEquals("No ads available now", ShadowToast.getTextOfLatestToast());
        assertEquals(480L, AdManagerHolder.get().adInterval);
    }

    @Test
    public void removeAdsPurchaseUnlocksTheApp() {
        F15MainActivity activity = launch();
        BillingManager manager = BillingManager.getInstance();
        // At start the device has no billing service, so setup fails and no client is stored.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(log -> log.msg.equals("Billing service unavailable on device.")));
        assertNull(manager.billingClient);

        // a connection that only this test makes
        d_2 client = new d_2(new h(true, false, null), activity, manager);
        // client.h is a w built with the client and a BillingSetupListener for the manager. After
        // onServiceConnected, the manager holds the client.
        client.h = new w(client, new BillingSetupListener(manager, client));
        client.h.onServiceConnected(new ComponentName("com.android.vending", "Billing"), null);
        assertEquals(client, manager.billingClient);

        activity.findViewById(R.id.btnMenu).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(app.base.R.id.menuItems)).performItemClick(null, 0, 0);
        idle(0);
        // Menu item 0 starts the purchase flow for ad_free, which on its own does not unlock the
        // app.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(log -> log.msg.equals("Launching billing flow for ad_free.")));
        assertFalse(activity.appSettings.isAppUnlocked());

        // A purchase list naming ad_free unlocks the app, stores AppUnlocked and hides the banner.
        manager.a(z.k, Arrays.asList("ad_free"));
        assertTrue(prefs.getBoolean("AppUnlocked", false));
        assertEquals(View.GONE, activity.getAdView().getVisibility());

        Robolectric.buildActivity(F15MainActivity.class).setup().destroy();
        assertEquals(3, client.a);
    }

    @Test
    public void privacyOptionsOpenFromTheMenuWhenRequired() {
        F15MainActivity activity = launch();
        // Launch fetched the consent information.
        assertNotNull(ConsentManager.Privacy.consentInformation);
        ConsentManager.Privacy.consentInformation.privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;

        activity.findViewById(R.id.btnMenu).performClick();
        View help = ShadowDialog.getLatestDialog().findViewById(app.base.R.id.btnMenuHelp);
        // With privacy options required, the menu shows the help button, and that button opens
        // them.
        assertEquals(View.VISIBLE, help.getVisibility());
        help.performClick();
        assertEquals("Privacy options", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    static String join(int[] board) {
        // Arrays.toString gives "[1, 2, 0]"; removing the brackets and spaces leaves "1,2,0".
        return Arrays.toString(board).replaceAll("[\\[\\] ]", "");
    }
}
