// Stand-in for the SCA runtime: it hands out the running application's composite context.
package com.ibm.websphere.sca.context;

public class CurrentCompositeContext {
	private static final CompositeContext CONTEXT = new CompositeContext();

	public static CompositeContext getContext() {
		return CONTEXT;
	}
}
