package es.lorroto.rotary.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

/**
 * Shows MemberFragment for the Member that the intent carries under Const.KEY_MEMBER.
 */
public class DetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		// The fragment is retained, so it is added only on the first creation.
		if (savedInstanceState == null) {
			Fragment fragment = new MemberFragment();
			fragment.setArguments(getIntent().getExtras());
			fragmentManager.beginTransaction().add(R.id.container, fragment).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
