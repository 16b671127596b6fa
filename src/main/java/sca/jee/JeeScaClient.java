/*
 * Servlet that calls the same remote bean interface as an SCA service instead of through JNDI. It
 * takes the current composite context, asks it for a service by interface class and reference
 * name, calls getSBeanString and writes the result into an HTML page. GET and POST give the same
 * output.
 */
package sca.jee;

import com.ibm.websphere.sca.context.CompositeContext;
import com.ibm.websphere.sca.context.CurrentCompositeContext;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JeeScaClient extends HttpServlet {
	private static final long serialVersionUID = 1L;


	/**
	 * GET requests go to doPost, so both methods share one code path.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		CompositeContext compositeContext = CurrentCompositeContext.getContext();
		String retStr = null;
		// Together with the interface class, this component/reference name selects which service
		// getService returns.
		String taggedRef ="HelloJeeComponent/HelloJeeSBean_HelloJeeSBeanRemote";
		HelloJeeSBeanRemote sBeanAsScaSvc = (HelloJeeSBeanRemote) compositeContext.getService(HelloJeeSBeanRemote.class,taggedRef);	
		// No exception is caught here, so a failed service lookup or call leaves doPost before any
		// page is written.
		retStr = sBeanAsScaSvc.getSBeanString();
		
		// The following code is for returning result to the browser
		PrintWriter out = response.getWriter();
		out.println("<html><head><title>WebSphere SCA-JEE HelloJee Sample</title></head><body>");
		out.println("<h1>WebSphere SCA-JEE HelloJee Sample</h1>");
		out.println("<h2>JEE application (non-SCA-Enhanced)</h2>");
		out.write("<h3>Invoking HelloJeeEnhancedSBean as SCA service returned : </h3>" );
		out.println("<font color=\"green\">" + retStr + "</font><br>" );
		out.flush();
		out.close();
	} // End of Servlet method doPost()
} // End of Servlet Class
