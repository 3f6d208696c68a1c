/*
 * Robolectric unit tests of ParseDate's JSON readers, each feeding a small single-quoted JSON
 * literal and checking which beans come out, which lists stay null or empty, and where parsing
 * stops.
 */
package pts.PhoneGap.namespace_1487.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pts.PhoneGap.namespace_1487.model.CompanyDetailBean;
import pts.PhoneGap.namespace_1487.model.NewsListItemBean;
import pts.PhoneGap.namespace_1487.model.PosterBean;
import pts.PhoneGap.namespace_1487.model.SpinnerAreaBean;
import pts.PhoneGap.namespace_1487.view.GuideBarItemBean;

@RunWith(RobolectricTestRunner.class)
public class ParseDateTest {

	private final ParseDate parseDate = new ParseDate();

	@Test
	public void aListStopsAtABrokenElementAndKeepsTheEarlierOnes() {
		String item = "{'id':%d,'typeId':3,'title':'t%d','digest':'d','thumbnail':'','addTime':'2026-01-01'}";
		// The middle element lacks typeId and other fields, so parsing stops there: the first item
		// is kept and the third is dropped.
		String json = "{'items':[" + String.format(item, 1, 1) + ",{'id':2,'title':'no typeId'},"
				+ String.format(item, 3, 3) + "]}";
		List<NewsListItemBean> list = parseDate.parseNewsListItemBeans(json);
		assertEquals(1, list.size());
		assertEquals(1, list.get(0).getId());
		assertEquals(3, list.get(0).getTypeId());
		assertEquals("t1", list.get(0).getTitle());
	}

	@Test
	public void aTwoLevelListIsFlattened() {
		// Inner items lists are joined in order, so a, b and c end at indexes 0, 1 and 2.
		List<SpinnerAreaBean> list = parseDate.paraseSpinnerArea("{'items':[{'items':[{'id':1,'title':'a'},{'id':2,'title':'b'}]},"
				+ "{'items':[{'id':3,'title':'c'}]}]}");
		assertEquals(3, list.size());
		assertEquals("c", list.get(2).getTitle());
		assertEquals(3, list.get(2).getId());
	}

	@Test
	public void theGuideBarStartsWithTheSyntheticAllEntry() {
		List<GuideBarItemBean> list = parseDate.parseGuiBarItem("{'items':[{'id':7,'title':'机械','thumbnail':'','cation':0}]}");
		// The synthetic 全部 entry with id 0 comes first, so one parsed item gives two entries.
		assertEquals(2, list.size());
		assertEquals("全部", list.get(0).getTitle());
		assertEquals(0, list.get(0).getId());
		assertEquals(7, list.get(1).getId());
		// An empty items array still yields the synthetic entry, while a missing items key yields
		// nothing.
		assertEquals(1, parseDate.parseGuiBarItem("{'items':[]}").size());
		assertEquals(0, parseDate.parseGuiBarItem("{'other':[]}").size());
	}

	@Test
	public void theCompanyDetailIsReadInStages() {
		// The JSON key abstract is read through getAbstracts, and price stays a string.
		String items = "'items':[{'id':4,'company':'甲公司','mailbox':'m','thumbnail':'','sheng':'','shi':'','contact':'',"
				+ "'tel':'1','fax':'','abstract':'简介','mobile':'','mail':'','qq':'','website':'','address':'路1号',"
				+ "'score':3,'avip':99,'addTime':''}]";
		CompanyDetailBean full = parseDate.parseCompanyDetailBean("{" + items
				+ ",'pmthumb':[{'id':5,'title':'p','thumbnail':'','price':'9.5','digest':''}],'pmbuy':[]}");
		assertEquals("甲公司", full.getCompany());
		assertEquals("简介", full.getAbstracts());
		assertEquals(99, full.getAvip());
		assertEquals(3, full.getScore());
		assertEquals("9.5", full.getPmthumb().get(0).getPrice());
		// An empty pmbuy array gives an empty list, not null.
		assertEquals(0, full.getPmbuy().size());

		// Without pmthumb and pmbuy the company fields are still read, and both lists stay null.
		CompanyDetailBean noLists = parseDate.parseCompanyDetailBean("{" + items + "}");
		assertEquals(4, noLists.getId());
		assertNull(noLists.getPmthumb());
		assertNull(noLists.getPmbuy());
	}

	@Test
	public void aPosterLinksToAnItemOrToAWebAddress() {
		// lurl 0 makes url an object with a name and an id, and lurl 1 makes it a plain address
		// string.
		List<PosterBean> list = parseDate.parsePosterBeans("{'items':["
				+ "{'id':1,'title':'a','thumbnail':'','lurl':0,'url':{'name':'gongsi_opt','id':''}},"
				+ "{'id':2,'title':'b','thumbnail':'','lurl':0,'url':{'name':'news_opt','id':12}},"
				+ "{'id':3,'title':'c','thumbnail':'','lurl':1,'url':'http://www.example/'}]}");
		assertEquals(3, list.size());
		assertEquals("gongsi_opt", list.get(0).getUrl().getName());
		assertEquals(0, list.get(0).getUrl().getId());
		assertEquals(12, list.get(1).getUrl().getId());
		// A string url leaves getUrl null and fills getUrlString.
		assertNull(list.get(2).getUrl());
		assertEquals("http://www.example/", list.get(2).getUrlString());
	}

	@Test
	public void blankOrMissingInputGivesAnEmptyResult() {
		// Null, blank and non-JSON input each give an empty list, not null and not an exception.
		assertTrue(parseDate.parseNewsListItemBeans(null).isEmpty());
		assertTrue(parseDate.parseMerchantListItem("  ").isEmpty());
		assertTrue(parseDate.parseCommentItemBeans(null).isEmpty());
		assertTrue(parseDate.parsePosterBeans("not json").isEmpty());
	}
}
