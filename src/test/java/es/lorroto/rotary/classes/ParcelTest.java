package es.lorroto.rotary.classes;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Club, Member and News travel between screens as Parcelables: each field must come back whole. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

	@Test
	public void clubMemberAndNewsComeBackWhole() throws Exception {
		roundTrip(new Club(), Club.CREATOR);
		roundTrip(new Member(), Member.CREATOR);
		News news = new News();
		news._id = 7;
		assertEquals(7, roundTrip(news, News.CREATOR)._id);
	}

	/** Gives each String field its own name as value and checks that the copy holds the same. */
	static <T extends Parcelable> T roundTrip(T original, Parcelable.Creator<T> creator) throws Exception {
		for (Field field : original.getClass().getFields())
			if (field.getType() == String.class)
				field.set(original, field.getName());
		Parcel parcel = Parcel.obtain();
		original.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		T copy = creator.createFromParcel(parcel);
		parcel.recycle();
		for (Field field : original.getClass().getFields())
			if (field.getType() == String.class)
				assertEquals(field.getName(), field.get(copy));
		return copy;
	}
}
