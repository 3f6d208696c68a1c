/*
 * Robolectric tests of GetDateFromHttp: the app's own hosts reach the local PortalServer through
 * the JVM proxy settings and their JSON parses, and a long Chinese reply read in more than one
 * piece comes back whole.
 */
package pts.PhoneGap.namespace_1487.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;
import pts.PhoneGap.namespace_1487.model.GuideLineFirstBean;

@RunWith(RobolectricTestRunner.class)
public class GetDateFromHttpTest {

	private PortalServer portal;

	@Before
	public void startPortal() throws Exception {
		portal = new PortalServer(new File("stubs/portal"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		// start(0) takes a free port and returns it.
		System.setProperty("http.proxyPort", String.valueOf(portal.start(0)));
	}

	@After
	public void stopPortal() {
		portal.stop();
	}

	@Test
	public void theAppsUrlsReachThePortalThroughTheProxyAndItsListsParse() throws Exception {
		String json = new GetDateFromHttp().obtainData("http://app.newsportal.example/tradekey/app_date/news.txt");
		List<GuideLineFirstBean> categories = new ParseDate().parseGuideLineFirst(json);
		assertEquals(3, categories.size());
		assertEquals("行业新闻", categories.get(0).getTitle());
		assertEquals(2, categories.get(0).getCation());
		// A URL the portal does not serve comes back as null.
		assertNull(new GetDateFromHttp().obtainData("http://restapi.amap.com/v3/geocode/geo"));
	}

	@Test
	public void aReplyLongerThanOneReadKeepsItsChineseWhole() throws Exception {
		// 700 copies of three characters make 2100 characters, 6300 UTF-8 bytes plus 7 for the
		// tags, so a character can straddle a read boundary.
		final String page = "<p>" + String.join("", Collections.nCopies(700, "长评论")) + "</p>";
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = page.getBytes("UTF-8");
			// The length sent is the byte count, not the character count.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			assertEquals(page, new GetDateFromHttp().obtainData("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
		} finally {
			server.stop(0);
		}
	}
}
