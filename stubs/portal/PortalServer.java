package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the trade portal's server, which can't be had here: a small working replacement
 * that answers the app's requests by path (the host and the path segment before /androidapi,
 * /app_date and /application are ignored) from the seed data in seed.tsv beside it, and keeps
 * what the app posts (comments, ratings, members, feedback, supply, demand, uploads) in memory.
 * The app reaches it through the JVM's http.proxyHost / http.proxyPort.
 *
 * Run alone: java stubs/portal/PortalServer.java PORT
 */
public class PortalServer {

	private static final String IMAGES = "http://img.portal.example/images/";
	private static final String UPLOADS = "http://img.portal.example/uploads/";

	private final File dir;
	private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Map<String, Set<Integer>> delivered = new HashMap<>();
	private final List<Map<String, String>> feedback = new ArrayList<>();
	private int nextId = 1000;
	private HttpServer server;

	public PortalServer(File dir) throws IOException {
		this.dir = dir;
		for (String line : Files.readAllLines(new File(dir, "seed.tsv").toPath(), StandardCharsets.UTF_8)) {
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] cells = line.split("\t");
			Map<String, String> record = new LinkedHashMap<>();
			for (int i = 1; i < cells.length; i++) {
				int eq = cells[i].indexOf('=');
				record.put(cells[i].substring(0, eq), cells[i].substring(eq + 1).replaceAll("(^|,)@", "$1" + IMAGES));
			}
			table(cells[0]).add(record);
		}
		for (Map<String, String> member : table("member")) {
			member.put("token", md5("token:" + member.get("mailbox")));
		}
	}

	public static void main(String[] args) throws IOException {
		new PortalServer(new File("stubs/portal")).start(Integer.parseInt(args[0]));
		System.out.println("portal server on port " + args[0]);
	}

	/** Starts on the port (0: a free one) of 127.0.0.1 and returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private List<Map<String, String>> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host");
		String path = exchange.getRequestURI().getPath();
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		Object reply;
		String type = "application/json";
		try {
			if (host != null && !host.endsWith(".example")) {
				reply = null;
			} else if (path.contains("/images/")) {
				File file = new File(new File(dir, "images"), path.substring(path.lastIndexOf('/') + 1));
				reply = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
				type = "image/png";
			} else if (path.contains("/uploads/")) {
				reply = uploads.get(path.substring(path.lastIndexOf('/') + 1));
				type = "image/png";
			} else if (path.contains("/app_date/")) {
				reply = appDate(path.substring(path.lastIndexOf('/') + 1));
			} else if (path.contains("/application/product/upload_cniyv.php")) {
				reply = upload(exchange);
				type = "text/plain";
			} else if (path.contains("/application/androidpush/delivery.php")) {
				reply = delivery(q.getOrDefault("id", ""));
			} else if (path.contains("/androidapi/")) {
				String name = path.substring(path.lastIndexOf('/') + 1);
				reply = api(name, q);
				if (name.endsWith("show.php") || name.equals("company_man.php")) {
					type = "text/html; charset=utf-8";
				} else if (reply instanceof String) {
					type = "text/plain";
				}
			} else {
				reply = null;
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply = null;
		}
		byte[] body = reply == null ? "not found".getBytes(StandardCharsets.US_ASCII)
				: reply instanceof byte[] ? (byte[]) reply
				: (reply instanceof String ? (String) reply : json(reply)).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private Object appDate(String name) {
		String tree = name.replace(".txt", "").replace("news", "article");
		List<Object> items = new ArrayList<>();
		for (Map<String, String> node : children(tree, 0)) {
			Map<String, Object> item = obj("id", num(node, "id"), "title", node.get("title"));
			if (tree.equals("region")) {
				List<Object> inner = new ArrayList<>();
				for (Map<String, String> child : children(tree, num(node, "id"))) {
					inner.add(obj("id", num(child, "id"), "title", child.get("title")));
				}
				item.put("items", inner);
			} else {
				if (tree.equals("member")) {
					item.put("parentId", 0);
				}
				item.put("thumbnail", "");
				item.put("cation", children(tree, num(node, "id")).size());
			}
			items.add(item);
		}
		return tree.equals("article") || tree.equals("product") || tree.equals("buy") || tree.equals("member")
				|| tree.equals("region") ? obj("items", items) : null;
	}

	private Object api(String name, Map<String, String> q) {
		int d = toInt(q.get("d"));
		switch (name) {
		case "indexarticlec.php":
			if (q.containsKey("d")) {
				int kind = q.containsKey("t") ? toInt(q.get("t")) : 1;
				List<Object> items = new ArrayList<>();
				if (kind == 1 && find("article", d) != null) {
					Map<String, String> a = find("article", d);
					items.add(obj("id", d, "typeId", num(a, "category"), "digest", a.get("digest"), "title", a.get("title"),
							"content", a.get("content"), "thumbnail", a.get("thumbnail"), "addTime", a.get("addTime")));
				}
				return obj("items", items, "comments", comments(kind, d));
			}
			List<Object> news = new ArrayList<>();
			for (Map<String, String> a : page(select("article", "article", q.get("t"), q.get("s")), q)) {
				news.add(obj("id", num(a, "id"), "title", a.get("title"), "typeId", num(a, "category"), "digest", a.get("digest"),
						"thumbnail", a.get("thumbnail"), "addTime", a.get("addTime")));
			}
			return obj("items", news);
		case "classification.php":
			String tree = q.getOrDefault("t", "");
			List<Object> columns = new ArrayList<>();
			List<Map<String, String>> nodes = new ArrayList<>(children(tree, d));
			if (tree.equals("member")) {
				nodes.addAll(children("region", d));
			}
			for (Map<String, String> node : nodes) {
				columns.add(obj("id", num(node, "id"), "title", node.get("title"), "cation",
						children(node.get("tree"), num(node, "id")).size()));
			}
			return obj("items", columns);
		case "indexcolumntwo.php":
			List<Object> labels = new ArrayList<>();
			for (Map<String, String> label : table("label")) {
				labels.add(obj("cname", label.get("cname")));
			}
			return obj("items", labels);
		case "indexbanner.php":
			return banners(toInt(q.get("t")), q);
		case "indexproduct.php":
			return q.containsKey("d") ? productDetail(d) : products(q);
		case "indexbuy.php":
			if (q.containsKey("d")) {
				Map<String, String> b = find("buy", d);
				return obj("items", b == null ? Collections.emptyList() : Collections.singletonList(buyItem(b)));
			}
			List<Object> buys = new ArrayList<>();
			for (Map<String, String> b : page(select("buy", "buy", q.get("t"), q.get("s")), q)) {
				buys.add(buyItem(b));
			}
			return obj("items", buys);
		case "indexmember.php":
			return q.containsKey("d") ? companyDetail(q.get("d")) : members(q);
		case "indexcomments.php":
			return comment(q);
		case "indexcompanyscore.php":
			return rate(q);
		case "indexlogin.php":
			Map<String, String> member = byMailbox(q.get("mailbox"));
			if (member != null && member.get("password").equals(q.get("password"))) {
				return obj("returns", "ok", "message", member.get("token"), "audit", "1");
			}
			return obj("returns", "false", "message", "账号或密码错误", "audit", "0");
		case "indexregister.php":
			return register(q);
		case "indexfeedback.php":
			feedback.add(q);
			return "ok";
		case "indexproductadd.php":
			return addProduct(q);
		case "indexbuy_add.php":
			return addBuy(q);
		case "update_app.php":
			return obj("returns", "false", "url", "");
		case "indexpage.php":
			Map<String, String> p = find("page", d);
			return obj("items", p == null ? Collections.emptyList() : Collections.singletonList(obj("id", d,
					"title", p.get("title"), "compname", p.get("compname"), "content", p.get("content"), "name", p.get("name"),
					"website", p.get("website"), "mobile", p.get("mobile"), "tel", p.get("tel"), "fax", p.get("fax"),
					"qq", p.get("qq"), "mail", p.get("mail"), "address", p.get("address"), "zip", p.get("zip"))));
		case "indexcertificate.php":
			List<Object> certificates = new ArrayList<>();
			for (Map<String, String> c : table("certificate")) {
				certificates.add(obj("id", num(c, "id"), "webappname", c.get("webappname"), "certification",
						c.get("certification"), "recordpeople", c.get("recordpeople"), "recordof", c.get("recordof")));
			}
			return obj("items", certificates);
		case "indexgalleryc.php":
			List<Object> images = new ArrayList<>();
			for (Map<String, String> g : page(table("gallery"), q)) {
				images.add(obj("id", num(g, "id"), "title", g.get("title"), "thumbnail", g.get("thumbnail"),
						"typeId", num(g, "typeId"), "digest", g.get("digest"), "addTime", g.get("addTime")));
			}
			return obj("items", images);
		case "indexticlecshow.php":
			Map<String, String> shown = find(toInt(q.get("t")) == 2 ? "product" : "article", d);
			return shown == null ? null : html(shown.get("title"), shown.get("content"));
		case "indexbuyshow.php":
			Map<String, String> buy = find("buy", d);
			return buy == null ? null : html(buy.get("title"), buy.get("content"));
		case "company_man.php":
			Map<String, String> company = find("member", d);
			Map<String, String> contact = find("page", 2);
			return company != null ? html(company.get("company"), "<p>地址：" + company.get("address") + "</p>")
					: html(contact.get("compname"), "<p>地址：" + contact.get("address") + "</p>");
		default:
			return null;
		}
	}

	private Object banners(int t, Map<String, String> q) {
		List<Object> items = new ArrayList<>();
		for (Map<String, String> b : table(t == 1 ? "banner" : "poster")) {
			Map<String, Object> item = obj("id", num(b, "id"), "title", b.get("title"), "thumbnail", b.get("thumbnail"),
					"lurl", t == 1 ? num(b, "lurl") : 0);
			String target = b.getOrDefault("target", "");
			item.put("url", "1".equals(b.get("lurl")) ? b.get("url")
					: obj("name", b.get("name"), "id", target.isEmpty() ? (Object) "" : (Object) Integer.valueOf(target)));
			items.add(item);
		}
		if (t == 1) {
			return obj("items", items);
		}
		List<Object> newsitems = new ArrayList<>();
		for (Map<String, String> a : page(select("article", "article", null, null), q)) {
			newsitems.add(obj("id", num(a, "id"), "title", a.get("title"), "thumbnail", a.get("thumbnail"),
					"digest", a.get("digest")));
		}
		return obj("items", items, "newsitems", newsitems);
	}

	private Object products(Map<String, String> q) {
		List<Map<String, String>> all = select("product", "product", q.get("u"), q.get("s"));
		List<Object> items = new ArrayList<>();
		for (Map<String, String> p : page(all, q)) {
			Map<String, String> m = find("member", num(p, "member"));
			items.add(obj("id", num(p, "id"), "title", p.get("title"), "thumbnail", p.get("thumbnail"), "price",
					p.get("price"), "digest", p.get("digest"), "membername", m.get("company"), "memberid", num(m, "id"),
					"addTime", p.get("addTime")));
		}
		return obj("Total", String.valueOf(all.size()), "items", items);
	}

	private Object productDetail(int d) {
		Map<String, String> p = find("product", d);
		if (p == null) {
			return obj("items", Collections.emptyList());
		}
		Map<String, String> m = find("member", num(p, "member"));
		List<Object> mthumb = new ArrayList<>();
		for (String thumb : p.get("mthumb").split(",")) {
			if (!thumb.isEmpty()) {
				mthumb.add(obj("thumb", thumb));
			}
		}
		return obj("items", Collections.singletonList(obj("id", d, "title", p.get("title"), "price", p.get("price"),
				"content", p.get("content"), "addTime", p.get("addTime"))), "mthumb", mthumb, "gs_id", num(m, "id"),
				"gsName", m.get("company"), "gstel", m.get("tel"), "comments", comments(2, d));
	}

	private Map<String, Object> buyItem(Map<String, String> b) {
		return obj("id", num(b, "id"), "typeId", num(b, "category"), "title", b.get("title"), "digest", b.get("digest"),
				"contact", b.get("contact"), "content", b.get("content"), "thumbnail", b.get("thumbnail"), "tel",
				b.get("tel"), "addTime", b.get("addTime"));
	}

	private Object members(Map<String, String> q) {
		List<Object> items = new ArrayList<>();
		for (Map<String, String> m : page(select("member", "member", q.get("t"), q.get("s")), q)) {
			Map<String, Object> item = obj("id", num(m, "id"), "avip", m.get("avip"), "company", m.get("company"),
					"Proquty", select("product", "product", null, null).stream().filter(p -> p.get("member").equals(m.get("id"))).count());
			for (String key : new String[] {"mailbox", "thumbnail", "sheng", "shi", "contact", "tel", "fax", "abstract",
					"mobile", "mail", "qq", "website", "address", "addTime"}) {
				item.put(key, m.get(key));
			}
			items.add(item);
		}
		return obj("items", items);
	}

	private Object companyDetail(String d) {
		Map<String, String> m = byMailbox(d);
		if (m == null) {
			m = find("member", toInt(d));
		}
		List<Object> items = new ArrayList<>();
		List<Object> pmthumb = new ArrayList<>();
		List<Object> pmbuy = new ArrayList<>();
		if (m != null) {
			Map<String, Object> item = obj("id", num(m, "id"));
			for (String key : new String[] {"company", "mailbox", "thumbnail", "sheng", "shi", "contact", "tel", "fax",
					"abstract", "mobile", "mail", "qq", "website", "address"}) {
				item.put(key, m.get(key));
			}
			item.put("score", num(m, "score"));
			item.put("avip", num(m, "avip"));
			item.put("addTime", m.get("addTime"));
			items.add(item);
			for (Map<String, String> p : select("product", "product", null, null)) {
				if (p.get("member").equals(m.get("id"))) {
					pmthumb.add(obj("id", num(p, "id"), "title", p.get("title"), "thumbnail", p.get("thumbnail"),
							"price", p.get("price"), "digest", p.get("digest")));
				}
			}
			for (Map<String, String> b : select("buy", "buy", null, null)) {
				if (b.get("member").equals(m.get("id"))) {
					pmbuy.add(obj("id", num(b, "id"), "title", b.get("title"), "tel", b.get("tel"), "contact", b.get("contact")));
				}
			}
		}
		return obj("items", items, "pmthumb", pmthumb, "pmbuy", pmbuy);
	}

	private List<Object> comments(int kind, int target) {
		List<Object> list = new ArrayList<>();
		List<Map<String, String>> all = new ArrayList<>(table("comment"));
		Collections.reverse(all);
		for (Map<String, String> c : all) {
			if (num(c, "kind") == kind && num(c, "target") == target) {
				list.add(obj("id", num(c, "id"), "content", c.get("content"), "mailbox", c.get("mailbox"), "thumbnail",
						c.get("thumbnail"), "addTime", c.get("addTime")));
			}
		}
		return list;
	}

	private Object comment(Map<String, String> q) {
		int kind = toInt(q.get("tid"));
		String content = q.getOrDefault("content", "").trim();
		if (content.isEmpty() || find(kind == 2 ? "product" : "article", toInt(q.get("zptsid"))) == null) {
			return "error";
		}
		Map<String, String> member = byToken(q.get("we"));
		table("comment").add(record("id", String.valueOf(nextId++), "kind", String.valueOf(kind), "target",
				q.get("zptsid"), "content", content, "mailbox", member == null ? "游客" : member.get("mailbox"),
				"thumbnail", "", "addTime", today()));
		return "ok";
	}

	private Object rate(Map<String, String> q) {
		Map<String, String> company = find("member", toInt(q.get("cadmin")));
		if (byToken(q.get("we")) == null || company == null) {
			return obj("returns", "false", "massage", "评分失败");
		}
		int score = Math.round(Float.parseFloat(q.getOrDefault("score", "0")));
		int votes = toInt(company.getOrDefault("votes", "1"));
		company.put("score", String.valueOf(Math.round((num(company, "score") * votes + score) / (float) (votes + 1))));
		company.put("votes", String.valueOf(votes + 1));
		return obj("returns", "ok", "massage", "评分成功");
	}

	private Object register(Map<String, String> q) {
		String mailbox = q.getOrDefault("mailbox", "").trim();
		if (mailbox.isEmpty() || byMailbox(mailbox) != null) {
			return obj("returns", "false", "message", "该账号已被注册", "ptsid", "");
		}
		Map<String, String> region = find("category", toInt(q.get("sheng")));
		String id = String.valueOf(nextId++);
		table("member").add(record("id", id, "category", String.valueOf(num(table("category").stream()
				.filter(c -> c.get("tree").equals("member")).findFirst().get(), "id")), "mailbox", mailbox,
				"password", q.get("password"), "company", q.get("company"), "contact", q.get("contact"), "tel",
				q.get("tel"), "fax", "", "mobile", q.get("mobile"), "mail", "", "qq", "", "website", "", "address", "",
				"sheng", region == null ? "" : region.get("title"), "shi", "", "abstract", q.get("abstract"), "avip", "0",
				"score", "0", "thumbnail", "", "addTime", today(), "token", md5("token:" + mailbox)));
		return obj("returns", "ok", "message", md5("token:" + mailbox), "ptsid", id);
	}

	private Object addProduct(Map<String, String> q) {
		Map<String, String> member = byToken(q.get("we"));
		if (member == null) {
			return obj("returns", "false", "massage", "请先登录");
		}
		if (find("category", toInt(q.get("tid"))) == null || q.getOrDefault("title", "").trim().isEmpty()) {
			return obj("returns", "error", "massage", "发布失败");
		}
		String photo = q.getOrDefault("photo", "");
		photo = photo.equals("null") ? "" : photo;
		table("product").add(record("id", String.valueOf(nextId++), "category", q.get("tid"), "member", member.get("id"),
				"title", q.get("title"), "price", q.getOrDefault("price", ""), "digest", q.getOrDefault("content", ""),
				"content", q.getOrDefault("content", ""), "thumbnail", photo, "mthumb", photo, "addTime", today()));
		return obj("returns", "ok", "massage", "发布成功");
	}

	private Object addBuy(Map<String, String> q) {
		Map<String, String> member = byToken(q.get("we"));
		if (member == null || find("category", toInt(q.get("typeId"))) == null || q.getOrDefault("title", "").trim().isEmpty()) {
			return "error";
		}
		long mine = table("buy").stream().filter(b -> b.get("member").equals(member.get("id"))).count();
		if (num(member, "avip") != 99 && mine >= 5) {
			return "release";
		}
		table("buy").add(record("id", String.valueOf(nextId++), "category", q.get("typeId"), "member", member.get("id"),
				"title", q.get("title"), "digest", q.getOrDefault("content", ""), "content", q.getOrDefault("content", ""),
				"contact", member.get("contact"), "tel", member.get("tel"), "thumbnail", "", "addTime", today()));
		return "ok";
	}

	private Object upload(HttpExchange exchange) throws IOException {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		byte[] body = readAll(exchange.getRequestBody());
		byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.US_ASCII);
		int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), indexOf(body, boundary, 0)) + 4;
		int end = indexOf(body, concat("\r\n", boundary), start);
		byte[] file = new byte[end - start];
		System.arraycopy(body, start, file, 0, file.length);
		String name = (nextId++) + ".png";
		uploads.put(name, file);
		return UPLOADS + name;
	}

	private Object delivery(String device) {
		Set<Integer> seen = delivered.computeIfAbsent(device, k -> new HashSet<>());
		List<Map<String, String>> notices = table("notice");
		for (int i = 0; i < notices.size(); i++) {
			if (seen.add(i)) {
				return obj("singer", obj("title", notices.get(i).get("title"), "content", notices.get(i).get("content")));
			}
		}
		return "";
	}

	/** Records of a table in a category tree (with its descendants) whose title holds s, newest first. */
	private List<Map<String, String>> select(String table, String tree, String category, String s) {
		int root = toInt(category);
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> r : table(table)) {
			if ((root == 0 || inTree(tree, num(r, "category"), root))
					&& (s == null || s.isEmpty() || r.getOrDefault(table.equals("member") ? "company" : "title", "").contains(s))) {
				out.add(r);
			}
		}
		out.sort((a, b) -> num(b, "id") - num(a, "id"));
		return out;
	}

	private boolean inTree(String tree, int id, int root) {
		for (Map<String, String> node = find("category", id); node != null; node = find("category", num(node, "parent"))) {
			if (num(node, "id") == root && node.get("tree").equals(tree)) {
				return true;
			}
		}
		return false;
	}

	private List<Map<String, String>> children(String tree, int parent) {
		List<Map<String, String>> out = new ArrayList<>();
		for (Map<String, String> node : table("category")) {
			if (node.get("tree").equals(tree) && num(node, "parent") == parent) {
				out.add(node);
			}
		}
		return out;
	}

	/** n items from page p (offset p * n); without n, all of them. */
	private static <T> List<T> page(List<T> all, Map<String, String> q) {
		if (!q.containsKey("n")) {
			return all;
		}
		int n = toInt(q.get("n"));
		int from = Math.min(all.size(), toInt(q.get("p")) * n);
		return all.subList(from, Math.min(all.size(), from + n));
	}

	private Map<String, String> find(String table, int id) {
		for (Map<String, String> r : table(table)) {
			if (num(r, "id") == id) {
				return r;
			}
		}
		return null;
	}

	private Map<String, String> byMailbox(String mailbox) {
		for (Map<String, String> m : table("member")) {
			if (m.get("mailbox").equals(mailbox)) {
				return m;
			}
		}
		return null;
	}

	private Map<String, String> byToken(String token) {
		for (Map<String, String> m : table("member")) {
			if (m.get("token").equals(token)) {
				return m;
			}
		}
		return null;
	}

	private static String html(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body
				+ "</body></html>";
	}

	private static Map<String, String> record(String... kv) {
		Map<String, String> r = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			r.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
		}
		return r;
	}

	private static Map<String, Object> obj(Object... kv) {
		Map<String, Object> o = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
		}
		return o;
	}

	private static int num(Map<String, String> r, String key) {
		return toInt(r.get(key));
	}

	private static int toInt(String s) {
		try {
			return s == null ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** JSON with every character outside ASCII escaped, so that the body is plain ASCII. */
	static String json(Object v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof Map) {
			sb.append('{');
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				sb.append(sb.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
			}
			return sb.append('}').toString();
		}
		if (v instanceof List) {
			sb.append('[');
			for (Object item : (List<?>) v) {
				sb.append(sb.length() > 1 ? "," : "").append(json(item));
			}
			return sb.append(']').toString();
		}
		if (v instanceof Number) {
			return v.toString();
		}
		sb.append('"');
		for (char c : v.toString().toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c > 0x7e) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new LinkedHashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	private static String today() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
	}

	private static String md5(String s) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) != -1; ) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	private static byte[] concat(String head, byte[] tail) {
		byte[] h = head.getBytes(StandardCharsets.US_ASCII);
		byte[] out = new byte[h.length + tail.length];
		System.arraycopy(h, 0, out, 0, h.length);
		System.arraycopy(tail, 0, out, h.length, tail.length);
		return out;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
