/*
 * Stand-in for the portal framework's PortletApiUtils, which no package registry serves.
 * The tags only ask getUtilsInstance() whether the page is rendered inside a portal: a portal
 * installs its instance, so in a plain servlet container it is null.
 */
package com.ibm.portal.struts.common;

public class PortletApiUtils {

	private static PortletApiUtils utilsInstance = null;

	public static PortletApiUtils getUtilsInstance() {
		return utilsInstance;
	}

	/**
	 * The portal's side: installs the instance (null removes it).
	 */
	public static void setUtilsInstance(PortletApiUtils instance) {
		utilsInstance = instance;
	}
}
