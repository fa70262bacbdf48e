/*
 * Shows every stored field of one Member in a detail layout. The member comes from the Parcelable
 * argument under Const.KEY_MEMBER. After the text is filled in, the email fields get click
 * handlers that open a send-mail chooser, and the phone and mobile fields get handlers that open
 * the dialer. The instance is retained, so the member read in onCreate survives recreation of the
 * activity.
 */
package es.lorroto.rotary.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

public class MemberFragment extends Fragment {

	Member member;
	Helper helper = Helper.getHelper();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);

		Bundle args = getArguments();
		// With no arguments, member stays null and prepareUI leaves the inflated layout untouched.
		if (args != null) {
			member = args.getParcelable(Const.KEY_MEMBER);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_member, container, false);
		prepareUI(v);
		return v;
	}

	/**
	 * Every view id used here must exist in the layout, or the setText calls fail. Nothing is
	 * filled in when member is null.
	 */
	public void prepareUI(View v) {
		if (member != null) {

			ImageView iv_avatar = (ImageView) v.findViewById(R.id.iv_avatar);
			helper.loadImageView(member.image, iv_avatar);

			helper.getTextView(v, R.id.tv_firstname).setText(member.firstname);
			helper.getTextView(v, R.id.tv_lastname).setText(member.lastname);
			helper.getTextView(v, R.id.tv_clubname).setText(member.clubname);
			helper.getTextView(v, R.id.tv_title).setText(member.title);
			helper.getTextView(v, R.id.tv_classification).setText(
					member.classification);
			helper.getTextView(v, R.id.tv_address).setText(member.address1);
			helper.getTextView(v, R.id.tv_place).setText(member.place);
			helper.getTextView(v, R.id.tv_zip).setText(member.zip);

			TextView tv_email = helper.getTextView(v, R.id.tv_email);
			tv_email.setText(member.mail);
			// The click handler reads the TextView's text when it is clicked rather than capturing
			// member.mail, so it always uses whatever text the view currently shows.
			openEmailClient(tv_email);

			TextView tv_tel = helper.getTextView(v, R.id.tv_tel);
			tv_tel.setText(member.telephone);
			openDialer(tv_tel);

			TextView tv_mobile = helper.getTextView(v, R.id.tv_mobile);
			tv_mobile.setText(member.mobile);
			openDialer(tv_mobile);

			helper.getTextView(v, R.id.tv_company).setText(member.company);
			helper.getTextView(v, R.id.tv_profession)
					.setText(member.profession);
			helper.getTextView(v, R.id.tv_address_pro).setText(
					member.address1_pro);
			helper.getTextView(v, R.id.tv_place_pro).setText(member.place_pro);
			helper.getTextView(v, R.id.tv_zip_pro).setText(member.zip_pro);

			TextView tv_email_pro = helper.getTextView(v, R.id.tv_email_pro);
			tv_email_pro.setText(member.mail_pro);
			openEmailClient(tv_email_pro);

			TextView tv_tel_pro = helper.getTextView(v, R.id.tv_tel_pro);
			tv_tel_pro.setText(member.telephone_pro);
			openDialer(tv_tel_pro);

			TextView tv_mobile_pro = helper.getTextView(v, R.id.tv_mobile_pro);
			tv_mobile_pro.setText(member.mobile_pro);
			openDialer(tv_mobile_pro);

			helper.getTextView(v, R.id.tv_fax_pro).setText(member.fax_pro);
			helper.getTextView(v, R.id.tv_birthdate).setText(
					member.getDateFormated());
			helper.getTextView(v, R.id.tv_partner).setText(member.partner);

			TextView tv_partner_email = helper.getTextView(v,
					R.id.tv_partner_email);
			tv_partner_email.setText(member.partner_mail);
			openEmailClient(tv_partner_email);

			TextView tv_partner_tel = helper.getTextView(v,
					R.id.tv_partner_tel);
			tv_partner_tel.setText(member.partner_tel);
			openDialer(tv_partner_tel);

		}
	}

	/**
	 * Each click strips all whitespace from the text, so "91 234 56 78" becomes the URI
	 * "tel:912345678". ACTION_DIAL only opens the dialer with the number filled in and does not
	 * place the call. An empty field does nothing.
	 */
	public void openDialer(TextView tv) {
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TextView tv = (TextView) v;
				String tel = tv.getText().toString().replaceAll("\\s", "");

				if (!tel.isEmpty()) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + tel));
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * ACTION_SEND with type text/plain lets any sending app handle the intent. EXTRA_EMAIL must be
	 * a String array, here holding one address. The chooser has an empty title, and an empty field
	 * starts nothing.
	 */
	public void openEmailClient(TextView tv) {
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TextView tv = (TextView) v;
				String email = tv.getText().toString().replaceAll("\\s", "");

				if (!email.isEmpty()) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
					startActivity(Intent.createChooser(intent, ""));
				}
			}
		});
	}
}
