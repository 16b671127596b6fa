/*
 * Starts one embedded Jetty on a free port serving src/main/webapp, requests the two client pages
 * over HTTP and checks that the bean's greeting appears in each page's markup. The static server
 * is shared by all tests: started once before them and stopped after. One test removes the bean's
 * JNDI binding and restores it, so the others still find the bean.
 */
package sca.jee;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.naming.InitialContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs both client pages in an embedded Jetty that reads web.xml and jetty-env.xml, as jetty:run does.
 */
public class HelloJeeClientsTest {
	private static final String BEAN_NAME = "ejb/HelloJeeEar/HelloJeeEjb.jar/HelloJeeSBean#sca.jee.HelloJeeSBeanRemote";
	/**
	 * Taking the expected text from the bean itself keeps the assertions in step with any change
	 * to the greeting.
	 */
	private static final String BEAN_STRING = new HelloJeeSBean().getSBeanString();
	private static Server server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port; page() reads the real port back from the first
		// connector.
		server = new Server(0);
		// These configurations make the webapp process jetty-env.xml and bind its JNDI entries.
		Configuration.ClassList.setServerDefault(server).addAfter("org.eclipse.jetty.webapp.FragmentConfiguration",
				"org.eclipse.jetty.plus.webapp.EnvConfiguration", "org.eclipse.jetty.plus.webapp.PlusConfiguration");
		server.setHandler(new WebAppContext("src/main/webapp", "/"));
		server.start();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	private static String page(String method, String path) throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
		connection.setRequestMethod(method);
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	@Test
	public void ejbPageShowsBeanString() throws Exception {
		assertTrue(page("GET", "/JeeEjbClient").contains("<font color=\"blue\"><b>" + BEAN_STRING + "</b></font>"));
	}

	@Test
	public void ejbPageShowsLookupErrorInPlaceOfString() throws Exception {
		InitialContext context = new InitialContext();
		context.unbind(BEAN_NAME);
		try {
			assertTrue(page("GET", "/JeeEjbClient").contains("<b>null</b>"));
		} finally {
			// Rebinding in finally restores the bean even when the assertion fails, whatever order
			// the tests run in.
			context.bind(BEAN_NAME, new HelloJeeSBean());
		}
	}

	@Test
	public void scaPageShowsBeanString() throws Exception {
		assertTrue(page("POST", "/JeeScaClient").contains("<font color=\"green\">" + BEAN_STRING + "</font>"));
	}
}
