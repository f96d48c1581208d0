<?xml version="1.0"?>
<%@ page contentType="text/vnd.wap.wml" session="false" %>
<%@ taglib uri="urn:com.ibm.struts.taglib.wml" prefix="wml" %>
<!DOCTYPE wml PUBLIC "-//WAPFORUM//DTD WML 1.1//EN" "http://www.wapforum.org/DTD/wml_1.1.xml">
<wml>
<wml:head><meta http-equiv="Cache-Control" content="max-age=0"/></wml:head>
<wml:card id="main" title="Tag example" newcontext="true"><p>Hello from the wml tags.</p></wml:card>
</wml>
