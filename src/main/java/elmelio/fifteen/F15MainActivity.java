/*
 * Runs a 4x4 sliding-tile puzzle screen: taps arrive through BoardListener.onCellClick,
 * PuzzleLogic computes each move on the int board, F15View draws it and GadgetController shows
 * level, step count and clock. Progress, hints, sound choice and best results live in the shared
 * preferences of one ScoreStore. onStop writes the board, steps and elapsed time, and onCreate
 * reads them back through restoreGame. Hints are limited unless the app is unlocked, a rewarded ad
 * adds more, and a billing purchase calls unlockFullVersion, which hides the banner. onCreate has
 * to build the layout, gameStats and gameBoard before restoreGame, because restoreGame writes to
 * all three.
 */
package elmelio.fifteen;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.base.SoundPlayer;
import app.base.SoundThread;
import app.base.core.AppSettings;
import app.base.core.BoardListener;
import app.common.prefs.ui.MessageDialog;
import app.base.menu.MenuCancelListener;
import app.base.menu.MenuDialog;
import app.base.menu.MenuItemListener;
import app.game.ButtonClickListener;
import app.game.DismissListener;
import app.game.GadgetController;
import app.game.LevelAdapter;
import app.game.LevelClickListener;
import app.game.LevelsDialog;
import app.game.MoveResult;
import app.game.PuzzleLogic;
import app.game.RateShareActivity;
import app.game.ScoreStore;
import app.game.TileDraw;
import app.services.google.play.AdManager;
import app.services.google.play.AdManagerHolder;
import app.services.google.play.BillingManager;
import app.services.google.play.BillingSetupListener;
import app.services.google.play.ConsentManager;
import app.services.google.play.SkuDetailsListener;
import app.util.Callback;
import app.util.StringUtils;
import app.util.TimeSpan;

import c.a.a.a.m;
import c.a.a.a.o;
import c.a.a.a.w;
import c.a.a.a.y;
import c.a.a.a.z;
import c.b.b.b.h.f.t;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.ump.ConsentInformation;

import java.util.ArrayList;
import java.util.List;

public class F15MainActivity extends RateShareActivity implements BoardListener {

	/**
	 * Each of these views gets a ButtonClickListener in onCreate; btnHint and btnAd are both
	 * listed, and updateHintButton keeps exactly one of them visible.
	 */
	public static final int[] menuButtonIds = new int[] { R.id.btnLeaderboard, R.id.btnNewGame, R.id.btnMenu, R.id.btnSound, R.id.btnOtherApps, R.id.btnHint, R.id.btnAd };

	/**
	 * The same ScoreStore instance as appSettings and session, so preference reads and writes
	 * through any of the three names go to one store.
	 */
	public ScoreStore settings;
	public F15View gameBoard;
	public GadgetController gameStats;
	/**
	 * Sixteen cells indexed row * 4 + column; a cell is in place when board[i] == i + 1, which the
	 * hint and highlight loops check for indexes 0 to 14.
	 */
	public int[] board;
	/**
	 * Moves made in the current level; reset on every new or next level and read back from
	 * SavedGameStepsKey by restoreGame.
	 */
	public int steps = 0;
	/**
	 * Copy of the first 15 cells at the last counted hint press, used by btnHint_Click to ignore
	 * repeated presses. It starts as zeros, so the first press counts whenever the board has a
	 * nonzero value in those cells.
	 */
	public int[] lastCheckedBoard = new int[15];
	public SoundPlayer soundPlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate runs, so the shared store exists before anything else in
		// onCreate uses it.
		appSettings = settings = new ScoreStore(this);
		session = settings;

		// Created here so that every later AdManagerHolder.get() call, in onCreate and in the
		// click handlers, has an instance to return.
		AdManagerHolder.create(this);

		super.onCreate(savedInstanceState);

		BillingManager billingManager = BillingManager.getInstance();
		AppSettings appSettings = this.appSettings;
		// A finished purchase goes straight to unlockFullVersion, which saves the unlocked flag
		// and hides the ad UI.
		billingManager.listener = new BillingManager.Listener() {

			@Override
			public void onPurchased() {

				unlockFullVersion();
			}
		};
		billingManager.settings = appSettings;
		billingManager.activity = this;
		billingManager.productId = "ad_free";

