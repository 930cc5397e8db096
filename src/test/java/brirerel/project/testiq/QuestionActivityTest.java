/*
 * Drives QuestionActivity through Robolectric: answering all thirty questions, the countdown
 * timer, the timer's end when the activity is left, and the menu's market links. Each test builds
 * a fresh activity, and the main looper's fake clock is advanced by hand so a thirty-minute
 * countdown runs at once.
 */
package brirerel.project.testiq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import brirerel.project.testiq.helper.AppConst;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

	private ActivityController<QuestionActivity> controller;
	private QuestionActivity activity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(QuestionActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Options are numbered from 1 while button tags start at "btn0", so option 1 clicks "btn0".
	 */
	private void answer(int opt) {
		activity.findViewById(R.id.layoutButton).findViewWithTag("btn" + (opt - 1)).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void thirtyAnswersAreScoredThenTheNameDialogOpensTheScore() {
		assertEquals(" 1 / 30", text(R.id.tvQuestionIndex));
		for (int i = 0; i < 30; i++) {
			// The first twenty right, the last ten one option off.
			int right = AppConst.ARR_ANSWER_RIGHT[i];
			// right % 4 + 1 always picks a different option, wrapping 4 to 1: a right answer of 2
			// gives 3, and 4 gives 1.
			answer(i < 20 ? right : right % 4 + 1);
			// After the last answer the index stays at " 30 / 30", hence the Math.min.
			assertEquals(" " + Math.min(i + 2, 30) + " / 30", text(R.id.tvQuestionIndex));
		}
		assertEquals(20, AppConst.TOTAL_ANSWER_RIGHT);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		((EditText) shadowOf(dialog).getView()).setText("");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the click posted to the main looper before its effects are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Player", AppConst.USER_NAME);
		assertEquals(ScoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void timerCountsDownAndRunningOutScoresWhatWasAnswered() {
		answer(AppConst.ARR_ANSWER_RIGHT[0]);
		answer(AppConst.ARR_ANSWER_RIGHT[1] % 4 + 1);
		// 754000 ms is 754 s, that is 12 min 34 s.
		activity.timer.onTick(754000L);
		assertEquals("00:12:34", text(R.id.tvTime));
		// After 29 minutes the countdown is still running, so no dialog has been shown yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		// Of the two answers, only the first was right.
		assertEquals(1, AppConst.TOTAL_ANSWER_RIGHT);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void leavingTheQuizStopsTheTimer() {
		// Destroying the activity has to cancel the timer; otherwise thirty minutes of fake time
		// would end it and show the name dialog.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Rating goes through a confirmation dialog whose positive button opens its link, while the
	 * list item opens its link directly.
	 */
	private void openBothMarketLinks(Menu menu) {
		activity.onOptionsItemSelected(menu.findItem(R.id.action_rating));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.onOptionsItemSelected(menu.findItem(R.id.action_list));
	}

	@Test
	public void menuOpensMarketLinksOnlyWhenAnAppHandlesThem() {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Rate app", menu.findItem(R.id.action_rating).getTitle().toString());
		assertEquals("More apps", menu.findItem(R.id.action_list).getTitle().toString());
		// "More apps" then "Rate now": the newest started intent comes first.
		String[] links = {"market://search?q=pub:brirerel", "market://details?id=brirerel.project.testiq"};
		openBothMarketLinks(menu);
		// With no resolve info registered, nothing handles market: links, so the activity starts
		// nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());

		for (String link : links) {
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), new ResolveInfo());
		}
		openBothMarketLinks(menu);
		for (String link : links) {
			assertEquals(link, shadowOf(activity).getNextStartedActivity().getDataString());
		}
	}
}
