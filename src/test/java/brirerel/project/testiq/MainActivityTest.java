/*
 * Checks the launch screen through the launcher intent rather than a named class: the pager holds
 * ten sample questions, the first page shows its pictures, and Start hands over to
 * QuestionActivity.
 */
package brirerel.project.testiq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// The app is opened from its launcher intent, as a phone's launcher does.
	@Test
	public void launcherShowsTenSampleQuestionsAndStartOpensTheTest() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs create, start and resume, so the pager has already built its first page.
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		ViewPager pager = activity.findViewById(R.id.pager);
		PagerAdapter adapter = pager.getAdapter();
		assertEquals(10, adapter.getCount());
		for (int i = 0; i < 10; i++) {
			// Titles carry a leading space and no spaces around the slash.
			assertEquals(" " + (i + 1) + "/10", adapter.getPageTitle(i));
		}
		// getDrawableAsset returns null when an asset can't be opened, so a non-null drawable
		// shows the asset path resolved.
		assertNotNull(((ImageView) pager.findViewById(R.id.imgQuestion)).getDrawable());
		LinearLayout answers = pager.findViewById(R.id.layoutAnswer);
		assertEquals(4, answers.getChildCount());
		assertNotNull(((ImageView) answers.getChildAt(3)).getDrawable());

		activity.findViewById(R.id.btnStart).performClick();
		// Robolectric only records the started intent, and getNextStartedActivity takes the newest
		// one off that record.
		assertEquals(QuestionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
