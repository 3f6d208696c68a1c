/*
 * Turns JSON response text into the app's model beans. Each public method takes one JSON string
 * and reads one array from the root object, usually "items", but "comments" or "newsitems" in two
 * cases. It copies named fields of each element into a new bean through setters. List parsers
 * return one bean per element in array order. Detail parsers fill a single bean, and later
 * elements overwrite earlier ones. No state is kept between calls, and exceptions never leave a
 * method: a JSONException prints a stack trace, other exceptions are dropped, and whatever was
 * built before the failure is returned.
 */
package pts.PhoneGap.namespace_1487.control;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pts.PhoneGap.namespace_1487.adapter.GuideBarItemBeanthree;
import pts.PhoneGap.namespace_1487.adapter.GuideBarItemBeantwo;
import pts.PhoneGap.namespace_1487.model.AboutBean;
import pts.PhoneGap.namespace_1487.model.CertiBean;
import pts.PhoneGap.namespace_1487.model.CommentItemBean;
import pts.PhoneGap.namespace_1487.model.CompanyDetailBean;
import pts.PhoneGap.namespace_1487.model.GuideLineFirstBean;
import pts.PhoneGap.namespace_1487.model.GuideNewsListBean;
import pts.PhoneGap.namespace_1487.model.MapDepotItemBean;
import pts.PhoneGap.namespace_1487.model.MerChantGuideBarItem;
import pts.PhoneGap.namespace_1487.model.MerchantCOLUMNItemBean;
import pts.PhoneGap.namespace_1487.model.MerchantListItemBean;
import pts.PhoneGap.namespace_1487.model.NewTobuyCOLUMNItemBean;
import pts.PhoneGap.namespace_1487.model.NewTobuyInforDetailBean;
import pts.PhoneGap.namespace_1487.model.NewTobuyListItemBean;
import pts.PhoneGap.namespace_1487.model.NewTradeCOLUMNItemBean;
import pts.PhoneGap.namespace_1487.model.NewTradeListItemBean;
import pts.PhoneGap.namespace_1487.model.NewsCOLUMNItemBean;
import pts.PhoneGap.namespace_1487.model.NewsContentDetailBean;
import pts.PhoneGap.namespace_1487.model.NewsListItemBean;
import pts.PhoneGap.namespace_1487.model.PosterBean;
import pts.PhoneGap.namespace_1487.model.PosterBeantwo;
import pts.PhoneGap.namespace_1487.model.ProdetailBean;
import pts.PhoneGap.namespace_1487.model.SpinnerAreaBean;
import pts.PhoneGap.namespace_1487.model.SpinnerAreaBeanthree;
import pts.PhoneGap.namespace_1487.model.SpinnerAreaBeantwo;
import pts.PhoneGap.namespace_1487.view.GuideBarItemBean;

/**
 * Has no fields. Every method builds its result from its argument alone and never returns null;
 * the worst case is an empty list, or a bean on which no setter ran.
 */
public class ParseDate {
	
