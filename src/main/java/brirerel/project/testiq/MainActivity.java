/*
 * Builds a fixed list of ten questions from image file names and shows them in a ViewPager, one
 * PageFragment per question, with a Start button that opens QuestionActivity. The list is filled
 * in onCreate before the adapter is attached, and the adapter keeps a reference to that same list.
 */
package brirerel.project.testiq;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import brirerel.project.testiq.object.Question;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {
	
	private ArrayList<Question> data = new ArrayList<Question>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Runs before setAdapter because the adapter reads the size of this same list for its page
		// count.
		getAllQuestion();
		ViewPager pager = findViewById(R.id.pager);
		pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), data));
	}

	// The Start button's android:onClick.
	public void startTest(View v){
		startActivity(new Intent(this, QuestionActivity.class));
	}

		
		private void getAllQuestion(){
			try{
				// Question i gets header "iq1-i-0.png" and answers "iq1-i-1.png" to "iq1-i-4.png",
				// so i=3 yields "iq1-3-0.png" then "iq1-3-1.png" through "iq1-3-4.png".
				for(int i =1; i<=10; i++){
					Question item = new Question();
					item.setId(i);
					String imgHeader = "iq1-"+String.valueOf(i)+"-0.png"; 
					item.setImgHeader(imgHeader);
					for(int j =1; j<=4; j++){
						String answer = "iq1-"+String.valueOf(i)+"-"+String.valueOf(j)+".png"; 
						item.getListAnswer().add(answer);
					}
					data.add(item);
				}
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		public static class MyPagerAdapter extends FragmentPagerAdapter {
	        private List<Question> data;
	 
	        public MyPagerAdapter(FragmentManager fm, List<Question> data) {
	            super(fm);
	            this.data = data;
	        }

	        @Override
	        public int getCount() {
	            return this.data.size();
	        }

	        @Override
	        public Fragment getItem(int position) {
	            return PageFragment.newInstance(position, data.get(position).getImgHeader(), data.get(position));
	        }

	        @Override
	        public CharSequence getPageTitle(int position) {
	            // Shows a one-based index over the total, so position 2 of ten pages reads "
	            // 3/10".
	            return " " + String.valueOf(position+1) + "/" + String.valueOf(this.data.size());
	        }
	    }
	}
