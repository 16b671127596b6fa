package sca.jee;

/**
 * Remote business interface of the HelloJeeSBean session bean, called by both client servlets.
 */
public interface HelloJeeSBeanRemote {
	String getSBeanString();
}
