/*
 * Builds ScoreActivity once for each right-answer count at the edges of the rank rule: with six
 * steps over thirty questions, 4 gives index 0 (24/30 rounds down), 5 gives 1, 29 gives 5 (174/30)
 * and only 30 gives 6.
 */
package brirerel.project.testiq;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import brirerel.project.testiq.helper.AppConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

	@Test
	public void showsNameScoreAndRankAtTheEdgesOfTheRankRule() {
		int[] rights = {0, 4, 5, 25, 29, 30};
		String[] ranks = {"Unsatisfactory intelligence", "Unsatisfactory intelligence", "Low intelligence",
				"Superior intelligence", "Superior intelligence", "Exceptionally gifted"};
		AppConst.USER_NAME = "Ann";
		for (int i = 0; i < rights.length; i++) {
			AppConst.TOTAL_ANSWER_RIGHT = rights[i];
			// A new activity for each count, since the rank is worked out once in onCreate from
			// the statics set just above.
			Activity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
			assertEquals("Ann", ((TextView) score.findViewById(R.id.tvName)).getText().toString());
			assertEquals(rights[i] + " / 30", ((TextView) score.findViewById(R.id.tvScore)).getText().toString());
			assertEquals(ranks[i], ((TextView) score.findViewById(R.id.tvRank)).getText().toString());
			assertEquals(ranks[i], AppConst.USER_RANK);
		}
	}
}
