// Stand-in for the SCA runtime's composite context: it resolves a service reference to the
// session bean that provides the service.
package com.ibm.websphere.sca.context;

public class CompositeContext {

	/**
	 * Resolves a reference tagged "Component/Service". An EJB's service is named
	 * "<bean>_<interface>": the bean class is taken from the requested interface's package and a new
	 * instance of it is returned.
	 */
	public Object getService(Class<?> type, String taggedRef) {
		String service = taggedRef.substring(taggedRef.indexOf('/') + 1);
		String beanClass = type.getPackage().getName() + "." + service.split("_")[0];
		try {
			return type.cast(Class.forName(beanClass, true, type.getClassLoader()).getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No class provides the service " + taggedRef, e);
		}
	}
}
