<%@ page contentType="text/html" session="false" %>
<%@ taglib uri="urn:com.ibm.struts.taglib.html" prefix="html" %>
<HTML>
<html:head><TITLE>Tag example</TITLE><html:script type="text/javascript" page="/js/example.js"/></html:head>
<html:script language="JavaScript" src="js/example.js"/>
<html:body bgcolor="#FFFFFF" text="#000000" link="#0000FF">Hello from the html tags.</html:body>
</HTML>