		Activity activity = billingManager.activity;
		// Stays 1 only when a matching service is found but its serviceInfo is null; the other
		// failure branches overwrite it before it is reported.
		int errorCode = 1;
		c.a.a.a.h params = new c.a.a.a.h(true, false, null);
		if (activity == null) {
			throw new IllegalArgumentException("Please provide a valid Context.");
		}
		if (!params.a) {
			throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
		}
		// Built from this activity and billingManager; the two checks above throw
		// IllegalArgumentException before any connection is tried.
		c.a.a.a.d_2 billingClient = new c.a.a.a.d_2(params, activity, billingManager);
		BillingSetupListener setupListener = new BillingSetupListener(billingManager, billingClient);

		// connect to the Play Store billing service
		setup: {
			c.a.a.a.g setupResult;
			if (billingClient.b()) {
				t.a("BillingClient", "Service connection is valid. No need to re-initialize.");
				billingClient.a(y.a(6));
				setupResult = z.k;
			} else if (billingClient.a == 1) {
				t.b("BillingClient", "Client is already in the process of connecting to billing service.");
				billingClient.a(y.a(37, 6, z.d));
				setupResult = z.d;
			} else if (billingClient.a == 3) {
				t.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
				billingClient.a(y.a(38, 6, z.l));
				setupResult = z.l;
			} else {
				// billingClient.a is set to 1 before the bind attempt and put back to 0 on every
				// path that reaches the failure lines, so the next call enters this branch again
				// instead of a 1 or 3 branch.
				billingClient.a = 1;
				t.a("BillingClient", "Starting in-app billing setup.");
				billingClient.h = new w(billingClient, setupListener);
				Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
				intent.setPackage("com.android.vending");
				// Only the first matching service is used, and it has to belong to the
				// com.android.vending package and have a class name.
				List<ResolveInfo> services = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
				if (services != null && !services.isEmpty()) {
					ResolveInfo info = services.get(0);
					ServiceInfo serviceInfo = info.serviceInfo;
					if (serviceInfo != null) {
						String packageName = serviceInfo.packageName;
						String className = info.serviceInfo.name;
						if ("com.android.vending".equals(packageName) && className != null) {
							ComponentName component = new ComponentName(packageName, className);
							Intent bindIntent = new Intent(intent);
							bindIntent.setComponent(component);
							bindIntent.putExtra("playBillingLibraryVersion", billingClient.b);
							// Flag 1 is Context.BIND_AUTO_CREATE.
							if (billingClient.e.bindService(bindIntent, billingClient.h, 1)) {
								t.a("BillingClient", "Service was bonded successfully.");
								break setup;
							}
							t.b("BillingClient", "Connection to Billing service is blocked.");
							errorCode = 39;
						} else {
							t.b("BillingClient", "The device doesn't have valid Play Store.");
							errorCode = 40;
						}
					}
				} else {
					errorCode = 41;
				}
				billingClient.a = 0;
				t.a("BillingClient", "Billing service unavailable on device.");
				billingClient.a(y.a(errorCode, 6, z.c));
				setupResult = z.c;
			}
			setupListener.a(setupResult);
		}

		// Every findViewById call below depends on this layout being set first.
		setContentView(R.layout.activity_main);

		for (int id : menuButtonIds) {

			findViewById(id).setOnClickListener(new ButtonClickListener(this));
		}

		updateHintButton();
		updateSoundButton();

		// Both must exist before restoreGame, which shows the level, restarts the clock and sets
		// the board on them.
		gameStats = new GadgetController(this);
		gameBoard = findViewById(R.id.gameBoard);

        restoreGame();

        gameBoard.listener = this;

		AdManagerHolder.get().attach(this);
		// The same 480 that the callback in btnAddHint_Click puts back after the value is lowered
		// for a rewarded ad.
		AdManagerHolder.get().adInterval = 480L;

		AdManagerHolder.get().loadAds(this, "ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/1111111111");

