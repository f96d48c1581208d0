<%@ page session="false" %><%@ taglib uri="urn:com.ibm.struts.taglib.html" prefix="html" %><%@ taglib uri="urn:com.ibm.struts.taglib.wml" prefix="wml" %>
<html:script page="/a.js" src="b.js"/>
<html:script/>
<% request.setAttribute("org.apache.struts.action.MODULE", new org.apache.struts.config.impl.ModuleConfigImpl("/admin")); %>
<html:script page="/a.js"/>
<html:body/><wml:card/>
