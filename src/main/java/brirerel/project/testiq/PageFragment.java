/*
 * Builds one page of the question pager. newInstance stores the header image path and the Question
 * in the fragment's arguments, and onCreateView reads both back, so the fragment survives
 * re-creation by the system. Every image, header and answers alike, is loaded by getDrawableAsset
 * from the app's assets under "question/", so a path is relative to that folder. Answer images are
 * added in list order into one horizontal row.
 */
package brirerel.project.testiq;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import brirerel.project.testiq.object.Question;

import java.io.IOException;
import java.io.InputStream;

public class PageFragment extends Fragment {

	public static PageFragment newInstance(int position, String imgHeader, Question question){
		PageFragment fragment = new PageFragment();
		Bundle args = new Bundle();
		args.putString("imgHeader", imgHeader);
		args.putSerializable("question", question);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_page, container, false);
		((ImageView)view.findViewById(R.id.imgQuestion)).setImageDrawable(getDrawableAsset(getArguments().getString("imgHeader")));
		LinearLayout layoutAnswer = view.findViewById(R.id.layoutAnswer);
		Question quest = (Question)getArguments().getSerializable("question");
		for(String answer : quest.getListAnswer()){
			ImageView img = new ImageView(getActivity());
			img.setImageDrawable(getDrawableAsset(answer));
			// A width of 0 with weight 1 gives each answer an equal share of the row, so four
			// answers take a quarter each.
			layoutAnswer.addView(img, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		return view;
	}

	private Drawable getDrawableAsset(String path){
		try {
			InputStream ims = getActivity().getAssets().open("question/"+path);
			Drawable drawable = Drawable.createFromStream(ims, null);
			ims.close();
			return drawable;
		} catch (IOException e) {
			Log.d("Error read img", e.getMessage());
			// A null drawable leaves the ImageView empty, so a missing asset blanks one picture
			// rather than stopping the page.
			return null;
		}
	}
}
