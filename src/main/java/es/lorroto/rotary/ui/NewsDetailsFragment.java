/*
 * Shows one News item from the Parcelable argument under Const.KEY_NEWS: its title, its formatted
 * date as the subtitle, and its article rendered from HTML with clickable links.
 */
package es.lorroto.rotary.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import es.lorroto.rotary.classes.News;
import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

public class NewsDetailsFragment extends Fragment {

	News news;
	Helper helper = Helper.getHelper();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		// getArguments() must be non-null here. NewsActivity.onSelectNews always sets it.
		news = getArguments().getParcelable(Const.KEY_NEWS);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_newsdetails, container,
				false);

		if (news != null) {
			helper.getTextView(v, R.id.tv_title).setText(news.title);
			helper.getTextView(v, R.id.tv_subtitle).setText(news.getDateFormated());
			// The article view keeps its layout text when there is no article.
			if (news.article != null) {
				TextView tv_article = helper.getTextView(v, R.id.tv_article);
				tv_article.setText(Html.fromHtml(news.article));
				// LinkMovementMethod is what makes links in the HTML text respond to taps.
				tv_article.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}
		return v;
	}
}
