/*
 * Writes news and members through the model classes' insert methods and reads them back. It checks
 * filtering by type and by club, the sort order, and what happens to a repeated member id. The
 * club string passed to each insert keeps rows apart, so "db1" and "db2" act as two clubs. The
 * news and member helpers build bare records, and ids turns a result into text for a single
 * assertEquals.
 */
package es.lorroto.rotary.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import es.lorroto.rotary.classes.Member;
import es.lorroto.rotary.classes.News;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local tables that the news and member screens read. */
@RunWith(RobolectricTestRunner.class)
public class RotaryDatabaseTest {

	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void newsAreFilteredByTypeAndClubAndOrderedByDateThenHour() {
		// n1 and n3 share 2026-01-02 and differ by hour (09:00 and 10:00), n2 has no hour, and a1
		// is an agenda item.
		News.insertAllNews(context, Arrays.asList(news("n1", "N", "2026-01-02", "09:00"),
				news("n2", "N", "2025-12-31", null), news("n3", "N", "2026-01-02", "10:00"),
				news("a1", "A", "2026-03-01", null)), "db1");
		News.insertAllNews(context, Arrays.asList(news("n4", "N", "2026-05-05", null)), "db2");

		// Descending order puts n3 (10:00) before n1 (09:00) on the same day, then the older n2;
		// passing true reverses this to n2, n1, n3.
		assertEquals("[n3, n1, n2]", ids(News.getNews(context, Const.TYPE_NEWS, "db1", false)));
		assertEquals("[n2, n1, n3]", ids(News.getNews(context, Const.TYPE_NEWS, "db1", true)));
		assertEquals("[a1]", ids(News.getNews(context, Const.TYPE_AGENDA, "db1", true)));
		// Each club sees only its own rows, and db2 returns only n4.
		assertEquals("[n4]", ids(News.getNews(context, Const.TYPE_NEWS, "db2", false)));
	}

	@Test
	public void aRepeatedMemberIdIsDroppedAndMembersComeByName() {
		// m1 appears twice. The first insert, Zbinden, is kept and the later "Again" is dropped,
		// leaving two members.
		Member.insertAllMembers(context, Arrays.asList(member("m1", "Zbinden"), member("m2", "Aebi"),
				member("m1", "Again")), "db1");
		Member.insertAllMembers(context, Arrays.asList(member("m3", "Other")), "db2");

		List<Member> members = Member.getClubMembers(context, "db1");
		assertEquals(2, members.size());
		assertEquals("Aebi", members.get(0).lastname);
		assertEquals("Zbinden", members.get(1).lastname);
		// The member helper never sets clubID, so "db1" comes from the club argument given to
		// insertAllMembers.
		assertEquals("db1", members.get(1).clubID);
	}

	static News news(String id, String type, String date, String hour) {
		News news = new News();
		news.id = id;
		news.type = type;
		news.date = date;
		news.hour = hour;
		return news;
	}

	static Member member(String id, String lastname) {
		Member member = new Member();
		member.id = id;
		member.lastname = lastname;
		member.firstname = "";
		return member;
	}

	static String ids(List<News> news) {
		List<String> ids = new ArrayList<String>();
		for (News n : news)
			ids.add(n.id);
		return ids.toString();
	}
}
