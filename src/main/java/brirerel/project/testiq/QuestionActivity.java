/*
 * Runs the timed test: it builds the question list, shows one header image with four image answer
 * buttons at a time, records each pressed option, and scores the answers when the last question is
 * answered or the countdown ends. Progress and results live in static AppConst fields:
 * CURRENT_QUESTION_INDEX picks the question shown, and calcResultTest fills TOTAL_ANSWER_RIGHT
 * before a name dialog stores USER_NAME and starts ScoreActivity. Banner and interstitial ads are
 * requested in onCreate, and the options menu opens store links.
 */
package brirerel.project.testiq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import brirerel.project.testiq.helper.AppConst;
import brirerel.project.testiq.object.Question;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuestionActivity extends Activity {

	private ArrayList<Question> data = new ArrayList<Question>();
	private ImageView imgQuestion ;
	private List<ImageButton> arrAnswerBtn = new ArrayList<ImageButton>();
	private int indexQuestion =0;
	private TextView tvQuestion, tvTime;
	/**
	 * Counts down 1,800,000 ms, which is 30 minutes, ticking every second; it is an inner class so
	 * its callbacks can reach tvTime and calcResultTest.
	 */
	final CounterTime timer = new CounterTime(1800000L, 1000L);

	/**
	 * One-based option per answered question, appended in order, so entry i is the answer to
	 * question i.
	 */
	private List<Integer> listAnswerOpt = new ArrayList<Integer>();
			
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
	          @Override
	          public void onAdFailedToLoad(int errorCode) {
	        	  super.onAdFailedToLoad(errorCode);
	          }
	          @Override
	          public void onAdLoaded() {
	        	  super.onAdLoaded();
	          }
	          @Override
	          public void onAdOpened() {
	        	  super.onAdOpened();
	          }
	      });
		
		interstitial = new InterstitialAd(QuestionActivity.this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		interstitial.loadAd(adRequest);

		// Show the interstitial as soon as it has loaded
		interstitial.setAdListener(new AdListener() {
		  public void onAdLoaded() {
			  if (interstitial.isLoaded()){
				  interstitial.show();
			  }
		  }
		  
		  
		});

		imgQuestion = findViewById(R.id.imgQuestion);
		tvQuestion = findViewById(R.id.tvQuestionIndex);
		tvTime = findViewById(R.id.tvTime);
		// Resets the shared index because it is static and would otherwise keep the value from an
		// earlier test.
		AppConst.CURRENT_QUESTION_INDEX = 0;
		tvTime.setText("00:01:00");
		tvQuestion.setText( " " +String.valueOf(AppConst.CURRENT_QUESTION_INDEX +1) + " / " + String.valueOf(AppConst.TOTAL_QUESTION));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Button size is a third of the screen width minus 10 px; on a 720 px wide screen that is
		// 230, giving 165 px buttons holding 115 px images.
		BUTTON_SIZE = (dm.widthPixels/3) -10;
		AppConst.SCREEN_WIDTH = dm.widthPixels;
		AppConst.SCREEN_HEIGHT = dm.heightPixels;
		getAllQuestion();
		// Needs getAllQuestion to have run, since the first question is read from data by the
		// shared index.
		createQuestion(data.get(AppConst.CURRENT_QUESTION_INDEX));
		timer.start();
	}

	@Override
	protected void onDestroy() {
		// Leaving the test stops the countdown, so onFinish can't score it on a finished screen.
		timer.cancel();
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	private void createQuestion(Question quest){
		if(quest!=null){
			Bitmap bitmap = getBitmapAsset(quest.getImgHeader());
			imgQuestion.setImageBitmap(bitmap);
			createButtonAnswer(quest);
		}

	}

	/**
	 * Loads an image from the assets folder "question/"; on an IOException it logs and returns
	 * null.
	 */
	private Bitmap getBitmapAsset(String path){
		Bitmap bitmap = null;
		InputStream ims;
		try {
			ims = getAssets().open("question/"+path);
			bitmap = BitmapFactory.decodeStream(ims);
			ims.close();
		} catch (IOException e) {
			Log.d("Error read img", e.getMessage());
		}
		return bitmap;
	}

	private void createAnswer(Question quest){

	}

	private  int BUTTON_SIZE;
	LinearLayout layoutButton ;
	void createButtonAnswer(final Question quest){
		TableRow tr = null; 
		TableLayout mTlayout = findViewById (R.id.layoutButton); 
		// Clears the previous question's rows so each call shows exactly four buttons.
		mTlayout.removeAllViews();
		for(int j=0;j<4;j++)
        {
            // Start a new row for every two buttons
            if (j%2 == 0){
                // Indices 0 and 2 open new rows, giving a two-by-two grid.
                tr = new TableRow (this);
                mTlayout.addView(tr);
            }
            // Add a Button
            final ImageButton btn = new ImageButton(this);
            btn.setLayoutParams(new TableRow.LayoutParams(BUTTON_SIZE/2 + 50, BUTTON_SIZE/2 + 50));
            btn.setTag("btn"+String.valueOf(j));
    		Bitmap bitmapAns = getBitmapAsset(quest.getListAnswer().get(j));
    		btn.setImageBitmap(Bitmap.createScaledBitmap(bitmapAns, BUTTON_SIZE/2, BUTTON_SIZE/2, true));
            // The view id is the zero-based position, which the click handler turns into option 1
            // to 4.
            btn.setId(j);
            arrAnswerBtn.add(btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// Records the answer before advancing, so the list position still matches the
                	// question just shown.
                	listAnswerOpt.add(btn.getId()+1);
					// Indices up to 28 advance to the next question; a press on index 29 is the
					// thirtieth answer, which stops the timer and scores the test.
					if(AppConst.CURRENT_QUESTION_INDEX<29){
						AppConst.CURRENT_QUESTION_INDEX++;
						createQuestion(data.get(AppConst.CURRENT_QUESTION_INDEX));
						tvQuestion.setText( " " + String.valueOf(AppConst.CURRENT_QUESTION_INDEX +1) + " / " + String.valueOf(AppConst.TOTAL_QUESTION));
					}else{
						timer.cancel();
						calcResultTest();
					}
                }
            });

            // Add Button to row.
            tr.addView(btn);
        }

	}

	private void getAllQuestion(){
		try{
			// Question i is built from "iq1-i-0.png" for the header and "iq1-i-1.png" to
			// "iq1-i-4.png" for the answers, for i from 1 to TOTAL_QUESTION.
			for(int i =1; i<=AppConst.TOTAL_QUESTION; i++){
				Question item = new Question();
				item.setId(i);
				String imgHeader = "iq1-"+String.valueOf(i)+"-0.png"; 
				item.setImgHeader(imgHeader);
				for(int j =1; j<=4; j++){
					String answer = "iq1-"+String.valueOf(i)+"-"+String.valueOf(j)+".png"; 
					// The correct option for question i comes from ARR_ANSWER_RIGHT[i-1], set to
					// the same value on each pass of the answer loop.
					item.setOptRight(AppConst.ARR_ANSWER_RIGHT[i-1]);
					item.getListAnswer().add(answer);
				}
				data.add(item);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void calcResultTest(){
		// Scoring starts from zero since the total is static and shared across runs.
		AppConst.TOTAL_ANSWER_RIGHT = 0;
		for(int i= 0; i<listAnswerOpt.size(); i++){
			// Compares position by position, so only answered questions count; if the timer ends
			// after 12 answers, only the first 12 are checked.
			if(listAnswerOpt.get(i) == AppConst.ARR_ANSWER_RIGHT[i]){
				AppConst.TOTAL_ANSWER_RIGHT++;
			}
		}
		//ask for the player's name before showing the score
		inputYourName();
	}

	private void inputYourName(){
		final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Your IQ");
		dialog.setIcon(R.drawable.star);
		// Not cancelable, so leaving it goes through OK, which stores the name and starts
		// ScoreActivity.
		dialog.setCancelable(false);
		dialog.setMessage("Please input your name to finish test IQ");
		final EditText txtYourname = new EditText(this);
		txtYourname.setFilters(new InputFilter[] {new InputFilter.LengthFilter(15)});
		dialog.setView(txtYourname);
		txtYourname.setText("Player");
		dialog.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, final int which) {
						// An emptied field falls back to "Player", the same default the field
						// starts with; the filter caps names at 15 characters.
						if(txtYourname.getText().toString().length()==0)txtYourname.setText("Player");
						AppConst.USER_NAME = txtYourname.getText().toString();
                        startActivity(new Intent(QuestionActivity.this, ScoreActivity.class));
						dialog.dismiss();
					}
				});

		dialog.create().show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_rating:
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(R.string.app_name);
			dialog.setIcon(R.drawable.star);
			dialog.setMessage("Thanks for you using this app. Do you want rate this app now ?");
			dialog.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
					Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
					// Starts the store page only if some activity can handle the market URI;
					// otherwise the press does nothing.
					if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0)
					{
						startActivity(rateAppIntent);
					}

				}
			});
			dialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.dismiss();
				}
			});
			dialog.create().show();
			break;
		case R.id.action_list:
			listApp();
			break;
		default:
			break;
		}
		// Returns the superclass result for every item, including the two handled here.
		return super.onOptionsItemSelected(item);
	}

	private void listApp(){
		Uri uri = Uri.parse("market://search?q=pub:brirerel");
		Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
		if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0)
		{
			startActivity(rateAppIntent);
		}
	}



	public class CounterTime extends CountDownTimer{

		public CounterTime(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);

		}

		@Override
		public void onFinish() {
			// Scores whatever answers were recorded when the 30 minutes run out.
			calcResultTest();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Splits the remaining time into hours, minutes left after whole hours, and seconds
			// left after whole minutes; 1,799,000 ms gives "00:29:59".
			String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
					TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - 
					TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
					TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - 
					TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
			tvTime.setText(hms);
		}

	}
}
