package es.lorroto.rotary.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Window;

import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

/**
 * Base of the app's activities: the preferences file, the helper, the support fragment manager,
 * and the indeterminate progress window feature behind setProgressBarIndeterminateVisibility.
 */
public class BaseActivity extends FragmentActivity {

	SharedPreferences sharedPreferences;
	Helper helper;
	FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);

		sharedPreferences = getSharedPreferences(Const.SP_DATA, MODE_PRIVATE);
		helper = Helper.getHelper();
		fragmentManager = getSupportFragmentManager();
	}

	/**
	 * The member lists of ClubActivity and MainActivity open a member's details here.
	 */
	public void openMemberDetail(Member member) {
		Intent i = new Intent(this, DetailActivity.class);
		Bundle b = new Bundle();
		// Passed as a Parcelable, so DetailActivity receives its own copy.
		b.putParcelable(Const.KEY_MEMBER, member);
		i.putExtras(b);
		startActivity(i);
	}
}