		// Passing false lets the stored unlock state alone decide whether the banner is shown.
		initAds(false);
		initServices(false);

		// Reads PlaySounds through appSettings, the switch that btnSound_Click flips.
		soundPlayer = new SoundPlayer(this, this.appSettings);
		soundPlayer.loadSound();

		// Makes the volume keys change STREAM_MUSIC while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	public void onDestroy() {

		// The billing connection is ended only when a client exists and its b() check passes; then
		// the normal activity teardown runs.
		BillingManager billingManager = BillingManager.getInstance();
		c.a.a.a.c_2 client = billingManager.billingClient;
		if (client != null && client.b()) {
			billingManager.billingClient.a();
		}

		super.onDestroy();
	}

	/**
	 * Locked with no hints left shows the ad button in place of the hint button; unlocked, or with
	 * any hints, it is the other way round. For example, locked with 0 hints shows btnAd.
	 */
	public void updateHintButton() {

		if (!appSettings.isAppUnlocked() && appSettings.getLeftHints() <= 0) {
			findViewById(R.id.btnHint).setVisibility(View.GONE);
			findViewById(R.id.btnAd).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.btnHint).setVisibility(View.VISIBLE);
			findViewById(R.id.btnAd).setVisibility(View.GONE);
		}
	}

	public void btnSound_Click(View view) {

		// Flips PlaySounds with a default of true, so the first press stores false; commit writes
		// it before the label is refreshed.
		settings.preferences.edit().putBoolean("PlaySounds", !settings.preferences.getBoolean("PlaySounds", true)).commit();
		updateSoundButton();
	}

	public void updateSoundButton() {

		boolean playSounds = settings.preferences.getBoolean("PlaySounds", true);
		((Button) findViewById(R.id.btnSound)).setText(playSounds ? R.string.term_sound_on : R.string.term_sound_off);
	}

	public void btnAddHint_Click(View view) {

		// A non-null active network is the only connectivity test; the ad is also required to be
		// loaded.
		NetworkInfo netInfo = appSettings.connectivityManager.getActiveNetworkInfo();

		boolean connected = netInfo != null;
		boolean adLoaded = connected && AdManagerHolder.get().rewardedAd != null;

		// The toast says no internet when there is no network, otherwise that no ad is available.
		if (!connected || !adLoaded) {

			Toast.makeText(getBaseContext(), connected ? R.string.MSG_NO_ADS : R.string.MSG_NO_INTERNET, Toast.LENGTH_SHORT).show();
		}
		else {

			// Lowered to 60 just for this showAd call. resetInterval restores 480, whether showAd
			// later calls it or the not-shown branch calls it by hand.
			AdManagerHolder.get().adInterval = 60L;

			AdManager adManager = AdManagerHolder.get();
			Callback resetInterval = new Callback() {

				@Override
				public void onResult(Object data) {

					AdManagerHolder.get().adInterval = 480L;
				}
			};

			boolean shown = adManager.showAd(adManager.adInterval, false, resetInterval);
			if (!shown) {

				// Called by hand so that the interval does not stay at 60 when no ad appears.
				resetInterval.onResult(null);

				Toast.makeText(getBaseContext(), R.string.MSG_NO_ADS, Toast.LENGTH_SHORT).show();
			}
			else {

				AppSettings appSettings = this.appSettings;
				// Three hints are added as soon as showAd returns true; for example, 0 left
				// becomes 3, and updateHintButton then brings the hint button back.
				appSettings.preferences.edit().putInt("LeftHintKey", appSettings.getLeftHints() + 3).commit();
				updateHintButton();

				Toast.makeText(getBaseContext(), R.string.MSG_NEW_HINTS, Toast.LENGTH_SHORT).show();
			}
		}
	}

	public void btnHint_Click(View view) {

		// check whether the board changed since the last hint
		boolean boardIsChanged = false;
		// Only cells 0 to 14 are compared, the same range that lastCheckedBoard holds.
		for (int ij = 0; ij < 15; ++ij) {

			if (board[ij] != lastCheckedBoard[ij]) {

				boardIsChanged = true;
				break;
			}
		}

		if (!boardIsChanged) { // board is the same since we pressed hint button last time - just do not show anything, user knows it already

			return;
		}

		// set new position
		for (int ij = 0; ij < 15; ++ij)
			lastCheckedBoard[ij] = this.board[ij];

		// Hints are only spent when the app is locked; with none left this press just switches the
		// visible button.
		if (!appSettings.isAppUnlocked() && this.settings.getLeftHints() < 1) {

			updateHintButton();
		}
		else {

			boolean atLeastOneMove = false;

			// A tile is highlighted when its cell holds its own number and the drawn tile at that
			// index reports the same position; tiles out of place lose their highlight.
			for (int i = 0; i < 15; i++) {

				if (board[i] == i + 1) {

					if (gameBoard.tiles.get(i) != null && ((TileDraw) gameBoard.tiles.get(i)).position == i + 1) {

						((TileDraw) gameBoard.tiles.get(i)).highlighted = true;
						atLeastOneMove = true;
					}
				}
				else {

                    if (gameBoard.tiles.get(i) != null && ((TileDraw) gameBoard.tiles.get(i)).position == i + 1) {

                        ((TileDraw) gameBoard.tiles.get(i)).highlighted = false;
                    }
				}
			}

			gameBoard.postInvalidate();

			// When no tile is in place, a toast appears and no hint is used.
			if (!atLeastOneMove) {

				Toast.makeText(getBaseContext(), appSettings.getString(R.string.MSG_NO_VALID_CELLS), Toast.LENGTH_SHORT).show();
			} else {

				if (appSettings.isAppUnlocked()) {

					return;
				}

				// For example, a locked player with 2 hints drops to 1, and the toast shows the
				// message followed by ": 1". An unlocked player returned just above without
				// spending.
				settings.preferences.edit().putInt("LeftHintKey", settings.getLeftHints() - 1).commit();
				this.updateHintButton();

				Toast.makeText(getBaseContext(), appSettings.getString(R.string.MSG_LEFT_HINTS) + ": " + settings.getLeftHints(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	public void btnLeaderboard_Click(View view) {

		// Play Games keeps the fewest steps; 999 means no level was solved yet.
		LeaderboardsClient leaderboards = new LeaderboardsClient(this);
		// Sent only when below 999; the leaderboard is opened in both cases.
		int bestSteps = settings.getBestSteps();
		if (bestSteps < 999) {
			leaderboards.submitScore("best_steps", bestSteps);
		}
		leaderboards.showLeaderboard("best_steps");
	}

	public void btnNextLevel_Click(View view) {

		clearHighlights();

		// Capped at 40, so a next level from level 40 reshuffles level 40.
		ScoreStore.currentLevel = Math.min(40, ScoreStore.currentLevel + 1);

		steps = 0;
		gameStats.showLevel(ScoreStore.currentLevel);
		gameStats.restartClock(new TimeSpan(0L));
		gameStats.setSteps(0);

		// Saved before the shuffle, so restoreGame and startGame(true) reopen this level.
		settings.saveLastLevel(ScoreStore.currentLevel);

		board = PuzzleLogic.shuffle();

		gameBoard.setBoard(board, ScoreStore.currentLevel);

		updateLevelTitle();
	}

	@Override
	public void onCellClick(int column, int row) {

		// A tap on a solved board starts the next level instead of moving a tile.
		if (PuzzleLogic.isSolved(board)) {

			btnNextLevel_Click(null);
			return;
		}

		// Cells are numbered row by row; column 2, row 1 is index 6. A null result means the tap
		// moved nothing, so no sound plays and no step is counted.
		MoveResult moveResult = PuzzleLogic.moveTile(board, row * 4 + column, true);

		if (moveResult == null) {
			return;
		}

		// play the move sound when sounds are enabled
		// The sound plays unless "PlaySounds" is stored as false; the default is on.
		int soundId = soundPlayer.loadSound();
		if (soundPlayer.settings != null && soundPlayer.settings.preferences.getBoolean("PlaySounds", true)) {
			new SoundThread(soundPlayer, 1.0F, soundId).start();
		}

		// Animated from moveResult before board is replaced by the board after the move.
		gameBoard.animateMove(moveResult);

		steps++;

		gameStats.setSteps(steps);

		board = moveResult.board;

		// clear the highlight of tiles that are no longer in place
		for (int i = 0; i < 15; i++) {

			// A move can push a highlighted tile out of its cell; only tiles that are now out of
			// place lose their highlight.
			if (board[i] != i + 1) {

                if (gameBoard.tiles.get(i) != null && ((TileDraw) gameBoard.tiles.get(i)).position == i + 1) {

                    ((TileDraw) gameBoard.tiles.get(i)).highlighted = false;
                }
			}
		}

		gameBoard.invalidate();

		if (!PuzzleLogic.isSolved(board)) {

			return;
		}

		// The clock is stopped first, so the elapsed time read for the title and the stored best
		// time is the solving time.
		gameStats.clock.stop();

		View.OnClickListener nextListener = new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				AdManager adManager = AdManagerHolder.get();
				// If showAd returns false the next level starts at once; otherwise the callback
				// starts it.
				if (!adManager.showAd(adManager.adInterval, true, new Callback() {

					@Override
					public void onResult(Object data) {

						btnNextLevel_Click(arg0);
					}
				})) {

					btnNextLevel_Click(arg0);
				}
			}
		};

		View.OnClickListener shareListener = new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				shareApp();
			}
		};

		// Congratulations only when neither the stored best time nor the stored best steps is
		// beaten. For example, a best of 50 steps and a solve in 40 steps gives the new-record
		// title.
		int titleId = settings.getBestTime().millis <= gameStats.clock.getElapsed().millis && settings.getBestSteps() <= steps ? R.string.term_message_congratulations : R.string.term_stats_new_record;

        // From level 40 there is no next level, so the dialog offers cancel in place of the next
        // button.
        if (ScoreStore.currentLevel < 40) {

            MessageDialog.show(this, titleId, R.string.term_message_you_solved_level, R.string.term_button_share, R.string.term_button_move_next, shareListener, nextListener);
        }
        else {

            MessageDialog.show(this, titleId, R.string.term_message_you_solved_level, R.string.term_button_share, R.string.term_button_cancel, shareListener, null);
        }

		// games played
		int gameCount = settings.preferences.getInt("TotalGamesKey", 0);
		settings.preferences.edit().putInt("TotalGamesKey", gameCount + 1).commit();

		// Steps and time are passed to ScoreStore on every solve; keeping the best values is left
		// to its save methods.
		settings.saveBestSteps(steps);

		// the stored time is limited to 59:59
		TimeSpan maxDuration = new TimeSpan(0, 0, 59, 59);
		TimeSpan elapsed = gameStats.clock.getElapsed();
		settings.saveBestTime(elapsed.millis > maxDuration.millis ? maxDuration : elapsed);
		settings.saveBestLevel(ScoreStore.currentLevel);

		// The solved level, not the next one, stays as the last level until btnNextLevel_Click
		// saves the next.
		settings.saveLastLevel(ScoreStore.currentLevel);
	}

	/**
	 * Both branches shuffle a new board; isOldGame only chooses between the saved last level
	 * (default 1) and level 1, which is then saved.
	 */
	public void startGame(boolean isOldGame) {

		clearHighlights();

		if (isOldGame) {
			ScoreStore.currentLevel = settings.preferences.getInt("LastLevelKey", 1);
		}
		else {
			ScoreStore.currentLevel = 1;
			settings.saveLastLevel(ScoreStore.currentLevel);
		}

		steps = 0;
		gameStats.showLevel(ScoreStore.currentLevel);
		gameStats.restartClock(new TimeSpan(0L));

		board = PuzzleLogic.shuffle();

		gameBoard.setBoard(board, ScoreStore.currentLevel);

		updateLevelTitle();
	}

	public void btnNewGame_Click(View view) {

		// The highest selectable level is one past the best level, kept between 1 and 40; a best
		// of 5 gives 6, none gives 1, and 40 stays 40.
		int maxLevel = Math.max(1, Math.min(40, settings.preferences.getInt("BestLevelKey2", 0) + 1));

		// With the DEV flag set, all 40 levels can be chosen.
		if(settings.preferences.getBoolean("DEV", false)) {

			maxLevel = 40;
		}

		final Callback levelListener = new Callback() {

			@Override
			public void onResult(Object data) {

				int level = ((Integer)data).intValue();

				// Saved before startGame(true), which reads LastLevelKey back to choose the level.
				settings.saveLastLevel(level);

				AdManager adManager = AdManagerHolder.get();
				Callback startListener = new Callback() {

					@Override
					public void onResult(Object data) {

						startGame(true);
					}
				};

				// When no ad is shown, the game starts at once through the same callback.
				if (!adManager.showAd(adManager.adInterval, true, startListener)) {

					startListener.onResult(null);
				}
			}
		};

		final LevelsDialog dialog = new LevelsDialog(this);

		GridView gv = dialog.findViewById(R.id.containerLevels);
		// The adapter lists 40 levels, lets the player pick up to maxLevel, and passes the pick to
		// levelListener as an Integer.
		LevelAdapter la = new LevelAdapter(this, 40, maxLevel, new LevelClickListener(dialog, levelListener));
		gv.setAdapter(la);

		Button cancelButton = dialog.findViewById(R.id.dialogButtonCancel);
		cancelButton.setOnClickListener(new DismissListener(dialog));

		dialog.show();
	}

	/**
	 * Clears every tile highlight and redraws; callers run it before replacing the board.
	 */
	public final void clearHighlights() {
		for(int i = 0; i < 15; ++i) {
			if(gameBoard.tiles.get(i) != null) {
                ((TileDraw) gameBoard.tiles.get(i)).highlighted = false;
            }
		}
        gameBoard.invalidate();
	}

	public void restoreGame() {

		clearHighlights();

		ScoreStore.currentLevel = settings.preferences.getInt("LastLevelKey", 1);

		// A missing or empty string means there is no saved game, so a new board is shuffled.
		String savedGameData = appSettings.preferences.getString("SavedGameBoardData", "");
		if (StringUtils.isNullOrEmpty(savedGameData)) {

			board = PuzzleLogic.shuffle();
		}
		else {

			ArrayList<Integer> boardData = new ArrayList<Integer>();

			// Every comma-separated value is parsed and the first 16 are copied. A non-number
			// throws NumberFormatException, and fewer than 16 values make boardData.get throw.
			String[] data = savedGameData.split(",");
			for (int i = 0; i < data.length; i++)
				boardData.add(Integer.parseInt(data[i]));

			board = new int[16];
			for (int i = 0; i < 16; i++)
				board[i] = boardData.get(i);
		}

		// Steps and elapsed time are read back even when the board was just reshuffled.
		steps = appSettings.preferences.getInt("SavedGameStepsKey", 0);

		long time = appSettings.preferences.getLong("SavedGameWhitePlayerDuration", 0L);

		gameStats.showLevel(ScoreStore.currentLevel);
		// The clock resumes from the milliseconds that saveGame stored.
		gameStats.restartClock(new TimeSpan(time));
		gameStats.setSteps(steps);

        gameBoard.setBoard(board, ScoreStore.currentLevel);

		updateLevelTitle();
	}

	public void saveGame() {

		final StringBuilder sb = new StringBuilder("");
		// Each cell is followed by a comma, and the last comma is cut below; for example, cells 1,
		// 2 and 3 become "1,2,3".
		for (int i : board) {

			sb.append(i + ",");
		}

		final String res = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();

		// Three separate commits, then appSettings.flush.
		appSettings.preferences.edit().putString("SavedGameBoardData", res).commit();

		appSettings.preferences.edit().putInt("SavedGameStepsKey", steps).commit();

		long elapsed = gameStats.clock.getElapsed().millis;

		appSettings.preferences.edit().putLong("SavedGameWhitePlayerDuration", elapsed).commit();

		appSettings.flush();
	}

	@Override
	public void initMenu() {

		final MenuDialog dialog = new MenuDialog(this);

		if (!appSettings.isAppUnlocked()) {

			// The privacy options button appears only for a locked app, and only when the consent
			// information is present and reports the options as REQUIRED.
			ConsentInformation consentInformation = ConsentManager.Privacy.consentInformation;
			if (consentInformation != null && consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {

				final View.OnClickListener listener = new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						ConsentManager.Privacy.showPrivacyOptionsForm(F15MainActivity.this);
					}
				};

				ImageButton bt = dialog.findViewById(app.base.R.id.btnMenuHelp);
				bt.setOnClickListener(listener);
				bt.setVisibility(View.VISIBLE);
			}
		}

		// The remove-ads item appears only while the app is locked.
		if (!appSettings.isAppUnlocked())
			dialog.addItem(R.string.term_Message_remove_ads);

		dialog.addItem(R.string.term_menu_compunity);
		dialog.addItem(R.string.term_menu_share_with_friends);
		dialog.addItem(R.string.term_menu_other_games);

		dialog.listener = new MenuItemListener() {

			public void onItemClick(int position, int itemId) {

				switch (itemId) {

					case R.string.term_Message_remove_ads:
					{
						// query the ad-free product details to start the purchase
						BillingManager billingManager = BillingManager.getInstance();
						c.a.a.a.c_2 client = billingManager.billingClient;
						// The purchase query runs only when a client exists, passes its b() check
						// and the app is still locked; otherwise the item does nothing apart from
						// the button refresh below.
						if (client != null && client.b() && !billingManager.settings.isAppUnlocked()) {

							List<String> products = new ArrayList<>();
							products.add(billingManager.productId);
							ArrayList<String> productList = new ArrayList<>(products);
							c.a.a.a.c_2 billingClient = billingManager.billingClient;
							SkuDetailsListener detailsListener = new SkuDetailsListener(billingManager);
							m responseListener = detailsListener;
							c.a.a.a.d_2 clientImpl = (c.a.a.a.d_2) billingClient;
							c.a.a.a.g result;
							// Each failure branch reports to detailsListener.a with a null second
							// argument; on the request path the listener is passed into the
							// request itself.
							if (!clientImpl.b()) {
								clientImpl.a(y.a(2, 8, z.l));
								result = z.l;
								detailsListener.a(result, null);
							} else if (TextUtils.isEmpty("inapp")) {
								t.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
								clientImpl.a(y.a(49, 8, z.f));
								result = z.f;
								detailsListener.a(result, null);
							} else if (clientImpl.a(new o(clientImpl, "inapp", productList, detailsListener), 30000L, () -> clientImpl.a(responseListener), clientImpl.c()) == null) {
								result = clientImpl.d();
								clientImpl.a(y.a(25, 8, result));
								detailsListener.a(result, null);
							}
						}

						// Runs after both outcomes of the check above, so the hint and ad buttons
						// match the current unlock state.
						updateHintButton();
						break;
					}
					case R.string.term_menu_compunity:

						openFacebookPage();
						break;
					case R.string.term_menu_other_games:

						btnOtherApps_Click(null);
						break;
					case R.string.term_menu_share_with_friends:

						shareApp();
						break;
					default:
						break;
				}
			}
		};

		Button cancelButton = dialog.findViewById(app.base.R.id.dialogButtonCancel);
		cancelButton.setOnClickListener(new MenuCancelListener(dialog));

		dialog.show();
	}

	public void openFacebookPage() {
        // startActivity throws ActivityNotFoundException when no app can view the URI.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        String url = "https://community.example/page";
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
	}

	/**
	 * Sets the header from the current level: 1 to 40 have their own string resources, level 1
	 * uses L1_DESC, and any other value shows R.string.Empty.
	 */
	public void updateLevelTitle() {

		int levelTitle;

        switch (ScoreStore.currentLevel) {

            case 1:

                levelTitle = R.string.L1_DESC;
                break;
            case 2:

                levelTitle = R.string.L2;
                break;
            case 3:

                levelTitle = R.string.L3;
                break;
            case 4:

                levelTitle = R.string.L4;
                break;
            case 5:

                levelTitle = R.string.L5;
                break;
            case 6:

                levelTitle = R.string.L6;
                break;
            case 7:

                levelTitle = R.string.L7;
                break;
            case 8:

                levelTitle = R.string.L8;
                break;
            case 9:

                levelTitle = R.string.L9;
                break;
            case 10:

                levelTitle = R.string.L10;
                break;
            case 11:

                levelTitle = R.string.L11;
                break;
            case 12:

                levelTitle = R.string.L12;
                break;
            case 13:

                levelTitle = R.string.L13;
                break;
            case 14:

                levelTitle = R.string.L14;
                break;
            case 15:

                levelTitle = R.string.L15;
                break;
            case 16:

                levelTitle = R.string.L16;
                break;
            case 17:

                levelTitle = R.string.L17;
                break;
            case 18:

                levelTitle = R.string.L18;
                break;
            case 19:

                levelTitle = R.string.L19;
                break;
            case 20:

                levelTitle = R.string.L20;
                break;
            case 21:

                levelTitle = R.string.L21;
                break;
            case 22:

                levelTitle = R.string.L22;
                break;
            case 23:

                levelTitle = R.string.L23;
                break;
            case 24:

                levelTitle = R.string.L24;
                break;
            case 25:

                levelTitle = R.string.L25;
                break;
            case 26:

                levelTitle = R.string.L26;
                break;
            case 27:

                levelTitle = R.string.L27;
                break;
            case 28:

                levelTitle = R.string.L28;
                break;
            case 29:

                levelTitle = R.string.L29;
                break;
            case 30:

                levelTitle = R.string.L30;
                break;
            case 31:

                levelTitle = R.string.L31;
                break;
            case 32:

                levelTitle = R.string.L32;
                break;
            case 33:

                levelTitle = R.string.L33;
                break;
            case 34:

                levelTitle = R.string.L34;
                break;
            case 35:

                levelTitle = R.string.L35;
                break;
            case 36:

                levelTitle = R.string.L36;
                break;
            case 37:

                levelTitle = R.string.L37;
                break;
            case 38:

                levelTitle = R.string.L38;
                break;
            case 39:

                levelTitle = R.string.L39;
                break;
            case 40:

                levelTitle = R.string.L40;
                break;
            default:

                levelTitle = R.string.Empty;
                break;
        }

		((TextView) findViewById(R.id.txtHeader)).setText(levelTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added; the menu key opens the custom MenuDialog through onKeyDown.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The menu key opens initMenu and is consumed; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {

			initMenu();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onStop() {

		super.onStop();

		// Runs on every stop, so the board, steps and time are written whenever the screen leaves
		// the foreground.
		saveGame();
	}

	/**
	 * Gets the ad consent, then shows the banner for a locked app and hides it for an unlocked one
	 * or when unlocked is passed.
	 */
	public void initAds(boolean unlocked) {

		// Consent is gathered on every call, before the banner visibility is set.
		ConsentManager.gatherConsent(this);

		getAdView().setVisibility(unlocked || appSettings.isAppUnlocked() ? View.GONE : View.VISIBLE);
	}

	public void initServices(boolean restoreSettingsFromCloud) {

		// Both prompts get the same flag.
		maybeShowRateDialog(restoreSettingsFromCloud);
		maybeShowShareDialog(restoreSettingsFromCloud);
	}

	public AdView getAdView() {

		return findViewById(R.id.adMobView);
	}

    public void unlockFullVersion() {

        AppSettings appSettings = this.appSettings;
        // Saved in preferences and in the in-memory app state, so both the stored flag and the
        // running session count as unlocked.
        appSettings.preferences.edit().putBoolean("AppUnlocked", true).commit();
        appSettings.getAppState().unlocked = true;

        // Exceptions from the UI updates are printed, not thrown, so the unlock written above
        // stays in place even if hiding the banner fails.
        try {

			if(getAdView() != null)
                getAdView().setVisibility(View.GONE);

            updateHintButton();

        }
        catch (Exception er) {

			er.printStackTrace();

        }
	}

}