	/**
	 * Returns one GuideLineFirstBean per element of the root "items" array, reading int id and
	 * cation and string title and thumbnail. A null json skips parsing and gives an empty list. An
	 * empty or malformed string makes the JSONObject constructor throw, which lands in the
	 * JSONException handler and also gives an empty list.
	 */
	public List<GuideLineFirstBean> parseGuideLineFirst(String json) {
		List<GuideLineFirstBean> list_guideLineFirst = new ArrayList<GuideLineFirstBean>();
		try {
			if (json != null) {
				JSONObject jsonObject = new JSONObject(json);
				// A root object without an "items" key throws JSONException here, before any bean
				// is built, so the list comes back empty.
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					GuideLineFirstBean guideLineFirstBean = new GuideLineFirstBean();
					// i stays below length(), so opt(i) is always in range. An element that is not
					// a JSON object fails this cast with ClassCastException, which the silent
					// catch swallows; the loop ends with the beans built so far.
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					// getInt also coerces a numeric string such as "7". A missing key or a
					// non-numeric value throws JSONException, so one bad element stops the loop.
					// For example, three elements with the second lacking "cation" return a list
					// of one.
					guideLineFirstBean.setId(jsonObject_opt.getInt("id"));
					guideLineFirstBean.setTitle(jsonObject_opt.getString("title"));
					guideLineFirstBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					guideLineFirstBean.setCation(jsonObject_opt.getInt("cation"));
					// The bean is added only after all four fields are read, so a half-read
					// element never reaches the list.
					list_guideLineFirst.add(guideLineFirstBean);
				}
			}
		} catch (JSONException e) {
			// Only JSONException is reported, on standard error; the caller receives the same list
			// whether parsing failed or the array was empty.
			e.printStackTrace();
		} catch(Exception e) {
			
		}
		return list_guideLineFirst;
	}
	/**
	 * Maps each "items" element to a SpinnerAreaBean whose title comes from the "cname" key. Only
	 * the title is set, so id keeps the bean's own default. Null, empty and malformed input behave
	 * as in parseGuideLineFirst.
	 */
	public List<SpinnerAreaBean> parseGuideLineFirstindex(String json) {
		List<SpinnerAreaBean> list_guideLineFirst = new ArrayList<SpinnerAreaBean>();
		try {
			if (json != null) {	
				JSONObject jsonObjectmoreindex = new JSONObject(json);
				JSONArray jsonArraymoreindex =  jsonObjectmoreindex.getJSONArray("items");
				for(int i = 0;i < jsonArraymoreindex.length(); i++){
					SpinnerAreaBean Merchantmoreindex = new SpinnerAreaBean();
					JSONObject jsonObjectmoreindex_opt = (JSONObject) jsonArraymoreindex.opt(i);			
					Merchantmoreindex.setTitle(jsonObjectmoreindex_opt.getString("cname"));
					list_guideLineFirst.add(Merchantmoreindex);
					
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch(Exception e) {
			
		}
		return list_guideLineFirst;
	}
	/**
	 * Builds one GuideNewsListBean per "items" element with int id and typeId and string title,
	 * digest, thumbnail and addTime. addTime is copied as raw text; no date parsing happens here.
	 */
	public List<GuideNewsListBean> parseGuideNewsListBeans(String json) {
		List<GuideNewsListBean> list_guiGuideNewsList = new ArrayList<GuideNewsListBean>();
		try {
			if (json != null) {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray =  jsonObject.getJSONArray("items");
			for(int i=0;i<jsonArray.length();i++){
					GuideNewsListBean guideNewsListBean = new GuideNewsListBean();
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					guideNewsListBean.setId(jsonObject_opt.getInt("id"));
					guideNewsListBean.setTypeId(jsonObject_opt.getInt("typeId"));
					guideNewsListBean.setTitle(jsonObject_opt.getString("title"));
					guideNewsListBean.setDigest(jsonObject_opt.getString("digest"));
					guideNewsListBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					guideNewsListBean.setAddTime(jsonObject_opt.getString("addTime"));
					list_guiGuideNewsList.add(guideNewsListBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch(Exception e) {
			
		}
		return list_guiGuideNewsList;
	}
	
	/**
	 * Uses the same keys and flow as parseGuideNewsListBeans but produces NewsListItemBean, and
	 * writes each title to the verbose log.
	 */
	public List<NewsListItemBean> parseNewsListItemBeans(String json) {
		List<NewsListItemBean> list_newsListItemBeans = new ArrayList<NewsListItemBean>();
		try {
			if (json != null) {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray =  jsonObject.getJSONArray("items");
			for(int i=0;i<jsonArray.length();i++){
					NewsListItemBean newsListBean = new NewsListItemBean();
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					newsListBean.setId(jsonObject_opt.getInt("id"));
					// The log reads "title" before typeId is set, so a missing title throws at
					// this point. The bean has not been added yet, so the list is the same as if
					// the failure came later.
					Log.v("内容", jsonObject_opt.getString("title"));
					newsListBean.setTypeId(jsonObject_opt.getInt("typeId"));
					newsListBean.setTitle(jsonObject_opt.getString("title"));
					newsListBean.setDigest(jsonObject_opt.getString("digest"));
					newsListBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					newsListBean.setAddTime(jsonObject_opt.getString("addTime"));
					list_newsListItemBeans.add(newsListBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch(Exception e) {
			
		}
		return list_newsListItemBeans;
	}
	
	/**
	 * Builds NewsCOLUMNItemBean entries from int id, int cation and string title of each "items"
	 * element.
	 */
	public List<NewsCOLUMNItemBean> parseNewsCOLUMNItemBeans(String json) {
		List<NewsCOLUMNItemBean> list_newsCOLUMNItemBeans = new ArrayList<NewsCOLUMNItemBean>();
		try {
			if (json != null) {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray =  jsonObject.getJSONArray("items");
			for(int i=0;i<jsonArray.length();i++){
					NewsCOLUMNItemBean newsCOLUMNBean = new NewsCOLUMNItemBean();
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					newsCOLUMNBean.setId(jsonObject_opt.getInt("id"));
					newsCOLUMNBean.setCation(jsonObject_opt.getInt("cation"));
					newsCOLUMNBean.setTitle(jsonObject_opt.getString("title"));
					// Reads "title" a second time only for the verbose log; this cannot fail once
					// the setter above has succeeded.
					Log.v("AAAAA", "A:" + jsonObject_opt.getString("title"));
					list_newsCOLUMNItemBeans.add(newsCOLUMNBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch(Exception e) {
			
		}
		return list_newsCOLUMNItemBeans;
	}

	/**
	 * Fills a single NewsContentDetailBean rather than a list. Every "items" element writes into
	 * the same bean, so the last element wins: items [{"id":1,...},{"id":2,...}] give a bean with
	 * id 2. With null, malformed or empty-array input no setter runs, and the bean comes back with
	 * no fields set.
	 */
	public NewsContentDetailBean paraseNewsContentDetailBean(String json) {
		NewsContentDetailBean newsContentDetailBean = new NewsContentDetailBean();
		try {
			if (json != null) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
						JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
						// If a later element fails partway through, the bean mixes the fields that
						// element set before the failing key with the remaining fields of the
						// previous element.
						newsContentDetailBean.setId(jsonObject_opt.getInt("id"));
						newsContentDetailBean.setTypeId(jsonObject_opt.getInt("typeId"));
						newsContentDetailBean.setDigest(jsonObject_opt.getString("digest"));
						newsContentDetailBean.setTitle(jsonObject_opt.getString("title"));
						newsContentDetailBean.setContent(jsonObject_opt.getString("content"));
						newsContentDetailBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
						newsContentDetailBean.setAddTime(jsonObject_opt.getString("addTime"));
					}
			}
		} catch (JSONException e){
			  e.printStackTrace();
		} catch(Exception e) {
			
		}
		return newsContentDetailBean;
	}
	
	/**
	 * Flattens two levels. Each root "items" element carries its own "items" array, and every
	 * inner element becomes one SpinnerAreaBean with id and title, in outer-then-inner order. For
	 * example,
	 * {"items":[{"items":[{"id":1,"title":"a"},{"id":2,"title":"b"}]},{"items":[{"id":3,"title":"c"}]}]}
	 * gives beans 1, 2 and 3.
	 */
	public List<SpinnerAreaBean> paraseSpinnerArea(String json) {
		List<SpinnerAreaBean> list_spinnerAreaBeans = new ArrayList<SpinnerAreaBean>();
		try {
			// There is no null check from here on. A null json throws NullPointerException on
			// trim, and the silent catch turns that into an empty result. Blank or whitespace-only
			// text skips parsing and also returns an empty result.
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i = 0;i < jsonArray.length();i++){
					JSONObject jObject = (JSONObject) jsonArray.opt(i);
					// An outer element without its own "items" array throws here and ends the
					// whole parse. Only beans from earlier outer elements are kept.
					JSONArray arrayArray = jObject.getJSONArray("items");	
					for(int j = 0;j < arrayArray.length();j++){
						JSONObject arrayObject = (JSONObject) arrayArray.opt(j);
						SpinnerAreaBean spinnerAreaBean = new SpinnerAreaBean();
						spinnerAreaBean.setId(arrayObject.getInt("id"));
						spinnerAreaBean.setTitle(arrayObject.getString("title"));
						list_spinnerAreaBeans.add(spinnerAreaBean);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_spinnerAreaBeans;
	}
	/**
	 * Builds SpinnerAreaBeantwo entries from id, title and cation of each "items" element and logs
	 * each title. Blank input gives an empty list, and null input is absorbed by the silent catch.
	 */
	public List<SpinnerAreaBeantwo> paraseSpinnerAreatwo(String json) {
		List<SpinnerAreaBeantwo> list_spinnerAreaBeanstwo = new ArrayList<SpinnerAreaBeantwo>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					SpinnerAreaBeantwo spinnerAreaBeantwo = new SpinnerAreaBeantwo();
					spinnerAreaBeantwo.setId(jsonObject_opt.getInt("id"));
					spinnerAreaBeantwo.setTitle(jsonObject_opt.getString("title"));
					Log.v("内容", "注册：" + jsonObject_opt.getString("title"));
					spinnerAreaBeantwo.setCation(jsonObject_opt.getInt("cation"));
					list_spinnerAreaBeanstwo.add(spinnerAreaBeantwo);
					
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_spinnerAreaBeanstwo;
	}
	
	/**
	 * Parses the id, title and cation of each element into GuideBarItemBeantwo and logs each
	 * title. parseNewguiBar reads the same keys into the same type but logs the id instead.
	 */
	public List<GuideBarItemBeantwo> parseGuiBarItemtwo(String json) {
		List<GuideBarItemBeantwo> list_guiBarItemBeanstwo = new ArrayList<GuideBarItemBeantwo>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray = jsonObject.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					GuideBarItemBeantwo guideBarItemBeanttwo = new GuideBarItemBeantwo();
					guideBarItemBeanttwo.setId(jsonObject_opt.getInt("id"));
					guideBarItemBeanttwo.setTitle(jsonObject_opt.getString("title"));
					Log.v("内容", "发布产品：" + jsonObject_opt.getString("title"));
					guideBarItemBeanttwo.setCation(jsonObject_opt.getInt("cation"));
					list_guiBarItemBeanstwo.add(guideBarItemBeanttwo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch(Exception e) {
			
		}
		return list_guiBarItemBeanstwo;
	}
	
	/**
	 * Counterpart of parseGuiBarItemtwo that fills GuideBarItemBeanthree from the same three keys,
	 * with the same logging and error handling.
	 */
	public List<GuideBarItemBeanthree> parseGuiBarItemthree(String json) {
		List<GuideBarItemBeanthree> list_guiBarItemBeansthree = new ArrayList<GuideBarItemBeanthree>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray = jsonObject.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					GuideBarItemBeanthree guideBarItemBeantthree = new GuideBarItemBeanthree();
					guideBarItemBeantthree.setId(jsonObject_opt.getInt("id"));
					guideBarItemBeantthree.setTitle(jsonObject_opt.getString("title"));
					Log.v("内容", "发布产品：" + jsonObject_opt.getString("title"));
					guideBarItemBeantthree.setCation(jsonObject_opt.getInt("cation"));
					list_guiBarItemBeansthree.add(guideBarItemBeantthree);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch(Exception e) {
			
		}
		return list_guiBarItemBeansthree;
	}
	/**
	 * Same keys, logging and flow as paraseSpinnerAreatwo, but produces SpinnerAreaBeanthree.
	 */
	public List<SpinnerAreaBeanthree> paraseSpinnerAreathree(String json) {
		List<SpinnerAreaBeanthree> list_spinnerAreaBeansthree = new ArrayList<SpinnerAreaBeanthree>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					SpinnerAreaBeanthree spinnerAreaBeanthree = new SpinnerAreaBeanthree();
					spinnerAreaBeanthree.setId(jsonObject_opt.getInt("id"));
					spinnerAreaBeanthree.setTitle(jsonObject_opt.getString("title"));
					Log.v("内容", "注册：" + jsonObject_opt.getString("title"));
					spinnerAreaBeanthree.setCation(jsonObject_opt.getInt("cation"));
					list_spinnerAreaBeansthree.add(spinnerAreaBeanthree);
					
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_spinnerAreaBeansthree;
	}
	
	/**
	 * Returns the parsed bar items preceded by one extra entry. A response with n valid elements
	 * gives a list of n + 1, and an empty "items" array still gives a list of one.
	 */
	public List<GuideBarItemBean> parseGuiBarItem(String json) {
		List<GuideBarItemBean> list_guiBarItemBeans = new ArrayList<GuideBarItemBean>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray = jsonObject.getJSONArray("items");
				// leading "all" entry with id 0
				GuideBarItemBean guideBarItemBeant = new GuideBarItemBean();
				// This entry is created only after "items" was found; if that key is missing or
				// the text is malformed, the list stays empty. Its cation is never set, while
				// every parsed entry gets one.
				guideBarItemBeant.setId(0);
				guideBarItemBeant.setTitle("全部");
				guideBarItemBeant.setThumbnail("");
				list_guiBarItemBeans.add(guideBarItemBeant);
				// A failure on element k keeps the leading entry plus elements 0 to k-1.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					GuideBarItemBean guideBarItemBean = new GuideBarItemBean();
					guideBarItemBean.setId(jsonObject_opt.getInt("id"));
					guideBarItemBean.setTitle(jsonObject_opt.getString("title"));
					guideBarItemBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					guideBarItemBean.setCation(jsonObject_opt.getInt("cation"));
					list_guiBarItemBeans.add(guideBarItemBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch(Exception e) {
			
		}
		return list_guiBarItemBeans;
	}
	
	/**
	 * Builds NewTradeListItemBean entries with id, title, thumbnail, price, digest, membername,
	 * memberid and addTime. price is read with getString, so a numeric JSON price becomes its text
	 * form.
	 */
	public List<NewTradeListItemBean> parseNewTradeListItem(String json) {
		List<NewTradeListItemBean> list_newTradeListItemBeans = new ArrayList<NewTradeListItemBean>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray = jsonObject.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					NewTradeListItemBean newTradeListItemBean = new NewTradeListItemBean();
					newTradeListItemBean.setId(jsonObject_opt.getInt("id"));
					// Reads "id" a second time only for the verbose log; it cannot fail once the
					// setter above has succeeded.
					Log.v("按扭", "AAAAAAAA:"+jsonObject_opt.getInt("id"));
					newTradeListItemBean.setTitle(jsonObject_opt.getString("title"));
					newTradeListItemBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					newTradeListItemBean.setPrice(jsonObject_opt.getString("price"));
					newTradeListItemBean.setDigest(jsonObject_opt.getString("digest"));
					newTradeListItemBean.setMembername(jsonObject_opt.getString("membername"));
					// memberid must be an int or a numeric string; anything else throws and drops
					// this element and every later one.
					newTradeListItemBean.setMemberid(jsonObject_opt.getInt("memberid"));
					newTradeListItemBean.setAddTime(jsonObject_opt.getString("addTime"));
					list_newTradeListItemBeans.add(newTradeListItemBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch(Exception e) {
			
		}
		return list_newTradeListItemBeans;
	}
	
	/**
	 * Produces NewTradeCOLUMNItemBean from id, title and cation of each "items" element, logging
	 * each id.
	 */
	public List<NewTradeCOLUMNItemBean> parseNewTradeCOLUMNItem(String json) {
		List<NewTradeCOLUMNItemBean> list_newTradeCOLUMNItemBeans = new ArrayList<NewTradeCOLUMNItemBean>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					NewTradeCOLUMNItemBean newTradeCOLUMNItemBean = new NewTradeCOLUMNItemBean();
					newTradeCOLUMNItemBean.setId(jsonObject_opt.getInt("id"));
					Log.v("内容", "产品:" + jsonObject_opt.getInt("id"));
					newTradeCOLUMNItemBean.setTitle(jsonObject_opt.getString("title"));
					newTradeCOLUMNItemBean.setCation(jsonObject_opt.getInt("cation"));
					list_newTradeCOLUMNItemBeans.add(newTradeCOLUMNItemBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_newTradeCOLUMNItemBeans;
	}
	
	/**
	 * Assembles one ProdetailBean from four parts of the root object, in order. First the "items"
	 * array sets id, title, price, content and addTime, with the last element winning. Then come
	 * the "mthumb" images, then gs_id, gsName and gstel, then the "comments" array. A failure in
	 * one part leaves earlier parts set and later ones unset; a response without "mthumb", for
	 * example, fills only the item fields.
	 */
	public ProdetailBean parseProdetail (String json) {
		ProdetailBean prodetailBean = new ProdetailBean();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					
					prodetailBean.setId(jsonObject_opt.getInt("id"));
					prodetailBean.setTitle(jsonObject_opt.getString("title"));
					prodetailBean.setPrice(jsonObject_opt.getString("price"));
					prodetailBean.setContent(jsonObject_opt.getString("content"));
					prodetailBean.setAddTime(jsonObject_opt.getString("addTime"));
				}
				JSONArray mthumb_Array = jsonObject.getJSONArray("mthumb");
				// The array is sized from mthumb's length, so slot i holds the "thumb" string of
				// element i. An empty mthumb sets a zero-length array rather than leaving the
				// field unset.
				String[] imgs = new String[mthumb_Array.length()];
				for (int i = 0; i < mthumb_Array.length(); i++) {
					JSONObject mthumb_opt =  (JSONObject) mthumb_Array.opt(i);
					// If any element fails, the exception skips setMthumb and the partly filled
					// array is discarded.
					imgs[i] = mthumb_opt.getString("thumb");
				}
				prodetailBean.setMthumb(imgs);
				
				// These three values are read from the root object itself, not from inside
				// "items".
				prodetailBean.setGs_id(jsonObject.getInt("gs_id"));
				prodetailBean.setGsName(jsonObject.getString("gsName"));
				prodetailBean.setGstel(jsonObject.getString("gstel"));
				
				// Comments go into a local list that is attached only after the loop. A bad
				// comment therefore leaves the bean with no comment list at all, not a partial
				// one.
				JSONArray comments_Array = jsonObject.getJSONArray("comments");
				List<CommentItemBean> list_commentItemBeans = new ArrayList<CommentItemBean>();
				for(int i = 0;i < comments_Array.length();i ++){
					JSONObject comments_opt = (JSONObject) comments_Array.opt(i);
					CommentItemBean commentItemBean = new CommentItemBean();
					commentItemBean.setId(comments_opt.getInt("id"));
					commentItemBean.setContent(comments_opt.getString("content"));
					commentItemBean.setMailbox(comments_opt.getString("mailbox"));
					commentItemBean.setThumbnail(comments_opt.getString("thumbnail"));
					commentItemBean.setAddTime(comments_opt.getString("addTime"));
					
					list_commentItemBeans.add(commentItemBean);
				}
				prodetailBean.setListCommentItemBeans(list_commentItemBeans);
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return prodetailBean;
	}
	
	/**
	 * Builds NewTobuyListItemBean entries with id, typeId, title, digest, contact, content,
	 * thumbnail, tel and addTime. All nine keys must be present on each element, or parsing stops
	 * at that element.
	 */
	public List<NewTobuyListItemBean> parseNewTobuyListItem(String json) {
		List<NewTobuyListItemBean> list_newTobuyListItemBeans = new ArrayList<NewTobuyListItemBean>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					NewTobuyListItemBean newTobuyListItemBean = new NewTobuyListItemBean();
					newTobuyListItemBean.setId(jsonObject_opt.getInt("id"));
					newTobuyListItemBean.setTypeId(jsonObject_opt.getInt("typeId"));
					newTobuyListItemBean.setTitle(jsonObject_opt.getString("title"));
					newTobuyListItemBean.setDigest(jsonObject_opt.getString("digest"));
					newTobuyListItemBean.setContact(jsonObject_opt.getString("contact"));
					newTobuyListItemBean.setContent(jsonObject_opt.getString("content"));
					newTobuyListItemBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					newTobuyListItemBean.setTel(jsonObject_opt.getString("tel"));
					newTobuyListItemBean.setAddTime(jsonObject_opt.getString("addTime"));
					list_newTobuyListItemBeans.add(newTobuyListItemBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_newTobuyListItemBeans;
	}

	/**
	 * Produces NewTobuyCOLUMNItemBean from id, title and cation of each "items" element, logging
	 * each id.
	 */
	public List<NewTobuyCOLUMNItemBean> parseNewTobuyCOLUMNItem(String json) {
		List<NewTobuyCOLUMNItemBean> list_newTobuyCOLUMNItemBeans = new ArrayList<NewTobuyCOLUMNItemBean>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					NewTobuyCOLUMNItemBean newTobuyCOLUMNItemBean = new NewTobuyCOLUMNItemBean();
					newTobuyCOLUMNItemBean.setId(jsonObject_opt.getInt("id"));
					Log.v("内容", "求购:" + jsonObject_opt.getInt("id"));
					newTobuyCOLUMNItemBean.setTitle(jsonObject_opt.getString("title"));
					newTobuyCOLUMNItemBean.setCation(jsonObject_opt.getInt("cation"));
					list_newTobuyCOLUMNItemBeans.add(newTobuyCOLUMNItemBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_newTobuyCOLUMNItemBeans;
	}

	/**
	 * Reads the same id, title and cation keys as parseGuiBarItemtwo into GuideBarItemBeantwo, but
	 * logs the id rather than the title.
	 */
	public List<GuideBarItemBeantwo> parseNewguiBar(String json) {
		List<GuideBarItemBeantwo> list_newguiBar = new ArrayList<GuideBarItemBeantwo>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					GuideBarItemBeantwo guideBarItemBeantwo = new GuideBarItemBeantwo();
					guideBarItemBeantwo.setId(jsonObject_opt.getInt("id"));
					Log.v("内容", "产品发布:" + jsonObject_opt.getInt("id"));
					guideBarItemBeantwo.setTitle(jsonObject_opt.getString("title"));
					guideBarItemBeantwo.setCation(jsonObject_opt.getInt("cation"));
					list_newguiBar.add(guideBarItemBeantwo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_newguiBar;
	}

	/**
	 * GuideBarItemBeanthree counterpart of parseNewguiBar, with the same keys and the same id log.
	 */
	public List<GuideBarItemBeanthree> parseNewguiBarthree(String json) {
		List<GuideBarItemBeanthree> list_newguiBarthree = new ArrayList<GuideBarItemBeanthree>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					GuideBarItemBeanthree guideBarItemBeanthree = new GuideBarItemBeanthree();
					guideBarItemBeanthree.setId(jsonObject_opt.getInt("id"));
					Log.v("内容", "产品发布:" + jsonObject_opt.getInt("id"));
					guideBarItemBeanthree.setTitle(jsonObject_opt.getString("title"));
					guideBarItemBeanthree.setCation(jsonObject_opt.getInt("cation"));
					list_newguiBarthree.add(guideBarItemBeanthree);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_newguiBarthree;
	}
	/**
	 * Reads only the first "items" element into one NewTobuyInforDetailBean and ignores any
	 * further elements. The inner try reports a JSONException and still returns the bean; the
	 * outer try silently absorbs every other failure.
	 */
	public NewTobuyInforDetailBean parseNewTobuyInforDetail(String json) {
		NewTobuyInforDetailBean newTobuyInforDetailBean = new NewTobuyInforDetailBean();
		try {
			if (!json.trim().equals("")) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray =  jsonObject.getJSONArray("items");
					// With an empty "items" array, opt(0) returns null and the cast keeps it null.
					// The next getInt then throws NullPointerException, which skips the inner
					// JSONException handler and is swallowed by the outer one, so the bean comes
					// back with no fields set.
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(0);
					newTobuyInforDetailBean.setId(jsonObject_opt.getInt("id"));
					newTobuyInforDetailBean.setTypeId(jsonObject_opt.getInt("typeId"));
					newTobuyInforDetailBean.setTitle(jsonObject_opt.getString("title"));
					newTobuyInforDetailBean.setDigest(jsonObject_opt.getString("digest"));
					newTobuyInforDetailBean.setContent(jsonObject_opt.getString("content"));
					newTobuyInforDetailBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					newTobuyInforDetailBean.setContact(jsonObject_opt.getString("contact"));
					newTobuyInforDetailBean.setTel(jsonObject_opt.getString("tel"));
					newTobuyInforDetailBean.setAddTime(jsonObject_opt.getString("addTime"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		}
		return newTobuyInforDetailBean;	
	}
	
	/**
	 * Builds MerchantListItemBean entries from eighteen distinct keys per element. "abstract" goes
	 * to setAbstracts.
	 */
	public List<MerchantListItemBean> parseMerchantListItem(String json) {
		List<MerchantListItemBean> list_merchMerchantListItemBeans = new ArrayList<MerchantListItemBean>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					MerchantListItemBean merchantListItemBean = new MerchantListItemBean();
					merchantListItemBean.setId(jsonObject_opt.getInt("id"));
					// "avip" is read twice: here as an int for setvipId, and later as text for
					// setAvip. It must therefore be a number or a numeric string, or this element
					// and all later ones are dropped.
					merchantListItemBean.setvipId(jsonObject_opt.getInt("avip"));
					merchantListItemBean.setCompany(jsonObject_opt.getString("company"));
					// Key lookup is case-sensitive, so this needs exactly "Proquty" with a capital
					// P, unlike the lowercase keys around it.
					merchantListItemBean.setProquty(jsonObject_opt.getInt("Proquty"));
					merchantListItemBean.setMailbox(jsonObject_opt.getString("mailbox"));
					merchantListItemBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					merchantListItemBean.setSheng(jsonObject_opt.getString("sheng"));
					merchantListItemBean.setShi(jsonObject_opt.getString("shi"));
					merchantListItemBean.setContact(jsonObject_opt.getString("contact"));
					merchantListItemBean.setTel(jsonObject_opt.getString("tel"));
					merchantListItemBean.setFax(jsonObject_opt.getString("fax"));
					merchantListItemBean.setAbstracts(jsonObject_opt.getString("abstract"));
					merchantListItemBean.setMobile(jsonObject_opt.getString("mobile"));
					merchantListItemBean.setMail(jsonObject_opt.getString("mail"));
					merchantListItemBean.setQq(jsonObject_opt.getString("qq"));
					merchantListItemBean.setWebsite(jsonObject_opt.getString("website"));
					merchantListItemBean.setAddress(jsonObject_opt.getString("address"));
					merchantListItemBean.setAvip(jsonObject_opt.getString("avip"));
					merchantListItemBean.setAddTime(jsonObject_opt.getString("addTime"));

					list_merchMerchantListItemBeans.add(merchantListItemBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_merchMerchantListItemBeans;	
	}

	/**
	 * Produces MerchantCOLUMNItemBean from id, cation and title of each "items" element, without
	 * logging.
	 */
	public List<MerchantCOLUMNItemBean> parseMerchantCOLUMNItem(String json) {
		List<MerchantCOLUMNItemBean> list_merchMerchantCOLUMNItemBeans = new ArrayList<MerchantCOLUMNItemBean>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					MerchantCOLUMNItemBean merchantCOLUMNItemBean = new MerchantCOLUMNItemBean();
					merchantCOLUMNItemBean.setId(jsonObject_opt.getInt("id"));
					merchantCOLUMNItemBean.setCation(jsonObject_opt.getInt("cation"));
					merchantCOLUMNItemBean.setTitle(jsonObject_opt.getString("title"));
					list_merchMerchantCOLUMNItemBeans.add(merchantCOLUMNItemBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_merchMerchantCOLUMNItemBeans;	
	}
	
	/**
	 * Reads the first "items" element into one CertiBean: int id and string webappname,
	 * certification, recordpeople and recordof. Empty-array, null and blank input behave as in
	 * parseNewTobuyInforDetail, returning a bean with no fields set.
	 */
	public CertiBean parseCerti(String json) {
		CertiBean certiBean = new CertiBean();
		try {
			if (!json.trim().equals("")) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray =  jsonObject.getJSONArray("items");
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(0);
					certiBean.setId(jsonObject_opt.getInt("id"));
					certiBean.setWebappname(jsonObject_opt.getString("webappname"));
					certiBean.setCertification(jsonObject_opt.getString("certification"));
					certiBean.setRecordpeople(jsonObject_opt.getString("recordpeople"));
					certiBean.setRecordof(jsonObject_opt.getString("recordof"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		}
		return certiBean;	
	}
	
	/**
	 * Fills one AboutBean from thirteen keys. It loops over every "items" element, so the last one
	 * wins. Like parseCerti, it reports a JSONException in the inner try and swallows everything
	 * else in the outer one.
	 */
	public AboutBean parseAbout(String json) {
		AboutBean aboutBean = new AboutBean();
		try {
			if (!json.trim().equals("")) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray =  jsonObject.getJSONArray("items");
					for(int i=0;i<jsonArray.length();i ++){
						JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
						aboutBean.setId(jsonObject_opt.getInt("id"));
						aboutBean.setTitle(jsonObject_opt.getString("title"));
						aboutBean.setCompname(jsonObject_opt.getString("compname"));
						aboutBean.setContent(jsonObject_opt.getString("content"));
						aboutBean.setName(jsonObject_opt.getString("name"));
						aboutBean.setWebsite(jsonObject_opt.getString("website"));
						aboutBean.setMobile(jsonObject_opt.getString("mobile"));
						aboutBean.setTel(jsonObject_opt.getString("tel"));
						aboutBean.setFax(jsonObject_opt.getString("fax"));
						aboutBean.setQq(jsonObject_opt.getString("qq"));
						aboutBean.setMail(jsonObject_opt.getString("mail"));
						aboutBean.setAddress(jsonObject_opt.getString("address"));
						aboutBean.setZip(jsonObject_opt.getString("zip"));
					}	
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		}
		return aboutBean;	
	}
	
	/**
	 * Builds MapDepotItemBean entries with id, title, thumbnail, typeId, digest and addTime from
	 * each "items" element.
	 */
	public List<MapDepotItemBean> parseMapdepot(String json) {
		List<MapDepotItemBean> list_maDepotItemBeans = new ArrayList<MapDepotItemBean>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray = jsonObject.getJSONArray("items");
				
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					MapDepotItemBean mapDepotItemBean = new MapDepotItemBean();
					mapDepotItemBean.setId(jsonObject_opt.getInt("id"));
					mapDepotItemBean.setTitle(jsonObject_opt.getString("title"));
					mapDepotItemBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					mapDepotItemBean.setTypeId(jsonObject_opt.getInt("typeId"));
					mapDepotItemBean.setDigest(jsonObject_opt.getString("digest"));
					mapDepotItemBean.setAddTime(jsonObject_opt.getString("addTime"));
					list_maDepotItemBeans.add(mapDepotItemBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch(Exception e) {
			
		}
		return list_maDepotItemBeans;
	}
	
	/**
	 * Builds PosterBean entries whose "url" shape depends on the int "lurl". When lurl is 0, "url"
	 * is an object with "name" and "id"; when it is 1, "url" is a plain string. Any other value
	 * leaves both URL fields unset, and the bean is still added.
	 */
	public List<PosterBean> parsePosterBeans(String json) {
		List<PosterBean> list_posterBeans = new ArrayList<PosterBean>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					PosterBean posterBean = new PosterBean();
					posterBean.setId(jsonObject_opt.getInt("id"));
					posterBean.setTitle(jsonObject_opt.getString("title"));
					posterBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					posterBean.setLurl(jsonObject_opt.getInt("lurl"));
					// lurl 0: "url" is an object with name and id; lurl 1: "url" is a plain string
					if (posterBean.getLurl() == 0) {
						// URLBean is an inner class, so it is created through this posterBean
						// instance.
						PosterBean.URLBean uRLBean = posterBean.new URLBean();
						uRLBean.setName(jsonObject_opt.getJSONObject("url").getString("name"));
						// The id is first read as a string so that an empty value can be skipped.
						// {"name":"x","id":""} sets only the name, while "id":"15" or 15 passes
						// the check and getInt gives 15. A non-numeric id such as "a" throws,
						// dropping this poster and every later one.
						if (!jsonObject_opt.getJSONObject("url").getString("id").equals("")) {
							uRLBean.setId(jsonObject_opt.getJSONObject("url").getInt("id"));	
						}
						// The URLBean is attached even when the id was skipped, so it can reach
						// callers with a name but no id set.
						posterBean.setUrl(uRLBean);	
					}
					else if (posterBean.getLurl() == 1) {
						// A missing "url" key throws here, as in the object case above.
						posterBean.setUrlString(jsonObject_opt.getString("url"));
					}
					list_posterBeans.add(posterBean);	
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_posterBeans;	
	}
	
	/**
	 * Reads the "newsitems" array instead of "items" and maps id, title, thumbnail and digest into
	 * PosterBeantwo. A response that carries only "items" ends in the JSONException handler with
	 * an empty list.
	 */
	public List<PosterBeantwo> parsePosterBeanstwo(String json) {
		List<PosterBeantwo> list_posterBeanstwo = new ArrayList<PosterBeantwo>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("newsitems");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					PosterBeantwo posterBeantwo = new PosterBeantwo();
					posterBeantwo.setId(jsonObject_opt.getInt("id"));
					posterBeantwo.setTitle(jsonObject_opt.getString("title"));
					posterBeantwo.setThumbnail(jsonObject_opt.getString("thumbnail"));
					posterBeantwo.setDigest(jsonObject_opt.getString("digest"));
					list_posterBeanstwo.add(posterBeantwo);	
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_posterBeanstwo;	
	}
	
	/**
	 * Assembles one CompanyDetailBean in three stages. First the company fields come from "items",
	 * with the last element winning. Then the "pmthumb" list is built, then the "pmbuy" list. A
	 * failure in one stage leaves earlier stages set and later ones unset.
	 */
	public CompanyDetailBean parseCompanyDetailBean(String json) {
		CompanyDetailBean companyDetailBean = new CompanyDetailBean();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray =  jsonObject.getJSONArray("items");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					companyDetailBean.setId(jsonObject_opt.getInt("id"));
					companyDetailBean.setCompany(jsonObject_opt.getString("company"));
					companyDetailBean.setMailbox(jsonObject_opt.getString("mailbox"));
					companyDetailBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					companyDetailBean.setSheng(jsonObject_opt.getString("sheng"));
					companyDetailBean.setShi(jsonObject_opt.getString("shi"));
					companyDetailBean.setContact(jsonObject_opt.getString("contact"));
					companyDetailBean.setTel(jsonObject_opt.getString("tel"));
					companyDetailBean.setFax(jsonObject_opt.getString("fax"));
					companyDetailBean.setAbstracts(jsonObject_opt.getString("abstract"));
					companyDetailBean.setMobile(jsonObject_opt.getString("mobile"));
					companyDetailBean.setMail(jsonObject_opt.getString("mail"));
					companyDetailBean.setQq(jsonObject_opt.getString("qq"));
					companyDetailBean.setWebsite(jsonObject_opt.getString("website"));
					companyDetailBean.setAddress(jsonObject_opt.getString("address"));
					// score and avip are read as ints here, whereas parseMerchantListItem also
					// keeps avip as text.
					companyDetailBean.setScore(jsonObject_opt.getInt("score"));
					companyDetailBean.setAvip(jsonObject_opt.getInt("avip"));
					companyDetailBean.setAddTime(jsonObject_opt.getString("addTime"));
				}
				JSONArray jsonArraypmthumb =  jsonObject.getJSONArray("pmthumb");
				// Each list is built locally and attached only after its loop, so a bad element
				// leaves that list unset rather than partly filled.
				List<CompanyDetailBean.PmthumbBean> list_pmthumb = new ArrayList<CompanyDetailBean.PmthumbBean>(); 
				for(int i=0;i<jsonArraypmthumb.length();i++){
					// PmthumbBean and PmbuyBean are inner classes, so each is created through the
					// companyDetailBean instance.
					CompanyDetailBean.PmthumbBean pmthumbBean = companyDetailBean.new PmthumbBean(); 
					JSONObject jsonObject_opt = (JSONObject) jsonArraypmthumb.opt(i);
					pmthumbBean.setId(jsonObject_opt.getInt("id"));
					pmthumbBean.setTitle(jsonObject_opt.getString("title"));
					pmthumbBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					pmthumbBean.setPrice(jsonObject_opt.getString("price"));
					pmthumbBean.setDigest(jsonObject_opt.getString("digest"));
					list_pmthumb.add(pmthumbBean);
				}
				companyDetailBean.setPmthumb(list_pmthumb);
				// Reached only after every pmthumb element has parsed. A missing "pmbuy" therefore
				// still leaves the pmthumb list attached.
				JSONArray jsonArraypmbuy =  jsonObject.getJSONArray("pmbuy");
				List<CompanyDetailBean.PmbuyBean> list_pmbuy = new ArrayList<CompanyDetailBean.PmbuyBean>();
				for(int i=0;i<jsonArraypmbuy.length();i++){
					CompanyDetailBean.PmbuyBean pmbuyBean = companyDetailBean.new PmbuyBean();
					JSONObject jsonObject_opt = (JSONObject) jsonArraypmbuy.opt(i);
					pmbuyBean.setId(jsonObject_opt.getInt("id"));
					pmbuyBean.setTitle(jsonObject_opt.getString("title"));
					pmbuyBean.setTel(jsonObject_opt.getString("tel"));
					pmbuyBean.setContact(jsonObject_opt.getString("contact"));
					list_pmbuy.add(pmbuyBean);
				}
				companyDetailBean.setPmbuy(list_pmbuy);	
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return companyDetailBean;
	}
	
	/**
	 * Like parseGuiBarItem, puts one extra entry with id 0 ahead of the parsed items, and
	 * additionally reads parentId for each parsed entry. The extra entry's parentId and cation are
	 * never set.
	 */
	public List<MerChantGuideBarItem> parseMerChantGuideBarItems(String json) {
		List<MerChantGuideBarItem> list_merChantGuideBarItems = new ArrayList<MerChantGuideBarItem>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				JSONArray jsonArray = jsonObject.getJSONArray("items");
				// leading "all" entry with id 0
				MerChantGuideBarItem merChantGuideBarItemt = new MerChantGuideBarItem();
				merChantGuideBarItemt.setId(0);
				merChantGuideBarItemt.setTitle("全部");
				merChantGuideBarItemt.setThumbnail("");
				list_merChantGuideBarItems.add(merChantGuideBarItemt);
				// An empty "items" array gives a list holding only the leading entry.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i);
					MerChantGuideBarItem merChantGuideBarItem = new MerChantGuideBarItem();
					merChantGuideBarItem.setId(jsonObject_opt.getInt("id"));
					merChantGuideBarItem.setTitle(jsonObject_opt.getString("title"));
					merChantGuideBarItem.setParentId(jsonObject_opt.getInt("parentId"));
					merChantGuideBarItem.setThumbnail(jsonObject_opt.getString("thumbnail"));
					merChantGuideBarItem.setCation(jsonObject_opt.getInt("cation"));
					list_merChantGuideBarItems.add(merChantGuideBarItem);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch(Exception e) {
			
		}
		return list_merChantGuideBarItems;
	}
	
	/**
	 * Reads the root "comments" array into a standalone list of CommentItemBean with id, content,
	 * mailbox, thumbnail and addTime. These are the same keys parseProdetail reads for a product's
	 * comments.
	 */
	public List<CommentItemBean> parseCommentItemBeans(String json) {
		List<CommentItemBean> list_commentItemBeans = new ArrayList<CommentItemBean>();
		try {
			if (!json.trim().equals("")) {
				JSONObject jsonObject = new JSONObject(json);
				// The key here is "comments", not "items"; a response without it gives an empty
				// list through the JSONException handler.
				JSONArray jsonArray =  jsonObject.getJSONArray("comments");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject jsonObject_opt = (JSONObject) jsonArray.opt(i); 
					CommentItemBean commentItemBean = new CommentItemBean();
					commentItemBean.setId(jsonObject_opt.getInt("id"));
					commentItemBean.setContent(jsonObject_opt.getString("content"));
					commentItemBean.setMailbox(jsonObject_opt.getString("mailbox"));
					commentItemBean.setThumbnail(jsonObject_opt.getString("thumbnail"));
					commentItemBean.setAddTime(jsonObject_opt.getString("addTime"));
					list_commentItemBeans.add(commentItemBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return list_commentItemBeans;	
	}
	
}
