package sca.jee;

/**
 * The session bean behind HelloJeeSBeanRemote. It returns its greeting string to the caller.
 */
public class HelloJeeSBean implements HelloJeeSBeanRemote {

	public String getSBeanString() {
		return "Hello from HelloJeeSBean";
	}
}
