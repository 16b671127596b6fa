/*
 * Servlet that answers GET and POST alike by looking up a session bean's remote business interface
 * through JNDI, narrowing it, calling getSBeanString and writing the returned string into an HTML
 * page. If the naming lookup fails, the stack trace is printed and the exception message is shown
 * on the page in place of the bean's result.
 */
package sca.jee;

import java.io.IOException;
import java.io.PrintWriter;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JeeEjbClient extends HttpServlet {
	private static final long serialVersionUID = 1L;


	/**
	 * GET requests go to doPost, so both methods produce the same page.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String retStr = null;
		try {
			InitialContext ictxt = new InitialContext();
			// Lookup and narrow the remote business interface
            Object remoteObj = ictxt.lookup("ejb/HelloJeeEar/HelloJeeEjb.jar/HelloJeeSBean#sca.jee.HelloJeeSBeanRemote");
            // The lookup can return an RMI-IIOP stub rather than the interface type itself, so
            // narrow is used to convert it before the cast.
            HelloJeeSBeanRemote sbean = (HelloJeeSBeanRemote)PortableRemoteObject.narrow(remoteObj, HelloJeeSBeanRemote.class);
            
			// Call the remote method
            retStr = sbean.getSBeanString();
		} catch (NamingException e) {
			e.printStackTrace();
			// The error text takes the place of the result, so the page still renders when the
			// lookup fails; only NamingException is caught here.
			retStr = e.getMessage();
		}

		// The following code is for returning result to the browser
		PrintWriter out = response.getWriter();
		out.println("<html><head><title>WebSphere SCA-JEE HelloJee Sample</title></head><body>");
		out.println("<h1>WebSphere SCA-JEE HelloJee Sample</h1>");
		out.println("<h2>JEE application (non-SCA-Enhanced)</h2>");
		out.write("<h3>Invoking HelloJeeEnhancedSBean as EJB returned : </h3>" );
		out.println("<font color=\"blue\"><b>" + retStr + "</b></font><br>" );
		out.flush();
		out.close();
	} // End of Servlet method doPost()
	
} // End of Servlet Class
