/*
 * Shows a finished test's result from the shared AppConst statics: the player's name, the
 * right-answer count and a rank derived from that count, which is also stored back in USER_RANK.
 * The rank index uses integer division, so it rounds down and only a full score reaches the last
 * rank.
 */
package brirerel.project.testiq;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import brirerel.project.testiq.helper.AppConst;

public class ScoreActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);
		// 0 to 4 right answers give the first of the seven ranks, 30 the last.
		AppConst.USER_RANK = AppConst.ARR_RANK[AppConst.TOTAL_ANSWER_RIGHT * (AppConst.ARR_RANK.length - 1) / AppConst.TOTAL_QUESTION];
		((TextView)findViewById(R.id.tvName)).setText(AppConst.USER_NAME);
		((TextView)findViewById(R.id.tvScore)).setText(String.valueOf(AppConst.TOTAL_ANSWER_RIGHT) + " / " + String.valueOf(AppConst.TOTAL_QUESTION));
		((TextView)findViewById(R.id.tvRank)).setText(AppConst.USER_RANK);
	}
}
