/*
 * Starts one embedded Tomcat for the whole class, deploys two webapps in it, then fetches their
 * JSPs over HTTP and checks the markup the tags write. Each test requests a page through get,
 * which fails unless the status is 200 and returns the whole body as one string. The static
 * PortletApiUtils instance is shared state: installing one makes the tags render as if inside a
 * portal, and leavePortal clears it after every test.
 */
package com.ibm.struts.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.portal.struts.common.PortletApiUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Renders the example pages and src/test/webapp in an embedded Tomcat, which finds the tags
 * through the TLDs under target/classes/META-INF.
 */
public class TagsTest {

	private static Tomcat tomcat;

	@BeforeClass
	public static void start() throws Exception {
		tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		// Port 0 lets the operating system pick a free port; get reads the real port back from the
		// connector.
		tomcat.setPort(0);
		addWebapp("/example", "example");
		addWebapp("/t", "src/test/webapp");
		tomcat.start();
	}

	private static void addWebapp(String path, String dir) {
		Context context = tomcat.addWebapp(path, new File(dir).getAbsolutePath());
		StandardJarScanner scanner = new StandardJarScanner();
		// Makes the scanner look into directories on the class path as well as JAR files.
		scanner.setScanAllDirectories(true);
		context.setJarScanner(scanner);
	}

	@AfterClass
	public static void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	@After
	public void leavePortal() {
		// The instance is static and outlives a test, and JUnit does not fix test order, so
		// resetting it here keeps portal mode from leaking into other tests.
		PortletApiUtils.setUtilsInstance(null);
	}

	private static String get(String path) throws Exception {
		int port = tomcat.getConnector().getLocalPort();
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			// "\\A" matches only at the start of input, so next() returns the whole stream as one
			// token; an empty body would throw NoSuchElementException.
			return scanner.useDelimiter("\\A").next();
		}
	}

	@Test
	public void htmlHeadWrapsItsContent() throws Exception {
		String page = get("/example/html.jsp");
		assertTrue(page.contains("<HEAD><TITLE>Tag example</TITLE><script"));
		assertTrue(page.contains("</script></HEAD>"));
	}

	@Test
	public void htmlScriptWritesPageUnderTheContextPathAndSrcAsGiven() throws Exception {
		String page = get("/example/html.jsp");
		assertTrue(page.contains("<script type=\"text/javascript\" src=\"/example/js/example.js\"></script>"));
		assertTrue(page.contains("<script language=\"JavaScript\" src=\"js/example.js\"></script>"));
	}

	@Test
	public void htmlBodyWritesItsAttributes() throws Exception {
		assertTrue(get("/example/html.jsp").contains(
				"<BODY bgcolor=\"#FFFFFF\" text=\"#000000\" link=\"#0000FF\">Hello from the html tags.</BODY>"));
	}

	@Test
	public void wmlHeadWrapsItsContent() throws Exception {
		assertTrue(get("/example/wml.jsp").contains(
				"<head><meta http-equiv=\"Cache-Control\" content=\"max-age=0\"/></head>"));
	}

	@Test
	public void wmlCardWritesItsAttributes() throws Exception {
		assertTrue(get("/example/wml.jsp").contains(
				"<card id=\"main\" newcontext=\"true\" title=\"Tag example\"><p>Hello from the wml tags.</p></card>"));
	}

	@Test
	public void insideAPortalOnlyTheScriptElementIsWritten() throws Exception {
		// Any non-null instance counts as being inside a portal.
		PortletApiUtils.setUtilsInstance(new PortletApiUtils());
		String html = get("/example/html.jsp");
		assertFalse(html.contains("HEAD"));
		assertFalse(html.contains("TITLE"));
		assertFalse(html.contains("/example/js/example.js"));
		assertTrue(html.contains("<script language=\"JavaScript\" src=\"js/example.js\"></script>"));
		// In portal mode the content stands alone between line breaks, with no BODY element around
		// it.
		assertTrue(html.contains("\nHello from the html tags.\n"));
		String wml = get("/example/wml.jsp");
		assertTrue(wml.contains("\n<meta http-equiv=\"Cache-Control\" content=\"max-age=0\"/>\n<p>Hello from the wml tags.</p>\n"));
	}

	@Test
	public void scriptSrcComesFromPageWithModulePrefixThenSrc() throws Exception {
		String page = get("/t/cases.jsp");
		// A page value gets the context path /t in front, and a script with neither page nor src
		// gets no src attribute.
		assertTrue(page.contains("\n<script src=\"/t/a.js\"></script>\n<script></script>\n"));
		// A module prefix goes between the context path and the page value.
		assertTrue(page.contains("\n<script src=\"/t/admin/a.js\"></script>\n"));
	}

	@Test
	public void tagsWithNoAttributesWriteTheBareElement() throws Exception {
		assertTrue(get("/t/cases.jsp").contains("\n<BODY></BODY><card></card>"));
	}
}
