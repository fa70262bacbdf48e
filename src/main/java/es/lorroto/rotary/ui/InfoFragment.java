/*
 * Shows one club's details: name, address, HTML title and text, and logo. The Club comes from the
 * fragment arguments under Const.KEY_CLUB. onCreate reads it and registers the fragment with the
 * host activity, and onCreateView fills the new layout through setInfo. The host can also call
 * setInfo with another view or club.
 */
package es.lorroto.rotary.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import es.lorroto.rotary.classes.Club;
import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

public class InfoFragment extends Fragment {

	Club club;
	InfoFragmentListener infoFragmentListener;
	Helper helper = Helper.getHelper();

	public interface InfoFragmentListener {
		public void setInfoFragment(InfoFragment fragment);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		infoFragmentListener = (InfoFragmentListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		// The arguments must be set before the fragment is created. Because the instance is
		// retained, the club is read only once.
		club = getArguments().getParcelable(Const.KEY_CLUB);
		infoFragmentListener.setInfoFragment(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_info, container, false);
		setInfo(v, club);
		return v;
	}

	public void setInfo(View v, Club club) {
		// A null club leaves the layout as inflated.
		if (club != null) {
			helper.getTextView(v, R.id.tv_clubname).setText(club.club);

			// Parts are joined with ", " whether or not they are empty. For example, adresse1 "Rue
			// 1", adresse2 "", npa "1000" and localite "Town" give "Rue 1, , 1000, Town".
			String address = club.adresse1 + ", " + club.adresse2 + ", " + club.npa + ", " + club.localite;

			helper.getTextView(v, R.id.tv_address).setText(address);
			
			// Html.fromHtml turns the markup into styled text for the TextView.
			helper.getTextView(v,R.id.tv_home_titre_fr).setText(Html.fromHtml(club.home_titre_fr));
			helper.getTextView(v,R.id.tv_home_texte_fr).setText(Html.fromHtml(club.home_texte_fr));

			ImageView iv_logo = (ImageView) v.findViewById(R.id.iv_logo);
			// A null or empty URL shows the bundled logo instead.
			if (club.url_image != null && !club.url_image.equals("")) {
				helper.loadImageView(club.url_image, iv_logo);
			} else {
				iv_logo.setImageResource(R.drawable.logo);
			}

		}
	}
}
